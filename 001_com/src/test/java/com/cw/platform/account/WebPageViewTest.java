/*
 * Drives the web page view's chrome client by hand and checks the progress strip: hidden at first,
 * then as wide as the progress percentage of the 1000 px screen, visible while loading, and hidden
 * again at 100 and at 0. It also checks the call button text and the hidden right button on the
 * title bar.
 */
package com.cw.platform.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WebPageViewTest {

    @Test
    @Config(qualifiers = "w1000dp-h600dp")
    public void progressStripFollowsTheLoadProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebPageView view = new WebPageView(activity);
        View strip = view.getProgressTv();
        assertEquals(View.GONE, strip.getVisibility());
        WebChromeClient client = shadowOf(view.getWebView()).getWebChromeClient();
        client.onProgressChanged(view.getWebView(), 40);
        // 40% of 1000 px gives 400.
        assertEquals(400, strip.getLayoutParams().width);
        assertEquals(View.VISIBLE, strip.getVisibility());
        client.onProgressChanged(view.getWebView(), 100);
        // At 100 the strip spans the full width but is hidden.
        assertEquals(1000, strip.getLayoutParams().width);
        assertEquals(View.GONE, strip.getVisibility());
        client.onProgressChanged(view.getWebView(), 0);
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals("拨打客服电话", view.getCallBtn().getText().toString());
        // INVISIBLE keeps the button's space in the bar.
        assertEquals(View.INVISIBLE, view.getBarView().getRightBtn().getVisibility());
    }
}
