/*
 * Base for the pay tests. Before each test, player1 is logged in with a balance of 50 E币 and a
 * fresh stub state, and every pay result the platform reports is appended to results. Helpers open
 * an activity with a given intent, open a pay centre with a fixed charge, and tap a channel row by
 * its channel.
 */
package com.cw.platform.activity;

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
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.CwPayRoutes;

/** What the pay tests share beyond CwServerTest: a logged-in player1, the pay results. */
abstract class PayTestBase extends CwServerTest {
    /**
     * The stub keys balances and orders by this uid, and the same uid is stored in the login.
     */
    static final String UID = CwPayRoutes.uid("player1");
    final List<Integer> results = new ArrayList<>();

    @Before
    public void login() throws Exception {
        login(50);
    }

    /** Logs player1 in with this E币 balance (no orders, no paying cards, landscape), collects pay results. */
    void login(int balance) throws Exception {
        AppConfig.screenOrientation = CwScreenOrientation.landscape;
        // The balance is set both in the stub and in the saved login so the two agree; orders and
        // paying cards are cleared so earlier tests leave nothing behind.
        CwPayRoutes.BALANCES.put(UID, balance);
        CwPayRoutes.ORDERS.clear();
        CwPayRoutes.PAYING_CARDS.clear();
        AccountManager.saveLoginInfo(RuntimeEnvironment.getApplication(), new LoginResponse(new JSONObject()
                .put("uid", UID).put("token", "t1").put("username", "player1").put("balance", "" + balance)));
        // Each reported result code is appended in order, and the tests compare them as lists.
        CwPlatform.getInstance().setPayResultListener(results::add);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass fills in the component, so callers pass only the extras.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type))
                .setup().get();
    }

    /** A pay centre asked for 10 with custom info "x". */
    static <T extends Activity> T openCentre(Class<T> type) {
        return open(type, new Intent().putExtra("charge", 10).putExtra("custom_info", "x"));
    }

    /**
     * Clicks every row whose channel matches, passing the row as both position and id; if nothing
     * matches, nothing is clicked.
     */
    static void tap(ListView list, PayChannel2 channel) {
        PayChannelAdapter adapter = (PayChannelAdapter) list.getAdapter();
        for (int row = 0; row < adapter.getCount(); row++) {
            if (adapter.getChannel(row) == channel) {
                list.performItemClick(null, row, row);
            }
        }
    }
}
