package com.zenvono.pay.activity;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 找回密码界面（登录失败提示框的“找回密码”打开）
 */
public class AFMissPass extends BaseActivity {

    @Override
    public String getTitleText() {
        return getStringByName("anfan_find_pwd");
    }

    @Override
    public View createContentView() {
        return new LinearLayout(this);
    }

    @Override
    protected void onViewClick(View v) {
    }
}
