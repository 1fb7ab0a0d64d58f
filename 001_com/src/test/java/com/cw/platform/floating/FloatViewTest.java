/*
 * Shows FloatView over a plain activity and finds its root as the newest view in Robolectric's
 * window manager. Tests then drive it with touch events and check the window LayoutParams
 * position, the menu rows by Res ids, the started intents and the hint handler's queued messages.
 * AppConfig.noticeRead and the AccountManager config and login are static and shared across tests:
 * setUp resets the notice flag and turns sharing on, and tearDown clears login info and cache.
 * Each test calls setAttached(false) before showing another ball, so that one root is on screen at
 * a time.
 */
package com.cw.platform.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cw.platform.activity.EwanPlatformActivity;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.open.CwFloatPlace;
import com.cw.platform.response.LoginResponse;
import com.cw.platform.util.AppConfig;
import com.cw.platform.util.Res;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FloatViewTest {

    private Activity activity;
    private FloatView floatView;
    private LinearLayout root;
    private int width;
    private int height;

    @Before
    public void setUp() throws Exception {
        // The flag is static, so it is reset here; the notice logo and the menu test expect it to
        // start unread.
        AppConfig.noticeRead = false;
        share(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        // Expected positions are worked out from the real display size.
        height = metrics.heightPixels;
    }

    @After
    public void tearDown() {
        // Login info is static, so it is cleared to keep the next test logged out.
        AccountManager.saveLoginInfo(activity, null);
        AccountManager.clearCache(activity);
    }

    /**
     * Builds a Config from a JSON share flag and stores it, reaching the constructor and
     * saveConfig by reflection.
     */
    private static void share(boolean on) throws Exception {
        AccountManager.Config config = ReflectionHelpers.callConstructor(AccountManager.Config.class,
                ClassParameter.from(JSONObject.class, new JSONObject().put("share", on)));
        ReflectionHelpers.callStaticMethod(AccountManager.class, "saveConfig",
                ClassParameter.from(AccountManager.Config.class, config));
    }

    /**
     * The last view added to the window manager is this ball's root. Idling runs any layout work
     * the show queued.
     */
    private void show(CwFloatPlace place) {
        floatView = new FloatView(activity);
        floatView.show(activity, place);
        floatView.setAttached(true);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        root = (LinearLayout) views.get(views.size() - 1);
        ShadowLooper.idleMainLooper();
    }

    private WindowManager.LayoutParams params() {
        return (WindowManager.LayoutParams) root.getLayoutParams();
    }

    private void touch(int action, float x, float y) {
        // The coordinates are relative to the root; downTime and eventTime are 0 because the
        // handling here does not depend on them.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void tap() {
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_UP, 5, 5);
    }

    private View shown(int id) {
        return root.findViewById(id);
    }

    @Test
    public void showsAtEachPlaceAndAttaches() {
        // The rows must follow CwFloatPlace declaration order. x is 0 on the left and width on the
        // right, and y is 0, height/2 or height for top, mid and bottom.
        int[][] expected = {{0, 0}, {0, height / 2}, {0, height}, {width, 0}, {width, height / 2}, {width, height}};
        CwFloatPlace[] places = CwFloatPlace.values();
        for (int i = 0; i < places.length; i++) {
            show(places[i]);
            assertEquals(places[i].name(), expected[i][0], params().x);
            assertEquals(places[i].name(), expected[i][1], params().y);
            assertTrue(root.isAttachedToWindow());
            // Detaching before the next show keeps exactly one root in the window manager per
            // iteration.
            floatView.setAttached(false);
        }
    }

    @Test
    public void tapOpensTheMenuAndDragMovesDocksAndClosesIt() {
        show(CwFloatPlace.left_top);
        tap();
        assertNotNull(shown(Res.IdRes.menuAccount));
        // Opening the menu marks the notice as read.
        assertTrue(AppConfig.noticeRead);
        tap();
        assertNull(shown(Res.IdRes.menuAccount));

        // a move of less than 10 px is still a tap
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        // A 7 px move is under the threshold, so x stays 0 and the release still counts as a tap.
        touch(MotionEvent.ACTION_MOVE, 12, 5);
        assertEquals(0, params().x);
        touch(MotionEvent.ACTION_UP, 12, 5);
        assertNotNull(shown(Res.IdRes.menuAccount));
        tap();

        // a drag down the left edge moves the ball and opens nothing, even back near its start
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        // The ball follows the finger's delta: 205 - 5 gives y 200, and moving back to 10 gives y
        // 5. The release opens nothing because a drag had already begun.
        touch(MotionEvent.ACTION_MOVE, 8, 205);
        assertEquals(200, params().y);
        touch(MotionEvent.ACTION_MOVE, 8, 10);
        touch(MotionEvent.ACTION_UP, 8, 10);
        assertEquals(5, params().y);
        assertNull(shown(Res.IdRes.menuAccount));
        tap();

        // a drag closes the open menu and moves the ball; release docks it to the nearer side
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        // The ball moves by width/2 + 20 - 5 = width/2 + 15 and 60 - 5 = 55, which is past the
        // middle, so the release docks it at x = width.
        touch(MotionEvent.ACTION_MOVE, width / 2 + 20, 60);
        assertNull(shown(Res.IdRes.menuAccount));
        assertEquals(width / 2 + 15, params().x);
        assertEquals(55, params().y);
        touch(MotionEvent.ACTION_UP, width / 2 + 20, 60);
        assertEquals(width, params().x);
        assertTrue(floatView.isRightSide());
        assertNull(shown(Res.IdRes.menuAccount));

        // docked right, a tap opens the side menu
        tap();
        // When docked right, a tap shows the side menu ids instead of the regular menu.
        assertNotNull(shown(Res.IdRes.sideMenuAccount));
        assertNull(shown(Res.IdRes.menuAccount));

        // dragging the open side menu keeps the ball on the right edge
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_MOVE, 40, 5);
        assertEquals(width, params().x);
        touch(MotionEvent.ACTION_UP, 40, 5);
        assertTrue(floatView.isRightSide());

        // The same drag with the side menu now closed docks the ball back to the left edge.
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_MOVE, 40, 5);
        touch(MotionEvent.ACTION_UP, 40, 5);
        assertEquals(0, params().x);
        assertFalse(floatView.isRightSide());
    }

    @Test
    public void menuItemsOpenTheirPlatformSectionAndCloseTheMenu() throws Exception {
        // The first four ids belong to the left menu and the last four to the right-side menu;
        // sections lists their expected extras in the same order.
        int[] ids = {Res.IdRes.menuAccount, Res.IdRes.menuMessage, Res.IdRes.menuHelp, Res.IdRes.menuGift,
                Res.IdRes.sideMenuAccount, Res.IdRes.sideMenuMessage, Res.IdRes.sideMenuHelp, Res.IdRes.sideMenuGift};
        String[] sections = {"account", "msg", "help", "gift"};
        for (int i = 0; i < ids.length; i++) {
            // Before the side-menu ids, the left ball is detached and a right_top ball is shown so
            // that the side menu opens.
            if (i == 4) {
                floatView.setAttached(false);
            }
            if (i % 4 == 0) {
                show(i < 4 ? CwFloatPlace.left_top : CwFloatPlace.right_top);
            }
            tap();
            shown(ids[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(EwanPlatformActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(sections[i % 4], intent.getStringExtra(FloatView.INTENT_ACTIVE_KEY));
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
            // After a click, the menu is gone and only the logo ImageView is left as the first
            // child.
            assertTrue(root.getChildAt(0) instanceof ImageView);
        }

        tap();
        // Share wraps an ACTION_SEND in a chooser, and its text is empty with this config.
        shown(Res.IdRes.sideMenuShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(root.getChildAt(0) instanceof ImageView);
        floatView.setAttached(false);

        // With sharing turned off in the config, the share row is hidden.
        share(false);
        show(CwFloatPlace.left_top);
        tap();
        assertEquals(View.GONE, shown(Res.IdRes.menuShare).getVisibility());
    }

    @Test
    public void hidingClosesTheMenuAndShowingStartsTheHintOnceForAnUnboundAccount() throws Exception {
        show(CwFloatPlace.left_mid);
        tap();
        // setFloatShown(true) hides the root and closes the open menu; false shows it again.
        floatView.setFloatShown(true);
        assertEquals(View.GONE, root.getVisibility());
        assertNull(shown(Res.IdRes.menuAccount));

        // This login has a login_type and no bound flag, which these assertions treat as an
        // unbound account.
        AccountManager.saveLoginInfo(activity, new LoginResponse(new JSONObject()
                .put("username", "player1").put("sessionid", "s1").put("login_type", "chuangwan")));
        floatView.setFloatShown(false);
        assertEquals(View.VISIBLE, root.getVisibility());
        // Showing the ball queues hint message 0 only after setShowHint(true).
        assertFalse(floatView.handler.hasMessages(0));
        floatView.setShowHint(true);
        floatView.setFloatShown(false);
        assertTrue(floatView.handler.hasMessages(0));
        // The hint runs within 3 seconds and is not queued on the next show, so it appears once.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(floatView.handler.hasMessages(0));
        floatView.setFloatShown(false);
        assertFalse(floatView.handler.hasMessages(0));

        // A bound account gets no hint even with setShowHint(true).
        AccountManager.saveLoginInfo(activity, new LoginResponse(new JSONObject()
                .put("username", "player1").put("sessionid", "s1").put("bound", true)));
        floatView.setShowHint(true);
        floatView.setFloatShown(false);
        assertFalse(floatView.handler.hasMessages(0));
    }

    @Test
    public void refreshReaddsTheBallWithTheCurrentLogo() {
        show(CwFloatPlace.right_bottom);
        ImageView logo = (ImageView) root.getChildAt(0);
        // The same ImageView is checked before and after refresh, so refresh updates the existing
        // logo from notice to plain once noticeRead is true.
        assertEquals(Res.DrawableRes.floatLogoNotice, shadowOf(logo.getDrawable()).getCreatedFromResId());
        AppConfig.noticeRead = true;
        floatView.refresh();
        ShadowLooper.idleMainLooper();
        assertTrue(root.isAttachedToWindow());
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals(Res.DrawableRes.floatLogo, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }
}
