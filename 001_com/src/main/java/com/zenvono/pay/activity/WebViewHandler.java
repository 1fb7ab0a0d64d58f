/*
 * Handler that ignores message contents and answers every message by calling the static
 * WebActivity.refreshPage; its activity field is not read here.
 */
package com.zenvono.pay.activity;

import android.os.Handler;
import android.os.Message;

final class WebViewHandler extends Handler {
    
    final WebActivity activity;

    WebViewHandler(WebActivity webActivity) {
        super();
        activity=webActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        WebActivity.refreshPage();
    }
}
