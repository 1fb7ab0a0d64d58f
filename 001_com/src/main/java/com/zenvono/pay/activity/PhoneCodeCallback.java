/*
 * Answer to a phone verification-code request: on code 0 it toasts the server message and starts
 * the screen's codeTimer countdown.
 */
package com.zenvono.pay.activity;

/** 验证码请求的应答：发送成功时开始倒计时 */
final class PhoneCodeCallback extends UcCallback {

    final AFUnBoundPhone activity;

    PhoneCodeCallback(AFUnBoundPhone afUnBoundPhone) {
        super(afUnBoundPhone, afUnBoundPhone.progressDialog);
        activity = afUnBoundPhone;
    }

    @Override
    final void onOk(String message) {
        activity.showMessage(message);
        activity.codeTimer.start();
    }
}
