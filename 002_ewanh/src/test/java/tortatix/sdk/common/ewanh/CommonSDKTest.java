/*
 * Drives the ewanh CommonSDK against the SuperPlatform channel. The platform records each call it
 * is asked as a string and lets the test play the player's answers for init, login, pay and exit.
 * Every result CommonSDK hands back is logged into results as result:msg, and every completion as
 * complete. Each test compares those two logs with the expected order. SuperPlatform is a
 * singleton, so it is reset before every test.
 */
package tortatix.sdk.common.ewanh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import cn.mibetia.supersdk.open.SuperPlatform;

import com.tortatix.sdk.core.open.SDKCoreFacade;
import com.tortatix.sdk.core.open.SDKInterface;
import com.tortatix.sdk.core.open.UserInfo;
import com.tortatix.sdk.core.param.OrderParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonSDKTest {

    /**
     * Holds the three keys the config reader needs; the init test expects them back as appId=1001,
     * signKey=key and packetid=p1.
     */
    private static final String SETTINGS = "{\"ewan_appId\":\"1001\",\"ewan_signKey\":\"key\",\"ewan_packetId\":\"p1\"}";

    private final CommonSDK sdk = new CommonSDK();
    /**
     * One log is shared by the init callback and done, so the order across both is checked too.
     */
    private final List<String> results = new ArrayList<>();
    private final SDKInterface.CompleteCallBack done = () -> results.add("complete");
    /**
     * Its fields come back in collectData as zoneId=7, zoneName=S7, roleId=r1, roleName=Hero and
     * level=12.
     */
    private final UserInfo role = new UserInfo(7, "S7", "r1", "Hero", "12");
    private Activity activity;
    private SuperPlatform platform;

    @Before
    public void setUp() {
        // Without this reset, the singleton's recorded calls and its init or paid state would
        // carry over from the previous test.
        SuperPlatform.reset();
        platform = SuperPlatform.getInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void init() {
        sdk.init(activity, SETTINGS, (result, msg) -> results.add(result + ":" + msg));
    }

    /**
     * Brings the SDK to the initialised state and then empties both logs, so a test sees only its
     * own calls and results.
     */
    private void initDone() {
        init();
        platform.initSuccess();
        results.clear();
        platform.getCalls().clear();
    }

    @Test
    public void initHandsTheSettingsToThePlatformAndReportsItsAnswer() {
        init();
        assertEquals(List.of("init appId=1001 signKey=key packetid=p1 debugMode=1"), platform.getCalls());
        // Nothing is reported until the platform answers the init.
        assertEquals(List.of(), results);
        platform.initSuccess();
        assertEquals(List.of("initSucceed:"), results);
        assertTrue(sdk.isHasInit());

        results.clear();
        platform.initFail("no network");
        // A later failure is still passed on, with its message prefixed by msg:.
        assertEquals(List.of("initFailed:msg:no network"), results);
    }

    @Test
    public void aMissingSettingIsRefused() throws Exception {
        JSONObject settings = new JSONObject(SETTINGS);
        settings.remove("ewan_signKey");
        // Dropping one key makes the reader throw JSONException instead of using a default.
        assertThrows(JSONException.class, () -> new CommonConfigReader(activity).read(settings.toString()));
    }

    @Test
    public void loginAndSwitchSignInToTheUnifiedSdkOnTheUiThread() throws Exception {
        initDone();
        sdk.doLogin();
        assertEquals(List.of("login"), platform.getCalls());

        // The login answer comes from another thread. results stays empty until the main looper is
        // idled, so the result reaches the callback through a post to the UI thread.
        Thread player = new Thread(() -> platform.loginSuccess("openA", "tokenA"));
        player.start();
        player.join();
        assertEquals(List.of(), results);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        // The message is a number, and the token is handed to SDKCoreFacade as the uid and session
        // parameters.
        assertTrue(results.get(0).matches("loginSucceed:\\d+"));
        assertEquals(Map.of("uid", "openA", "session", "tokenA"), SDKCoreFacade.getInstance().getLastParams());

        // Here the answer comes on the test's own main thread and is in results without idling.
        // The second login gets a different number from the first.
        platform.switchAccount("openB", "tokenB");
        assertTrue(results.get(1).matches("loginSucceed:\\d+"));
        assertFalse(results.get(0).equals(results.get(1)));
        assertEquals(Map.of("uid", "openB", "session", "tokenB"), SDKCoreFacade.getInstance().getLastParams());
    }

    @Test
    public void loginFailureCancelAndSwitchNotice() {
        initDone();
        sdk.doLogin();
        platform.loginFail("busy");
        // An empty token gives loginFailed with session invalid rather than a success.
        platform.loginSuccess("openC", "");
        platform.loginCancel();
        // The platform's switch-account notice is reported as a logout.
        platform.noticeSwitchAccount();
        assertEquals(List.of("loginFailed:msg:busy", "loginFailed:session invalid", "loginCancelled:", "logoutSucceed:"),
                results);
    }

    @Test
    public void payGoesToThePlatformInYuanWithTheUnifiedOrderId() {
        initDone();
        sdk.doPay(new OrderParams(600, 3, "元宝", 2));
        // The price goes in yuan: 600 cents is sent as price=6, and customInfo carries the SDK's
        // unified order id.
        assertEquals(List.of("pay price=6 serverId=3 productName=元宝 productNumber=2 customInfo="
                + sdk.getCommonOrderId()), platform.getCalls());
        // finishPay is reported by the platform's paid flag: unpaid gives payFailed with
        // msg:unpaid, and paid gives paySucceed. cancelPay gives payCancelled.
        platform.finishPay();
        platform.setPaid(true);
        sdk.doPay(new OrderParams(1000, 3, "元宝", 1));
        platform.finishPay();
        sdk.doPay(new OrderParams(1000, 3, "元宝", 1));
        platform.cancelPay();
        assertEquals(List.of("payFailed:msg:unpaid", "paySucceed:", "payCancelled:"), results);
    }

    @Test
    public void priceNotInWholeYuanOnlyShowsTheToast() {
        initDone();
        // 650 % 100 = 50, so the order is refused with a toast before the platform is asked, and
        // no result is reported.
        sdk.doPay(new OrderParams(650, 3, "元宝", 1));
        assertEquals("益玩以元为单位，因此金额必须是100分的整数倍", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), platform.getCalls());
        assertEquals(List.of(), results);
    }

    @Test
    public void logoutSucceedsAtOnce() {
        initDone();
        // Logout asks nothing of the platform and reports success at once.
        sdk.doLogout();
        assertEquals(List.of("logoutSucceed:"), results);
        assertEquals(List.of(), platform.getCalls());
    }

    @Test
    public void loginAndCreateRoleAreReportedOnlyAfterInit() {
        // Before init nothing is sent, and done is not called either.
        sdk.submitUserInfo(SDKInterface.UserInfoType.LOGIN, role, done);
        assertEquals(List.of(), results);

        initDone();
        sdk.submitUserInfo(SDKInterface.UserInfoType.LOGIN, role, done);
        sdk.submitUserInfo(SDKInterface.UserInfoType.CREATE_ROLE, role, done);
        // LOGIN goes as type=1 and CREATE_ROLE as type=2. LEVEL_UP is neither sent nor completed,
        // hence only two completes.
        sdk.submitUserInfo(SDKInterface.UserInfoType.LEVEL_UP, role, done);
        assertEquals(List.of("collectData type=1 zoneId=7 zoneName=S7 roleId=r1 roleName=Hero level=12",
                "collectData type=2 zoneId=7 zoneName=S7 roleId=r1 roleName=Hero level=12"), platform.getCalls());
        assertEquals(List.of("complete", "complete"), results);
    }

    @Test
    public void backKeyCompletesAtOnceBeforeInitElseThroughThePlatformExit() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The back key returns false and completes at once in two cases: before init, and after
        // init is asked but not yet answered.
        assertFalse(sdk.onKeyDown(KeyEvent.KEYCODE_BACK, back, done));
        init();
        assertFalse(sdk.onKeyDown(KeyEvent.KEYCODE_BACK, back, done));
        assertEquals(List.of("complete", "complete"), results);

        platform.initSuccess();
        results.clear();
        platform.getCalls().clear();
        assertFalse(sdk.onKeyDown(KeyEvent.KEYCODE_MENU, back, done));
        // Once initialised, a non-back key does nothing, and back waits for the platform instead
        // of completing.
        assertFalse(sdk.onKeyDown(KeyEvent.KEYCODE_BACK, back, done));
        assertEquals(List.of(), results);
        platform.popExitDialog();
        assertFalse(sdk.onKeyDown(KeyEvent.KEYCODE_BACK, back, done));
        // Both back presses are then answered together, with two logout calls and two completes.
        platform.exitGame();
        assertEquals(List.of("logout", "logout"), platform.getCalls());
        assertEquals(List.of("complete", "complete"), results);
    }

    @Test
    public void lifecycleReachesThePlatformAndDestroyAlsoExits() {
        initDone();
        sdk.onCreate(done);
        sdk.onStart(done);
        sdk.onResume(done);
        sdk.onPause(done);
        sdk.onStop(done);
        sdk.onRestart(done);
        // Each lifecycle call is forwarded by name and completes. onDestroy also asks the platform
        // to exit, so there are eight calls but only seven completes.
        sdk.onDestroy(done);
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy", "exit"),
                platform.getCalls());
        assertEquals(7, results.size());
    }
}
