package com.cw.platform.account;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入的长度
 *
 */
public class MaxLengthFilter implements InputFilter {

    /**
     * 最大长度
     */
    private int maxLength;

    public MaxLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * 过滤输入更新,不能输入过长的字符-<br/>
     * @param source 输入的字符
     * @param start 字符起始位置(包括)
     * @param end 字符结束位置(不包括)
     * @param dest 原内容
     * @param dstart 替换起始位置(包括)
     * @param dend 替换结束位置(不包括)
     * @return 输入检验过滤后的字符CharSequence-<br/>
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 原内容去掉dstart到dend之间被替换部分后的长度
        int destRemainLength = dest.length() - (dend - dstart);
        // Room left after the replaced range is removed. For example, max 11 with 9 characters
        // present and 5 pasted gives keep 2, so only the first 2 are accepted.
        int keep = maxLength - destRemainLength  ;
        // 直接把输入截取掉了
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            // Returning null accepts the input unchanged, while "" rejects it all.
            return null; // keep original
        } else {
            // 可以输入部分字符，截取掉多余部分字符
            keep += start;
            // Drops a trailing high surrogate so the cut never splits a surrogate pair.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }
}
