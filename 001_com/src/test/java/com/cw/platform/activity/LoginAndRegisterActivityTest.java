/*
 * Drives the login-and-register dialog, whose tabs are child activities read through
 * getCurrentActivity, against CwServerTest's stub server. A test picks the starting tab through
 * saved credentials in prefs, a saved instance state or the active extra. It then follows
 * auto-login and its failures, closing the dialog, entering the game and registering. Static state
 * that outlives one activity (ActivityHelper's listener list and the DatabaseHelper instance) is
 * reset before each test, and a dialog still alive is destroyed after it. Tab hosting relies on
 * the RealTabs shadows named in @Config.
 */
package com.cw.platform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

import com.cw.platform.account.AccountLoginView;
import com.cw.platform.db.DatabaseHelper;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.manager.ActivityHelper;
import com.cw.platform.manager.ScreenOffReceiver;
import com.cw.platform.update.LoginView;
import com.cw.platform.util.AppConfig;
import com.cw.platform.util.Res;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import robohost.RealTabs;

/** The login-and-register dialog with its tabs, and entering the game. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Group.class, RealTabs.NoSandbox.class})
public class LoginAndRegisterActivityTest extends CwServerTest {
    // Kept so tests can save state and destroy the dialog themselves; each open replaces it, so
    // closeDialog only tears down the latest dialog.
    private ActivityController<LoginAndRegisterActivity> controller;
    private LoginAndRegisterActivity activity;

    @Before
    public void resetState() {
        ((List<?>) ReflectionHelpers.getStaticField(ActivityHelper.class, "listeners")).clear();
        // Nulled so the next use cannot reuse an instance made during an earlier test.
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "instance", null);
    }

    @After
    public void closeDialog() {
        // Skips a dialog the test already destroyed; otherwise pause, stop and destroy run, which
        // also unregisters its screen-off receiver.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    // These are the credentials auto-login reads on open; empty strings count as no saved account.
    private void saveAccount(String username, String password) {
        prefs().saveString("username", username);
        prefs().saveString("password", password);
    }

    // A non-null savedState restores an earlier dialog's tab. A null active leaves the extra out,
    // so the dialog picks its tab from the stored account.
    private void open(Bundle savedState, String active) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginAndRegisterActivity.class);
        if (active != null) {
            intent.putExtra(LoginAndRegisterActivity.EXTRA_ACTIVE_KEY, active);
        }
        controller = Robolectric.buildActivity(LoginAndRegisterActivity.class, intent);
        activity = savedState == null ? controller.setup().get() : controller.setup(savedState).get();
    }

    // The child activity the tab host is showing.
    private Activity tab() {
        return activity.getCurrentActivity();
    }

    private AccountLoginView accountView() {
        return (AccountLoginView) content(tab());
    }

    // A label counts as highlighted only when its text colour exactly equals this ARGB value; any
    // other colour reads false.
    private boolean highlighted(int textId) {
        return activity.<TextView>findViewById(textId).getCurrentTextColor() == 0xFFFEEA11;
    }

    // Searches every dialog shown so far for the first AlertDialog whose message equals the text,
    // and returns null if there is none. Earlier dialogs stay in the list, so an alert that
    // already appeared is still found.
    private static AlertDialog alert(String message) {
        return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && message.equals(shadowOf((AlertDialog) d).getMessage().toString())).findFirst().orElse(null);
    }

    @Test
    public void withoutASavedAccountTheRegisterTabIsHighlightedAndTheRowsSwitchTabs() {
        // With no saved account and no extra, the dialog starts on the register tab.
        open(null, null);
        assertTrue(tab() instanceof RegisterActivity);
        assertTrue(highlighted(Res.IdRes.register_tab_text));
        activity.findViewById(Res.IdRes.account_tab_layout).performClick();
        // The exact class is compared, not instanceof, so a subclass of the login tab would not
        // pass.
        assertEquals(PlLoginActivity.class, tab().getClass());
        assertTrue(highlighted(Res.IdRes.account_tab_text));
        assertFalse(highlighted(Res.IdRes.register_tab_text));
        activity.findViewById(Res.IdRes.register_tab_layout).performClick();
        assertTrue(tab() instanceof RegisterActivity);

        // the current tab is saved and restored
        activity.findViewById(Res.IdRes.account_tab_layout).performClick();
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // The account tab is stored as index 0 under the key tab. Reopening with this bundle lands
        // on it even though no account is saved.
        assertEquals(0, state.getInt("tab"));
        controller.pause().stop().destroy();
        open(state, null);
        assertEquals(PlLoginActivity.class, tab().getClass());
        assertTrue(highlighted(Res.IdRes.account_tab_text));

        // intent_active also asks for the register tab
        controller.pause().stop().destroy();
        // A saved account alone leads to the account side, but the register extra overrides it,
        // and the register form's account field stays empty.
        saveAccount("player1", "secret1");
        open(null, "register");
        assertTrue(tab() instanceof RegisterActivity);
        assertTrue(highlighted(Res.IdRes.register_tab_text));
        assertEquals("", ((RegisterActivity) tab()).loginView.getAccountEt().getText().toString());
    }

    @Test
    public void autoLoginStoresTheLoginSavesTheAccountFileAndShowsTheAccountTab() throws Exception {
        // Saved credentials start auto-login against the stub server; the tab changes later, hence
        // the await.
        saveAccount("player1", "secret1");
        open(null, null);
        await(() -> tab() instanceof AccountActivity);
        assertFalse(AccountManager.getLoginInfo(activity).getSessionId().isEmpty());
        assertEquals("player1", accountView().getAccountTv().getText().toString());
        assertTrue(highlighted(Res.IdRes.account_tab_text));
        controller.pause().stop().destroy();

        // the account file fills saved credentials that are missing
        saveAccount("", "");
        // Prefs are empty and the cached login is gone, yet both values are back by the time open
        // returns, before the login finishes.
        AccountManager.clearCache(activity);
        open(null, null);
        assertEquals("player1", prefs().getString("username", ""));
        assertEquals("secret1", prefs().getString("password", ""));
        await(() -> tab() instanceof AccountActivity);

        // with a session the dialog opens on the account tab and logs in no more
        controller.pause().stop().destroy();
        // With the server stopped a new login could not succeed, so reaching AccountActivity at
        // once shows the stored session is used without a request.
        server.stop();
        open(null, null);
        assertTrue(tab() instanceof AccountActivity);
        assertTrue(LoginAndRegisterActivity.autoLoginChecked);
    }

    @Test
    public void autoLoginErrorsAlert() throws Exception {
        // The stub server refuses this password; the dialog then empties the saved password and
        // falls back to the login tab with the account label highlighted.
        saveAccount("player1", "wrong1");
        open(null, null);
        await(() -> alert("账号或密码错误") != null);
        assertEquals("", prefs().getString("password", "x"));
        assertEquals(PlLoginActivity.class, tab().getClass());
        assertTrue(highlighted(Res.IdRes.account_tab_text));
        controller.pause().stop().destroy();

        saveAccount("player1", "secret1");
        // An unreachable address gives the network alert instead, and in that case the saved
        // password is kept.
        AppConfig.serverUrl = "http://127.0.0.1:1/";
        open(null, null);
        await(() -> alert("网络连接失败，请稍后重试") != null);
        assertEquals("secret1", prefs().getString("password", ""));
        assertEquals(PlLoginActivity.class, tab().getClass());
    }

    @Test
    public void withoutInitItAlertsAndCloses() {
        // With init marked failed, only this alert shows; its positive button finishes the
        // activity once the main looper has been idled.
        AppConfig.initSuccess = false;
        open(null, null);
        AlertDialog alert = alert("平台初始化失败，请稍后重试");
        assertNotNull(alert);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonCancelsTheLoginAndTheScreenOffReceiverLivesWithTheDialog() {
        open(null, null);
        // One screen-off receiver is registered while the dialog lives and none after destroy.
        assertEquals(1L, screenOffReceivers());
        activity.findViewById(Res.IdRes.close_btn).performClick();
        // The close button reports code 103 with a null login to the lists CwServerTest collects.
        assertEquals(103, (int) loginCodes.get(0));
        assertNull(logins.get(0));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(0L, screenOffReceivers());
    }

    // Counts the receivers registered on the application that are ScreenOffReceiver instances with
    // ACTION_SCREEN_OFF in their filter.
    private static long screenOffReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().filter(w ->
                w.getBroadcastReceiver() instanceof ScreenOffReceiver
                        && w.getIntentFilter().hasAction(Intent.ACTION_SCREEN_OFF)).count();
    }

    @Test
    public void enterGameReportsTheLoginOnceThenSyncs() throws Exception {
        saveAccount("player1", "secret1");
        open(null, null);
        await(() -> tab() instanceof AccountActivity);
        Activity account = tab();
        // Pressing this button reports code 110 once, with the username and the stored token, and
        // finishes the account tab.
        accountView().getRegisterBtn().performClick();
        assertEquals(1, loginCodes.size());
        assertEquals(110, (int) loginCodes.get(0));
        assertEquals("player1", logins.get(0).getUsername());
        assertEquals(AccountManager.getLoginInfo(activity).getToken(), logins.get(0).getToken());
        assertTrue(account.isFinishing());
        String database = activity.getDatabasePath("cw_platform.db").getPath();
        // The login state does not reach the database file at once, so the test polls it until
        // player1's row has a non-empty session id.
        await(() -> savedState(database, "player1"));
        controller.pause().stop().destroy();

        // auto-login reported this session already
        open(null, null);
        assertTrue(tab() instanceof AccountActivity);
        accountView().getRegisterBtn().performClick();
        // The size staying at 1 shows that the second press reports nothing.
        assertEquals(1, loginCodes.size());
    }

    // Opens the database file read-only by path and returns true only if the username has a row
    // with a non-empty session_id. The cursor closes through try-with-resources before finally
    // closes the database.
    private static boolean savedState(String database, String username) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(database, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT session_id FROM login_state WHERE username = ?",
                new String[]{username})) {
            return cursor.moveToFirst() && !cursor.getString(0).isEmpty();
        } finally {
            db.close();
        }
    }

    @Test
    public void switchAccountDropsTheSessionAndForgotOpensRetrieve() throws Exception {
        saveAccount("player1", "secret1");
        open(null, null);
        await(() -> tab() instanceof AccountActivity);
        AccountLoginView view = accountView();
        // Forgot-password starts RetrieveActivity as a separate activity, read from the
        // application's queue of started activities.
        view.getForgetTv().performClick();
        assertEquals(RetrieveActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        // Switching account empties the stored session id and moves the dialog to the login tab.
        view.getChangeTv().performClick();
        assertTrue(AccountManager.getLoginInfo(activity).getSessionId().isEmpty());
        assertEquals(PlLoginActivity.class, tab().getClass());
    }

    /** Types on the register tab, which a new player meets first, and presses 注册. */
    private LoginView register(String username, String password) {
        // The form is returned so callers can read its error rows and button.
        LoginView form = (LoginView) content(tab());
        fill(form, username, password);
        return form;
    }

    @Test
    public void registerOnTheTabLogsTheNewAccountInAndClosesTheDialog() throws Exception {
        open(null, null);
        LoginView form = register("newbie1", "newpass1");
        // No account is saved, so the dialog is on the register tab: the button reads 注册 and the
        // forgot-password link is hidden.
        assertEquals("注册", form.getLoginBtn().getText().toString());
        assertFalse(form.getForgetPwdTv().isShown());
        // The login that follows registration completes later; its first report is code 110 with
        // the new account and its token, and the new credentials are saved to prefs.
        await(() -> !loginCodes.isEmpty());
        assertEquals(110, (int) loginCodes.get(0));
        assertEquals("newbie1", logins.get(0).getUsername());
        assertEquals(AccountManager.getLoginInfo(activity).getToken(), logins.get(0).getToken());
        assertEquals("newbie1", prefs().getString("username", ""));
        assertEquals("newpass1", prefs().getString("password", ""));
        assertTrue(tab().isFinishing());

        // the next time the saved new account logs in
        controller.pause().stop().destroy();
        // Clearing the cached login makes the next open auto-login with the saved newbie1
        // credentials.
        AccountManager.clearCache(activity);
        open(null, null);
        await(() -> tab() instanceof AccountActivity);
        assertEquals("newbie1", accountView().getAccountTv().getText().toString());
    }

    @Test
    public void registerShowsInputErrorsAndATakenName() throws Exception {
        open(null, null);
        LoginView form = register("", "");
        // Empty input fails on the device and shows in the account error row. A name the stub
        // server already holds gives a toast, reports nothing and leaves the tab open.
        assertEquals("账号不能为空", form.getAccountErrorTv().getText().toString());
        register("player1", "another1");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该账号已被注册", ShadowToast.getTextOfLatestToast());
        assertTrue(loginCodes.isEmpty());
        assertFalse(tab().isFinishing());
    }
}
