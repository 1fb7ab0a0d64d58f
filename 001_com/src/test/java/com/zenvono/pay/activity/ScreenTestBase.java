/*
 * Shared base for the zenvono screen tests under Robolectric. Each test gets a fresh StubServer,
 * and Config.baseUrl points the SDK at it. Subclasses use the static helpers to register and log
 * in an account, wait on a request's progress dialog, and look views up by id name.
 */
package com.zenvono.pay.activity;

import static com.cw.platform.activity.CwServerTest.await;

import android.app.ProgressDialog;
import android.view.View;

import com.zenvono.pay.Config;
import com.zenvono.pay.ZenvoNoPaySDK;
import com.zenvono.pay.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.ZenvonoRoutes;

/** The zenvono screens' tests: the server stand-in, a logged-in user, waiting for answers, views by name. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    StubServer server;

    @Before
    public void startServer() throws Exception {
        // The server is started before its URL is read. Config.baseUrl is a static shared by every
        // test, so each setUp overwrites the previous test's address.
        server = StubServer.start();
        server.useAsProxy();
        Config.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The host logs this account in (the server knows it too). */
    static UserInfo logIn(String uid, String email, String phone) {
        // The route is registered with the password secret1 before the SDK holds the user, so
        // requests the screens make for this uid find the account.
        ZenvonoRoutes.put(uid, "secret1", email, phone);
        UserInfo user = UserInfo.newUserInfoWithJson("{\"uid\":\"" + uid + "\",\"uuid\":\"s1\",\"ucid\":\"77\","
                + "\"email\":\"" + email + "\",\"phone\":\"" + phone + "\"}");
        ZenvoNoPaySDK.getInstance().setUserInfo(user);
        return user;
    }

    /** Waits for the answer of a request that shows this progress dialog meanwhile. */
    static void awaitAnswer(ProgressDialog dialog) throws Exception {
        // Call this only after the request has shown the dialog, because the condition is just
        // that the dialog no longer shows.
        await(() -> !dialog.isShowing());
    }

    /** The view of that id name under parent (a screen's layouts and dialogs look their views up by name). */
    static View view(BaseActivity screen, View parent, String name) {
        return screen.findViewByName(parent, name);
    }
}
