package com.cw.platform.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.cw.platform.manager.AccountManager;
import com.cw.platform.model.PayChannel2;
import com.cw.platform.open.CwPlatform;
import com.cw.platform.open.CwScreenOrientation;
import com.cw.platform.response.LoginResponse;
import com.cw.platform.util.AppConfig;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.CwPayRoutes;
import stubserver.StubServer;

/** What the pay tests share: the stand-in server, a logged-in player1, the pay results, waiting for answers. */
abstract class PayTestBase {
    static final String UID = CwPayRoutes.uid("player1");
    private static StubServer server;
    final List<Integer> results = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void login() throws Exception {
        login(50);
    }

    /** Points the SDK at the server, logs player1 in with this E币 balance (no orders, no paying cards, landscape), collects pay results. */
    void login(int balance) throws Exception {
        AppConfig.serverUrl = server.baseUrl();
        AppConfig.screenOrientation = CwScreenOrientation.landscape;
        CwPayRoutes.BALANCES.put(UID, balance);
        CwPayRoutes.ORDERS.clear();
        CwPayRoutes.PAYING_CARDS.clear();
        AccountManager.saveLoginInfo(RuntimeEnvironment.getApplication(), new LoginResponse(new JSONObject()
                .put("uid", UID).put("token", "t1").put("username", "player1").put("balance", "" + balance)));
        CwPlatform.getInstance().setPayResultListener(results::add);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type))
                .setup().get();
    }

    /** A pay centre asked for 10 with custom info "x". */
    static <T extends Activity> T openCentre(Class<T> type) {
        return open(type, new Intent().putExtra("charge", 10).putExtra("custom_info", "x"));
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static void tap(ListView list, PayChannel2 channel) {
        PayChannelAdapter adapter = (PayChannelAdapter) list.getAdapter();
        for (int row = 0; row < adapter.getCount(); row++) {
            if (adapter.getChannel(row) == channel) {
                list.performItemClick(null, row, row);
            }
        }
    }
}
