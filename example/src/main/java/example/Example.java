/*
 * Runs as one Robolectric test whose args system property picks a scenario, as the class comment
 * lists. Every scenario starts StubServer and points one SDK at it: CwPlatform, ZenvoNoPaySDK, or
 * the unified CommonSDK with SuperPlatform. It then drives the screens as host and player would,
 * prints the texts shown and saves PNGs through show and save. The server is stopped in run's
 * finally block. Answers arrive on SDK worker threads, so steps wait in await, which sleeps and
 * idles the main looper in turn. NATIVE graphics mode makes the drawn bitmaps carry real pixels.
 */
package example;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.mibetia.supersdk.open.SuperPlatform;

import com.tortatix.sdk.core.open.SDKInterface;
import com.tortatix.sdk.core.open.UserInfo;
import com.tortatix.sdk.core.param.OrderParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.cw.platform.account.AccountLoginView;
import com.cw.platform.account.WebPageView;
import com.cw.platform.activity.AccountActivity;
import com.cw.platform.activity.EwanPlatformActivity;
import com.cw.platform.activity.LoginAndRegisterActivity;
import com.cw.platform.auth.IAroundAuthenticator;
import com.cw.platform.auth.QqAuthenticator;
import com.cw.platform.auth.WeiboAuthenticator;
import com.cw.platform.floating.FloatView;
import com.cw.platform.open.CwFloatPlace;
import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.manager.PayApi;
import com.cw.platform.open.CwPlatform;
import com.cw.platform.open.CwScreenOrientation;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.util.AppConfig;
import com.cw.platform.util.Res;
import com.cw.platform.util.SharedPrefs;
import com.zenvono.pay.ZenvoNoPaySDK;
import com.zenvono.pay.activity.AFGameGiftBag;
import com.zenvono.pay.activity.AFLogin;
import com.zenvono.pay.entity.CPInfo;
import com.zenvono.pay.util.ResUtil;

import robohost.RealTabs;
import stubserver.StubServer;
import stubserver.ZenvonoGiftRoutes;
import stubserver.ZenvonoRoutes;
import tortatix.sdk.common.ewanh.CommonSDK;

