/*
 * Answer to an email unbind: on code 0 it hands the screen's inputAccount and the username
 * captured at construction to UcCallback.onUnbound.
 */
package com.zenvono.pay.activity;

/** 解绑的应答 */
final class UnbindEmailCallback extends UcCallback {

    final AFUnBoundEmail activity;
    private final String username;

    UnbindEmailCallback(AFUnBoundEmail afUnBoundEmail, String username) {
        super(afUnBoundEmail, afUnBoundEmail.progressDialog);
        activity = afUnBoundEmail;
        this.username = username;
    }

    @Override
    final void onOk(String message) {
        onUnbound(activity.inputAccount, username, message);
    }
}
