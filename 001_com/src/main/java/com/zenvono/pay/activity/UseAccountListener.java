/*
 * Dialog button handler for choosing account login. It logs the choice and asks AFLogin to
 * schedule showing the form through scheduleShowForm, ignoring the button index.
 */
package com.zenvono.pay.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.zenvono.pay.util.Logger;

final class UseAccountListener implements OnClickListener {
    
    final AFLogin activity;

    UseAccountListener(AFLogin afLogin) {
        activity=afLogin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.i(AFLogin.TAG, "使用星河账号登录");
        activity.scheduleShowForm();
    }
}