/**
 * The game's part, under Robolectric (its host here). Started by the README's command with
 * -Dargs="...":
 *   open CLASS [key=value ...] [qualifiers=w960dp-h640dp-land] [orientation=landscape|portrait]
 *                                                                  opens an SDK screen or panel
 *   zenvono CLASS [key=value ...]   the same after the host's zenvono calls (a user logged in)
 *   zenvono-login   the host's zenvono login (the player types an account), then the gift bag
 * It prints the texts shown and saves the screen as CLASS.png in the example folder.
 *   cw CLASS [key=value ...]   the same after pointing the cw platform at the server stand-in
 *                              and running its init (as the game does before its screens)
 *   centre   opens the cw login-and-register dialog with a saved account (auto-login, account
 *            tab, enter game), shows the floating ball on a host screen with its menu open, and
 *            opens each platform centre section from that menu
 *   An extra key:int=N is put as an int; after cw, login=USER:PASSWORD logs the player in first
 *   and prints the pay results (billing answers unpaid: the E币 balance is 0).
 *   sdk [price]   runs the unified SDK with the ewanh channel (price in cents, default 600)
 * It prints what the channel platform is asked and each result the channel hands back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Group.class, RealTabs.NoSandbox.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {

    // Started in run before any scenario. cwInit and zenvonoInit read its base URL, so they work
    // only inside run.
    private StubServer server;

    @Test
    public void run() throws Exception {
        // Splitting a trimmed empty property yields one empty string, not an empty list. With no
        // args, command becomes an empty string and the usage line is printed. With args "sdk
        // 650", command is sdk and args is [650].
        List<String> args = new ArrayList<>(Arrays.asList(System.getProperty("args", "").trim().split("\\s+")));
        server = StubServer.start();
        server.useAsProxy();
        // The server is stopped in finally, whichever scenario throws.
        try {
            String command = args.isEmpty() ? "" : args.remove(0);
            // The commands that take CLASS check that a class name follows; without one they fall
            // through to usage.
            if (command.equals("open") && !args.isEmpty()) {
                open(args.remove(0), args);
            } else if (command.equals("cw") && !args.isEmpty()) {
                cwInit();
                open(args.remove(0), args);
            } else if (command.equals("centre")) {
                cwInit();
                centre();
            } else if (command.equals("sdk")) {
                // Plain sdk leaves args empty and uses 600 cents; sdk 650 parses 650.
                sdk(args.isEmpty() || args.get(0).isEmpty() ? 600 : Integer.parseInt(args.get(0)));
            } else if (command.equals("zenvono") && !args.isEmpty()) {
                zenvonoInit();
                zenvonoUser();
                open(args.remove(0), args);
            } else if (command.equals("zenvono-login")) {
                zenvonoInit();
                zenvonoLoginAndGiftBag();
            } else {
                System.out.println("usage: open|cw|zenvono CLASS [key=value ...] [qualifiers=...] | centre | sdk [price] | zenvono-login");
            }
        } finally {
            server.stop();
        }
    }

    /** The host's zenvono calls: settings at the server stand-in, init with the game's info. */
    private void zenvonoInit() {
        com.zenvono.pay.Config.baseUrl = server.baseUrl();
        AFGameGiftBag.appId = ZenvonoGiftRoutes.APP_ID;
        AFGameGiftBag.appSecret = ZenvonoGiftRoutes.APP_SECRET;
        ZenvoNoPaySDK.getInstance().init(RuntimeEnvironment.getApplication(), new CPInfo(1001));
    }

    /** The host hands the SDK its logged-in user (the server stand-in knows the account). */
    private static void zenvonoUser() {
        ZenvonoRoutes.put("player@zenvono.cn", "secret1", "player@zenvono.cn", "13800138000");
        ZenvoNoPaySDK.getInstance().setUserInfo(com.zenvono.pay.entity.UserInfo.newUserInfoWithJson("{\"uid\":\"player@zenvono.cn\","
                + "\"uuid\":\"s1\",\"ucid\":\"77\",\"email\":\"player@zenvono.cn\",\"phone\":\"13800138000\"}"));
        System.out.println("zenvono user " + ZenvoNoPaySDK.getInstance().getUserInfo().getUid());
    }

    /** Opens an Activity (extras from key=value) or a View (built with a host screen's Context). */
    private void open(String className, List<String> args) throws Exception {
        Intent intent = new Intent();
        for (String arg : args) {
            // The split is on the first = only, so a value may itself hold =: note=a=b puts the
            // extra note with the value a=b. A bare key gets an empty string.
            String[] kv = arg.split("=", 2);
            if (kv[0].equals("qualifiers")) {
                // Qualifiers, orientation and login take effect here, before the class is built
                // below, so the screen is created under them.
                RuntimeEnvironment.setQualifiers(kv[1]);
            } else if (kv[0].equals("orientation")) {
                AppConfig.screenOrientation = CwScreenOrientation.valueOf(kv[1]);
            } else if (kv[0].equals("login")) {
                cwLogin(kv[1].split(":"));
            } else if (kv[0].endsWith(":int")) {
                // level:int=5 drops the four characters of :int and puts the int 5 under level.
                intent.putExtra(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(kv[1]));
            } else {
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        Class<?> type = Class.forName(className);
        Activity activity;
        // Activities are started with the collected extras. Any other class must be a View with a
        // (Context) constructor; it is shown as the content of a plain host activity, and the
        // extras are then unused.
        if (Activity.class.isAssignableFrom(type)) {
            intent.setClassName(RuntimeEnvironment.getApplication(), className);
            activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().visible().get();
        } else {
            activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
            View view = (View) type.getConstructor(android.content.Context.class).newInstance(activity);
            activity.setContentView(view);
        }
        // Runs what the screen posted while setting up, so the capture shows its settled state.
        ShadowLooper.idleMainLooper();
        show(activity, type.getSimpleName());
    }

    /** Points the cw platform's addresses at the server stand-in and runs CwPlatform's init. */
    private void cwInit() throws Exception {
        AppConfig.serverUrl = server.baseUrl();
        IAroundAuthenticator.apiUrl = server.baseUrl() + "iaround/";
        WeiboAuthenticator.apiUrl = server.baseUrl() + "weibo/";
        QqAuthenticator.apiUrl = server.baseUrl() + "qq/";
        final List<Integer> result = new ArrayList<>();
        // The init answers through the callback. await idles the main looper until a code has been
        // added, and then the codes are printed.
        CwPlatform.getInstance().init(RuntimeEnvironment.getApplication(), result::add);
        await(() -> !result.isEmpty());
        System.out.println("cw init " + result);
    }

    /** The cw dialog, floating ball and platform centre, as a player meets them after the game's init. */
    private void centre() throws Exception {
        // A saved account makes the dialog take the auto-login path. The code waits until its
        // current screen is AccountActivity before capturing.
        SharedPrefs.getInstance(RuntimeEnvironment.getApplication()).saveString("username", "player1");
        SharedPrefs.getInstance(RuntimeEnvironment.getApplication()).saveString("password", "secret1");
        CwPlatform.getInstance().setLoginListener((code, login) ->
                System.out.println("cw login " + code + (login == null ? "" : " " + login.getUsername())));
        LoginAndRegisterActivity dialog = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().visible().get();
        await(() -> dialog.getCurrentActivity() instanceof AccountActivity);
        show(dialog, "LoginAndRegisterActivity");
        ((AccountLoginView) ((ViewGroup) dialog.getCurrentActivity().findViewById(android.R.id.content))
                .getChildAt(0)).getRegisterBtn().performClick();

        Activity host = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // The ball is shown on a plain host activity and marked attached. Its window is the last
        // one the shadow window manager holds, so windows.get(size - 1) is its root.
        FloatView ball = new FloatView(host);
        ball.show(host, CwFloatPlace.left_mid);
        ball.setAttached(true);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(host.getWindowManager())).getViews();
        ViewGroup root = (ViewGroup) windows.get(windows.size() - 1);
        // sections and items are parallel: sections[i] names the capture of the page that items[i]
        // opens, so both must keep the same order and length.
        String[] sections = {"account", "msg", "help", "gift"};
        int[] items = {Res.IdRes.menuAccount, Res.IdRes.menuMessage, Res.IdRes.menuHelp, Res.IdRes.menuGift};
        for (int i = 0; i < items.length; i++) {
            // Each round taps the ball at (5, 5) with a down and an up event to open its menu
            // again before clicking the next item.
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
            ShadowLooper.idleMainLooper();
            if (i == 0) {
                System.out.println("floating ball menu on a host screen");
                printTexts(root);
                WindowManager.LayoutParams at = (WindowManager.LayoutParams) root.getLayoutParams();
                // The ball lives in its own window, which the host's decor view does not draw. The
                // canvas is moved by that window's x and y, so the menu is drawn over the host
                // screen where it sits.
                View screen = host.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                screen.draw(canvas);
                canvas.translate(at.x, at.y);
                root.draw(canvas);
                save(bitmap, "FloatView");
            }
            root.findViewById(items[i]).performClick();
            // Robolectric records started activities but does not launch them. So the intent the
            // menu item started is taken, and EwanPlatformActivity is built from it.
            Intent intent = shadowOf(host).getNextStartedActivity();
            Activity centre = Robolectric.buildActivity(EwanPlatformActivity.class, intent).setup().visible().get();
            ShadowLooper.idleMainLooper();
            show(centre, "EwanPlatformActivity-" + sections[i]);
            View page = ((ViewGroup) centre.findViewById(android.R.id.content)).getChildAt(0);
            // Web sections show a WebPageView, and the URL its WebView last loaded is printed.
            if (page instanceof WebPageView) {
                System.out.println("  page: " + shadowOf(((WebPageView) page).getWebView()).getLastLoadedUrl());
            }
        }
    }

    /** The player's login on the cw platform; the game's pay-result listener. */
    private void cwLogin(String[] account) throws InterruptedException {
        // Set before logging in so that pay results from the opened screen are printed.
        CwPlatform.getInstance().setPayResultListener(code -> System.out.println("  pay result " + code));
        // A one-element array lets the anonymous callback store the outcome; await stops once
        // either onSuccess or onFail has written it.
        final String[] result = new String[1];
        PayApi.login(RuntimeEnvironment.getApplication(), account[0], account[1], "1", 1, new ResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                result[0] = "cw login " + account[0];
            }

            @Override
            public void onFail(int errorCode, String msg) {
                result[0] = "cw login failed " + errorCode + " " + msg;
            }
        });
        await(() -> result[0] != null);
        System.out.println(result[0]);
    }

    /** Runs CommonSDK in the unified SDK as the game does; the player's part is played on the platform. */
    private void sdk(int price) {
        // Each step prints its name and then what the platform was asked; the code plays the
        // platform's answers right after.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperPlatform platform = SuperPlatform.getInstance();
        CommonSDK sdk = new CommonSDK();
        SDKInterface.CompleteCallBack done = () -> System.out.println("  complete");
        System.out.println("init");
        sdk.init(activity, "{\"ewan_appId\":\"1001\",\"ewan_signKey\":\"demo-key\",\"ewan_packetId\":\"1\"}",
                (result, msg) -> System.out.println("  " + result + " " + msg));
        platformCalls(platform);
        platform.initSuccess();
        System.out.println("login");
        sdk.doLogin();
        platformCalls(platform);
        platform.loginSuccess("openid-demo", "token-demo");
        // Idling runs any login result posted to the main looper before pay starts.
        ShadowLooper.idleMainLooper();
        System.out.println("pay " + price);
        sdk.doPay(new OrderParams(price, 1, "元宝", 1));
        // A price not in whole yuan asks the platform nothing. 600 gives a pay call, which
        // finishPay answers; 650 gives no call, and the toast is printed instead.
        if (platformCalls(platform)) {
            platform.finishPay();
        } else {
            System.out.println("  toast " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("submit role");
        sdk.submitUserInfo(SDKInterface.UserInfoType.CREATE_ROLE, new UserInfo(1, "一区", "r1", "勇者", "1"), done);
        platformCalls(platform);
        System.out.println("logout");
        sdk.doLogout();
        System.out.println("back key");
        // After init the back key waits for the platform's exit, so exitGame below is what
        // completes it.
        System.out.println("  returns " + sdk.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_BACK), done));
        platformCalls(platform);
        platform.exitGame();
    }

    /** Prints what the channel platform was asked since the last time; false when nothing. */
    private static boolean platformCalls(SuperPlatform platform) {
        for (String call : platform.getCalls()) {
            System.out.println("  platform: " + call);
        }
        // Checked before clearing, so the caller learns whether this step asked the platform
        // anything.
        boolean any = !platform.getCalls().isEmpty();
        platform.getCalls().clear();
        return any;
    }

    /** Prints the texts the screen shows and saves a PNG of it. */
    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getName());
        printTexts(root);
        // createBitmap refuses a zero width or height, so a screen that is not laid out yet still
        // gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        save(bitmap, name);
    }

    private static void save(Bitmap bitmap, String name) throws Exception {
        // The PNG goes to the working directory under the given name and replaces any earlier
        // file. PNG is lossless, so the quality argument has no effect.
        try (FileOutputStream out = new FileOutputStream(name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + name + ".png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped with its whole subtree, so hidden pages print
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // A view's text wins over its hint, and an empty field prints its hint instead.
            if (text != null && text.length() > 0) {
                System.out.println("  text: " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  hint: " + hint);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are walked depth-first in order, so the texts print in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /**
     * The host's zenvono login with its callback (the server stand-in knows the account and three
     * gifts): the player types the account on the login screen and taps login; then the host opens
     * the gift bag.
     */
    private static void zenvonoLoginAndGiftBag() throws Exception {
        ZenvonoRoutes.put("player", "secret1", "", "");
        // Seconds since the epoch plus 86400 is a day ahead, so the first two gifts are still
        // open; the third's expiry of 1000 is long past.
        long later = System.currentTimeMillis() / 1000 + 86400;
        ZenvonoGiftRoutes.addGift("1", "新手礼包", "金币x1000，体力x50", 100, 35, later);
        ZenvonoGiftRoutes.addGift("2", "周末礼包", "钻石x20", 200, 180, later);
        ZenvonoGiftRoutes.addGift("3", "公测礼包", "坐骑一匹", 50, 10, 1000);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // login starts AFLogin from the host activity, and the answer reaches this callback, which
        // prints it.
        ZenvoNoPaySDK.getInstance().login(host, new ZenvoNoPaySDK.LoginCallback() {
            @Override
            public void onLoginSuccess(String uid, String uuid, String ucid) {
                System.out.println("login success: uid " + uid + ", uuid " + uuid + ", ucid " + ucid);
            }

            @Override
            public void onLoginFailure() {
                System.out.println("login failure");
            }
        });
        // The intent the host started is taken and built into AFLogin, because Robolectric does
        // not launch it.
        Activity login = Robolectric.buildActivity(AFLogin.class, shadowOf(host).getNextStartedActivity())
                .setup().visible().get();
        ((EditText) login.findViewById(ResUtil.getViewId(login, "et_name"))).setText("player");
        ((EditText) login.findViewById(ResUtil.getViewId(login, "et_pwd"))).setText("secret1");
        show(login, "AFLogin");
        // The login button sends the typed account, and await waits for the screen to finish once
        // the answer is in.
        login.findViewById(ResUtil.getViewId(login, "anfan_login_loginbtn")).performClick();
        await(login::isFinishing);

        AFGameGiftBag bag = Robolectric.buildActivity(AFGameGiftBag.class).setup().visible().get();
        // Waits until the list's adapter holds more than three rows, then idles 100 ms more for
        // delayed posts before the capture.
        await(() -> ((android.widget.ListView) bag.findViewById(ResUtil.getViewId(bag, "anfan_list"))).getAdapter().getCount() > 3);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        show(bag, "AFGameGiftBag");
    }

    /** Runs the main looper until done (the SDK's answers come from its worker threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of a 10 ms sleep and a main-looper idle, about five seconds. If
        // done never turns true, it returns without error and the scenario goes on.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
