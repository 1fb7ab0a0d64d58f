/*
 * Dialog button handler for declining account login. It logs the choice and calls showLoginForm on
 * AFLogin, ignoring which button index was pressed.
 */
package com.zenvono.pay.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.zenvono.pay.util.Logger;

final class NoAccountListener implements OnClickListener {
    
    final AFLogin activity;

    NoAccountListener(AFLogin afLogin) {
        activity=afLogin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.i(AFLogin.TAG, "不使用星河账号登录");
        activity.showLoginForm();
    }
}
