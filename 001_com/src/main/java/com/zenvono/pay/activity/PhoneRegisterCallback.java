/*
 * Answer to a phone registration or to AFMissPass's recovery request: on code 0 it toasts the
 * server message and closes the screen. The second constructor lets any screen pass its own
 * progress dialog.
 */
package com.zenvono.pay.activity;

import android.app.ProgressDialog;

/** 手机注册（找回密码同样）的应答：成功时提示（密码由短信或邮件发送）并关闭界面 */
final class PhoneRegisterCallback extends UcCallback {

    PhoneRegisterCallback(AFRegister afRegister) {
        super(afRegister, afRegister.progressDialog);
    }

    PhoneRegisterCallback(BaseActivity screen, ProgressDialog progressDialog) {
        super(screen, progressDialog);
    }

    @Override
    final void onOk(String message) {
        screen.showMessage(message);
        screen.finish();
    }
}
