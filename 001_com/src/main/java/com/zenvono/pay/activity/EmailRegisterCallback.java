/*
 * Handles the email registration reply: on success it shows the server's message with the new
 * email appended, then closes the registration screen.
 */
package com.zenvono.pay.activity;

/** 邮箱注册的应答：成功时提示新账号并关闭注册界面 */
final class EmailRegisterCallback extends UcCallback {

    private final String email;

    EmailRegisterCallback(AFRegister afRegister, String email, String password) {
        super(afRegister, afRegister.progressDialog);
        this.email = email;
    }

    @Override
    final void onOk(String message) {
        screen.showMessage(message + "：" + email);
        screen.finish();
    }
}
