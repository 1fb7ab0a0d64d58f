/*
 * Gives server-backed tests a running stub server before each test and stops it after. Setup
 * points every address the SDK uses at it: the main server and the three authenticator APIs. It
 * also clears the account cache and installs a login listener that appends each code and login to
 * two lists, which tests read after await. Network answers arrive on other threads, so await idles
 * the main looper in a loop until a condition holds or 10 s pass. click and fill are shared input
 * helpers.
 */
package com.cw.platform.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cw.platform.auth.IAroundAuthenticator;
import com.cw.platform.auth.QqAuthenticator;
import com.cw.platform.auth.WeiboAuthenticator;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.open.CwLogin;
import com.cw.platform.open.CwPlatform;
import com.cw.platform.update.LoginView;
import com.cw.platform.util.AppConfig;
import com.cw.platform.util.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the server stand-in, points the SDK's addresses at it, records what the login listener
 * hears, and waits for answers that come back from the network threads (await serves the zenvono tests too).
 */
public abstract class CwServerTest {
    StubServer server;
    /**
     * Codes and logins are appended in pairs, so index i in both lists comes from the same
     * callback.
     */
    final List<Integer> loginCodes = new ArrayList<>();
    final List<CwLogin> logins = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        AppConfig.serverUrl = server.baseUrl();
        // Marks initialisation as done directly, without running any init call.
        AppConfig.initSuccess = true;
        IAroundAuthenticator.apiUrl = server.baseUrl() + "iaround/";
        WeiboAuthenticator.apiUrl = server.baseUrl() + "weibo/";
        QqAuthenticator.apiUrl = server.baseUrl() + "qq/";
        // Clears cached accounts so no login from an earlier test remains.
        AccountManager.clearCache(null);
        CwPlatform.getInstance().setLoginListener(new CwPlatform.LoginListener() {
            @Override
            public void callback(int code, CwLogin login) {
                loginCodes.add(code);
                logins.add(login);
            }
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The ten-second limit counts from the call to await.
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!condition.call()) {
            // Fails the test instead of looping forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives network threads time to post, and idle then runs what they posted to
            // the main looper.
            Thread.sleep(10);
            looper.idle();
        }
    }

    /** The view a screen shows. */
    static View content(Activity activity) {
        // The first child of android.R.id.content is the layout given to setContentView.
        return activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
    }

    static SharedPrefs prefs() {
        return SharedPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Clicks after a pause (the screens ignore a click that follows the last within 0.5 s). */
    static void click(View button) throws InterruptedException {
        // 510 ms clears the 0.5 s window with 10 ms to spare.
        Thread.sleep(510);
        button.performClick();
    }

    /** Types the account and password on a login or register form and presses its button. */
    static void fill(LoginView form, String account, String password) {
        form.getAccountEt().setText(account);
        form.getPwdEt().setText(password);
        // Both texts are set before the press, so the form reads both values.
        form.getLoginBtn().performClick();
    }
}
