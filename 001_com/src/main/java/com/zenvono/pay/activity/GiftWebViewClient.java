/*
 * Keeps every link navigation inside WebActivity's own WebView and drives its progress bar. A load
 * error hides the bar at once. A finished page hides it 500 ms later through HideProgressTask and
 * then notifies the activity through onPageLoaded.
 */
package com.zenvono.pay.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvono.pay.util.Logger;

final class GiftWebViewClient extends WebViewClient {
    
    final WebActivity activity;

    GiftWebViewClient(WebActivity webActivity) {
        activity=webActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.i(WebActivity.TAG, "加载的url----》》" + url);
        activity.webView.loadUrl(url);
        // Returning true tells the WebView the URL was handled here, after it was loaded
        // explicitly into the same webView.
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        activity.progressBar.setVisibility(View.GONE);
        Logger.i(WebActivity.TAG, "页面加载失败");
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Logger.i(WebActivity.TAG, "页面加载完成");
        // 加载完成后隐藏进度条
        activity.handler.postDelayed(new HideProgressTask(this), 500);
        activity.onPageLoaded(url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.i(WebActivity.TAG, "页面加载开始");
    }
}
