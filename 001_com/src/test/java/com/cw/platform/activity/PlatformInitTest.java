/*
 * Runs CwPlatform.init against the stub server and records each callback code. On success it
 * checks the settings loaded into AccountManager and ServerProvider. On an unreachable server it
 * checks that the flag stays false and that PlLoginActivity, opened afterwards, shows a not-ready
 * dialog and closes only once that dialog is answered.
 */
package com.cw.platform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.cw.platform.manager.AccountManager;
import com.cw.platform.manager.ServerProvider;
import com.cw.platform.open.CwCallbackListener;
import com.cw.platform.open.CwPlatform;
import com.cw.platform.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Platform init, and the login screen when init failed. */
@RunWith(RobolectricTestRunner.class)
public class PlatformInitTest extends CwServerTest {
    /**
     * One entry is added per init callback; each test calls init() once.
     */
    private final List<Integer> initCodes = new ArrayList<>();

    private void init() throws Exception {
        // The static flag is cleared first, so a success left over from an earlier test cannot
        // make the assertions pass.
        AppConfig.initSuccess = false;
        CwPlatform.getInstance().init(RuntimeEnvironment.getApplication(), new CwCallbackListener() {
            @Override
            public void callback(int code) {
                initCodes.add(code);
            }
        });
        // Init reports asynchronously, so the test waits for the first callback code.
        await(() -> !initCodes.isEmpty());
    }

    @Test
    public void initLoadsTheSettingsAndSetsTheFlag() throws Exception {
        init();
        assertEquals(CwPlatform.INIT_SUCCESS, (int) initCodes.get(0));
        assertTrue(AppConfig.initSuccess);
        // These values come from the stub server's init response and show that init stored them.
        assertEquals("400-800-1234", AccountManager.getConfig(null).getServicePhone());
        assertEquals("cwkey123", AccountManager.getKeyInfo(null).getContent());
        assertTrue(AccountManager.getInstance(RuntimeEnvironment.getApplication()).isShareEnabled());
        assertEquals("2", ServerProvider.getInstance().getServerId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void unreachableServerLeavesTheFlagAndTheLoginScreenSaysNotReadyAndCloses() throws Exception {
        // Port 1 on localhost refuses the connection, so init fails at the network level.
        AppConfig.serverUrl = "http://127.0.0.1:1/";
        init();
        assertEquals(CwPlatform.INIT_FAILED, (int) initCodes.get(0));
        assertFalse(AppConfig.initSuccess);

        PlLoginActivity activity = Robolectric.buildActivity(PlLoginActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("平台尚未初始化完成，请稍后再试",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog is up but the screen is still open; only its positive button closes it.
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click queued before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
