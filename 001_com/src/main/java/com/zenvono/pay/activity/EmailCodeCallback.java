/*
 * Answer to an email verification-code request: on code 0 it toasts the server message and starts
 * the screen's codeTimer countdown.
 */
package com.zenvono.pay.activity;

/** 验证码请求的应答：发送成功时开始倒计时 */
final class EmailCodeCallback extends UcCallback {

    final AFUnBoundEmail activity;

    EmailCodeCallback(AFUnBoundEmail afUnBoundEmail) {
        super(afUnBoundEmail, afUnBoundEmail.progressDialog);
        activity = afUnBoundEmail;
    }

    @Override
    final void onOk(String message) {
        activity.showMessage(message);
        activity.codeTimer.start();
    }
}
