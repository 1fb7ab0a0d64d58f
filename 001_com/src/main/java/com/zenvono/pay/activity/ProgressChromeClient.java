/*
 * Mirrors WebView load progress into WebActivity's progress bar by passing the 0 to 100 value
 * straight to setProgress; hiding the bar is left to GiftWebViewClient.
 */
package com.zenvono.pay.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenvono.pay.util.Logger;

final class ProgressChromeClient extends WebChromeClient {
    
    final WebActivity activity;

    ProgressChromeClient(WebActivity webActivity) {
        activity=webActivity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        Logger.i(WebActivity.TAG, "当前加载进度:" + newProgress);
        activity.progressBar.setProgress(newProgress);
    }
}
