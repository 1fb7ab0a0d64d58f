/*
 * Checks WebActivity on its own. The activity is started with url and title extras, and the test
 * drives the chrome and view clients it set on its WebView. This shows that the title, the loaded
 * URL and the progress bar follow the loading.
 */
package com.zenvono.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String URL = "http://uc.zenvono.example/protocol.html";

    private static WebActivity open() {
        Intent intent = new Intent().putExtra("url", URL).putExtra("title", "用户协议");
        // setup() runs create, start and resume, so the WebView has already been given the URL
        // when this returns.
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlUnderItsTitleAndFollowsLoading() {
        WebActivity screen = open();
        ShadowWebView web = shadowOf(screen.webView);
        assertEquals("用户协议", screen.titleView.getText().toString());
        assertEquals(URL, web.getLastLoadedUrl());

        web.getWebChromeClient().onProgressChanged(screen.webView, 60);
        assertEquals(60, screen.progressBar.getProgress());
        WebViewClient client = web.getWebViewClient();
        // Returning true means the activity handles the link itself: the new URL is loaded in the
        // same WebView, as the next assertion shows.
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, "http://uc.zenvono.example/2.html"));
        assertEquals("http://uc.zenvono.example/2.html", web.getLastLoadedUrl());
        client.onPageFinished(screen.webView, "http://uc.zenvono.example/2.html");
        // The bar is not hidden at once when the page finishes. The test idles the main looper for
        // 500 ms, so the hide is posted with a delay no longer than that.
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void aLoadErrorHidesTheProgressBar() {
        WebActivity screen = open();
        // A receive error hides the bar at once, with no idling, unlike a finished page.
        shadowOf(screen.webView).getWebViewClient().onReceivedError(screen.webView, -2, "no network", URL);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }
}
