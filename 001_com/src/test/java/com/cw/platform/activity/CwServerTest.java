package com.cw.platform.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cw.platform.auth.IAroundAuthenticator;
import com.cw.platform.auth.QqAuthenticator;
import com.cw.platform.auth.WeiboAuthenticator;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.open.CwLogin;
import com.cw.platform.open.CwPlatform;
import com.cw.platform.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the server stand-in, points the SDK's addresses at it, records what the login listener
 * hears, and waits for answers that come back from the network threads.
 */
abstract class CwServerTest {
    StubServer server;
    final List<Integer> loginCodes = new ArrayList<>();
    final List<CwLogin> logins = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        AppConfig.serverUrl = server.baseUrl();
        AppConfig.initSuccess = true;
        IAroundAuthenticator.apiUrl = server.baseUrl() + "iaround/";
        WeiboAuthenticator.apiUrl = server.baseUrl() + "weibo/";
        QqAuthenticator.apiUrl = server.baseUrl() + "qq/";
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
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            looper.idle();
        }
    }
}
