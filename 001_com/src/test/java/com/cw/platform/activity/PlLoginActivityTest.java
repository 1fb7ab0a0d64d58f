package com.cw.platform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cw.platform.account.RecoverFormView;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.update.LoginView;
import com.cw.platform.util.AppConfig;
import com.cw.platform.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.CwRoutes;

/** Job 2: the account login screen as a player uses it. */
@RunWith(RobolectricTestRunner.class)
public class PlLoginActivityTest extends CwServerTest {
    private PlLoginActivity activity;
    private LoginView view;

    private void open() {
        activity = Robolectric.buildActivity(PlLoginActivity.class).setup().get();
        view = (LoginView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void login(String username, String password) {
        view.getAccountEt().setText(username);
        view.getPwdEt().setText(password);
        view.getLoginBtn().performClick();
    }

    private SharedPrefs prefs() {
        return SharedPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedLoginFillsTheForm() {
        prefs().saveString("username", "player1");
        prefs().saveString("password", "secret1");
        open();
        assertEquals("player1", view.getAccountEt().getText().toString());
        assertEquals("secret1", view.getPwdEt().getText().toString());
    }

    @Test
    public void validationPutsItsMessageInTheAccountOrPasswordRow() {
        open();
        String[][] cases = {
                {"", "secret1", "account", "账号不能为空"},
                {"abc", "secret1", "account", "账号长度不能少于6位"},
                {"player1", "", "password", "密码不能为空"},
                {"player1", "abc", "password", "密码长度不能少于6位"},
                {"player1", "secret-1", "password", "密码只能由字母、数字和下划线组成"},
                {"player1", "密码密码密码", "password", "密码只能由字母、数字和下划线组成"},
        };
        for (String[] c : cases) {
            login(c[0], c[1]);
            boolean accountRow = c[2].equals("account");
            assertEquals(c[0] + "/" + c[1], accountRow ? View.VISIBLE : View.INVISIBLE,
                    view.getAccountErrorTv().getVisibility());
            assertEquals(accountRow ? View.INVISIBLE : View.VISIBLE, view.getPwdErrorTv().getVisibility());
            assertEquals(c[3], (accountRow ? view.getAccountErrorTv() : view.getPwdErrorTv()).getText().toString());
        }
        assertTrue(loginCodes.isEmpty());
    }

    @Test
    public void goodLoginSavesStoresReportsAndCloses() throws Exception {
        CwRoutes.ACCOUNTS.put("player2", new String[]{"secret22", "p2@example.com"});
        open();
        login("player2", "secret22");
        await(() -> !loginCodes.isEmpty());
        assertEquals(110, (int) loginCodes.get(0));
        assertEquals("player2", logins.get(0).getUsername());
        assertEquals("player2", logins.get(0).getOpenId());
        assertEquals(AccountManager.getLoginInfo(activity).getToken(), logins.get(0).getToken());
        assertFalse(logins.get(0).getToken().isEmpty());
        assertEquals("player2", prefs().getString("username", ""));
        assertEquals("secret22", prefs().getString("password", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uncheckingRememberClearsTheSavedPasswordAndKeepsTheNextOneUnsaved() throws Exception {
        CwRoutes.ACCOUNTS.put("player3", new String[]{"secret33", "p3@example.com"});
        prefs().saveString("password", "secret33");
        open();
        view.getAccountCb().setChecked(false);
        assertEquals("", prefs().getString("password", "x"));
        login("player3", "secret33");
        await(() -> !loginCodes.isEmpty());
        assertEquals("player3", prefs().getString("username", ""));
        assertEquals("", prefs().getString("password", "x"));
    }

    @Test
    public void failuresShowTheServersMessageOrTheCodesMessage() throws Exception {
        CwRoutes.ACCOUNTS.put("player4", new String[]{"secret44", "p4@example.com"});
        prefs().saveString("password", "secret44");
        open();
        login("player4", "wrong44");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", view.getPwdEt().getText().toString());
        assertEquals("", prefs().getString("password", "x"));
        assertTrue(AccountManager.getLoginInfo(activity).getToken().isEmpty());

        AppConfig.serverUrl = "http://127.0.0.1:1/";
        login("player4", "secret44");
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("secret44", view.getPwdEt().getText().toString());
        assertTrue(loginCodes.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backReportsCancelAndForgotOpensRetrieveWhoseLeftButtonCloses() {
        open();
        view.getForgetPwdTv().performClick();
        Intent retrieve = shadowOf(activity).getNextStartedActivity();
        assertEquals(RetrieveActivity.class.getName(), retrieve.getComponent().getClassName());
        RetrieveActivity retrieveActivity = Robolectric.buildActivity(RetrieveActivity.class, retrieve).setup().get();
        ((RecoverFormView) ((ViewGroup) retrieveActivity.findViewById(android.R.id.content)).getChildAt(0))
                .getLeftBtn().performClick();
        assertTrue(retrieveActivity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(103, (int) loginCodes.get(0));
        assertEquals(null, logins.get(0));
        assertTrue(activity.isFinishing());
    }
}
