/*
 * Answer to a phone unbind: on code 0 it hands the screen's inputAccount and the username captured
 * at construction to UcCallback.onUnbound.
 */
package com.zenvono.pay.activity;

/** 解绑的应答 */
final class UnbindPhoneCallback extends UcCallback {

    final AFUnBoundPhone activity;
    private final String username;

    UnbindPhoneCallback(AFUnBoundPhone afUnBoundPhone, String username) {
        super(afUnBoundPhone, afUnBoundPhone.progressDialog);
        activity = afUnBoundPhone;
        this.username = username;
    }

    @Override
    final void onOk(String message) {
        onUnbound(activity.inputAccount, username, message);
    }
}
