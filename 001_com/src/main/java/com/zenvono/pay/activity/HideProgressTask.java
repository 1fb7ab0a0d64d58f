/*
 * Hides WebActivity's progress bar; GiftWebViewClient posts it half a second after a page finishes
 * loading.
 */
package com.zenvono.pay.activity;

import android.view.View;

final class HideProgressTask implements Runnable {
    
    final GiftWebViewClient client;

    HideProgressTask(GiftWebViewClient giftWebViewClient) {
        client=giftWebViewClient;
    }

    @Override
    public final void run() {
        client.activity.progressBar.setVisibility(View.GONE);
    }
}
