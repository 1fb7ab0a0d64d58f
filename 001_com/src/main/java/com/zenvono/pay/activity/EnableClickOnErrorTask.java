/*
 * Re-enables clicks on a gift claim button; GiftReceiveCallback posts it one second after a failed
 * request so the user can try again.
 */
package com.zenvono.pay.activity;

import android.view.View;

final class EnableClickOnErrorTask implements Runnable {
    
    final GiftReceiveCallback callback;
    private final View view;

    EnableClickOnErrorTask(GiftReceiveCallback giftReceiveCallback,View view) {
        callback=giftReceiveCallback;
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
