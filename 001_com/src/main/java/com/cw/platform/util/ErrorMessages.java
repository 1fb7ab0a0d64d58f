/*
 * Maps the platform's numeric error codes to string resource ids for messages shown to users. The
 * table is filled once when the class loads and is only read after that.
 */
package com.cw.platform.util;

import com.cw.platform.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台接口的错误码与提示文字
 */
public final class ErrorMessages {
    /** 网络不通或服务器应答无法解析 */
    public static final int ERROR_NETWORK = -1;
    /** 账号或密码错误 */
    public static final int ERROR_INPUT = 1001;
    /** 第三方授权无效 */
    public static final int ERROR_TOKEN = 1002;
    /** 邮件验证码错误 */
    public static final int ERROR_MAIL_CODE = 1003;

    /**
     * Keys are boxed Integers, so a lookup by int matches by value.
     */
    private static final Map<Integer, Integer> MESSAGES = new HashMap<Integer, Integer>();

    static {
        MESSAGES.put(ERROR_NETWORK, R.string.cw_err_network);
        MESSAGES.put(ERROR_INPUT, R.string.cw_err_input);
        MESSAGES.put(ERROR_TOKEN, R.string.cw_err_token);
        MESSAGES.put(ERROR_MAIL_CODE, R.string.cw_err_mail_code);
    }

    private ErrorMessages() {
    }

    /**
     * @return 错误码对应的提示文字资源id
     */
    public static Integer getMessageRes(int errorCode) {
        Integer res = MESSAGES.get(errorCode);
        // Codes missing from the table, such as 0 or 500, fall back to cw_err_unknown, so the
        // result is never null.
        return res != null ? res : Integer.valueOf(R.string.cw_err_unknown);
    }
}
