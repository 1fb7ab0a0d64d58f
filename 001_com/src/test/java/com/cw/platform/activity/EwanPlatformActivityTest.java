/*
 * Robolectric tests that open the platform activity with a section name under the float view's
 * intent key and check which content view it shows. setUp stores a login (uid 42, token t1,
 * username player1, balance 30) and tearDown clears it, so the account centre and the web pages
 * both read the same player. The server base points at a local port, so a page load is checked
 * only by the URL the web view was asked to load.
 */
package com.cw.platform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cw.platform.account.AccountCenterView;
import com.cw.platform.account.WebPageView;
import com.cw.platform.floating.FloatView;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.response.LoginResponse;
import com.cw.platform.util.AppConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EwanPlatformActivityTest {

    @Before
    public void setUp() throws Exception {
        // Web pages build their address from this base, so each expected URL is this string plus
        // platform/<section> and the login's uid and token query.
        AppConfig.serverUrl = "http://127.0.0.1:1/";
        AccountManager.saveLoginInfo(RuntimeEnvironment.getApplication(), new LoginResponse(new JSONObject()
                .put("uid", "42").put("token", "t1").put("sessionid", "s1").put("username", "player1")
                .put("balance", "30")));
    }

    @After
    public void tearDown() {
        AccountManager.clearCache(RuntimeEnvironment.getApplication());
    }

    /**
     * setup() runs create, start and resume, so the content view is in place when the activity is
     * returned.
     */
    private EwanPlatformActivity open(String active) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EwanPlatformActivity.class)
                .putExtra(FloatView.INTENT_ACTIVE_KEY, active);
        return Robolectric.buildActivity(EwanPlatformActivity.class, intent).setup().get();
    }

    @Test
    public void accountShowsTheCentreOfTheStoredLoginAndItsCloseButtonCloses() {
        EwanPlatformActivity activity = open("account");
        AccountCenterView centre = (AccountCenterView) CwServerTest.content(activity);
        assertEquals("player1", centre.getNameTv().getText().toString());
        // The balance of 30 saved in setUp appears inside a fixed label, not on its own.
        assertEquals("账户余额：30E币", centre.getBalanceTv().getText().toString());
        centre.getBarView().getRightBtn().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherSectionsLoadTheirPlatformPageAndBackCloses() {
        String[] sections = {"msg", "help", "gift"};
        String[] titles = {"消息", "帮助", "礼包"};
        // Each section opens a fresh activity, and titles[i] pairs with sections[i]; for example
        // help expects the title 帮助 and a URL ending in platform/help?uid=42&token=t1.
        for (int i = 0; i < sections.length; i++) {
            EwanPlatformActivity activity = open(sections[i]);
            WebPageView page = (WebPageView) CwServerTest.content(activity);
            assertEquals(titles[i], page.getContentTv().getText().toString());
            assertEquals("http://127.0.0.1:1/platform/" + sections[i] + "?uid=42&token=t1",
                    shadowOf(page.getWebView()).getLastLoadedUrl());
            page.getBackBtn().performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
