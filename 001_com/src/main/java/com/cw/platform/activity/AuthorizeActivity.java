/*
 * Runs a browser authorization in a WebView and returns the outcome to the caller through
 * setResult. Each subclass gives the page address and turns the redirect parameters into a
 * Parcelable. The result code and extra key come from the subclass constructor. The page is opened
 * asking for a token with the custom redirect address. When it navigates to that address, the
 * navigation is swallowed, its parameters are parsed and the activity finishes.
 */
package com.cw.platform.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方授权页：在WebView中打开授权页，授权页跳回REDIRECT_URI时把其中的授权结果
 * （或返回键时的空结果）以resultCode和extraKey交回打开者
 */
public abstract class AuthorizeActivity extends Activity {
    static final String REDIRECT_URI = "cwplatform://authorize";

    private final int resultCode;
    private final String extraKey;

    AuthorizeActivity(int resultCode, String extraKey) {
        this.resultCode = resultCode;
        this.extraKey = extraKey;
    }

    /**
     * @return 授权页地址（不含参数）
     */
    abstract String authorizeUrl();

    /**
     * @param params 跳回地址中的参数（返回键时为空）
     */
    abstract Parcelable result(Map<String, String> params);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any other address loads normally inside the WebView.
                if (!url.startsWith(REDIRECT_URI)) {
                    return false;
                }
                finishWith(params(Uri.parse(url)));
                return true;
            }
        });
        setContentView(webView);
        // The redirect address is percent-encoded so its colon and slashes stay inside one query
        // value.
        webView.loadUrl(authorizeUrl() + "?response_type=token&redirect_uri=" + Uri.encode(REDIRECT_URI));
    }

    @Override
    public void onBackPressed() {
        // Back passes an empty map, not null, so result() always receives a map.
        finishWith(new HashMap<String, String>());
    }

    private void finishWith(Map<String, String> params) {
        // The result is set before finish so the caller's onActivityResult sees it.
        setResult(resultCode, new Intent().putExtra(extraKey, result(params)));
        finish();
    }

    /**
     * 跳回地址的参数（在#后，或在?后）
     */
    private static Map<String, String> params(Uri uri) {
        String query = uri.getEncodedFragment() != null ? uri.getEncodedFragment() : uri.getEncodedQuery();
        Map<String, String> params = new HashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs with no '=' or with an empty key are skipped. A repeated key keeps its
                // last value, and "a=" gives an empty string.
                if (eq > 0) {
                    // Decoding happens after the split, so an encoded & inside a value does not
                    // break the pairs.
                    params.put(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
                }
            }
        }
        return params;
    }
}
