/*
 * Exercises PlLoginActivity through the inherited helpers. open() gives the screen as activity and
 * view, fill enters and submits credentials, and loginCodes and logins record what the login
 * callback reported. Accounts and phone bindings are seeded into the CwRoutes stub tables before
 * each flow, and saved prefs are written before open(). The test then checks form errors, toasts,
 * prefs, stored login info and whether the screen finishes. The retrieve() and reset() helpers
 * follow the password-recovery chain: RetrieveActivity, then MailResetPwdActivity, each built from
 * the intent the previous screen started.
 */
package com.cw.platform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.cw.platform.account.RecoverFormView;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.util.AppConfig;
import com.cw.platform.view.ResetPwdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.CwRoutes;

/** The account login screen as a player uses it. */
@RunWith(RobolectricTestRunner.class)
public class PlLoginActivityTest extends LoginScreenTestBase {
    /**
     * Set by retrieve() so that reset() can check that this screen finished and read the intent it
     * started.
     */
    private RetrieveActivity retrieve;

    @Test
    public void savedLoginFillsTheForm() {
        // Written before open(), because the assertions expect both fields filled as soon as the
        // screen is built.
        prefs().saveString("username", "player1");
        prefs().saveString("password", "secret1");
        open();
        assertEquals("player1", view.getAccountEt().getText().toString());
        assertEquals("secret1", view.getPwdEt().getText().toString());
    }

    @Test
    public void validationPutsItsMessageInTheAccountOrPasswordRow() {
        open();
        // Each row gives the account, the password, the row that should show the error and its
        // expected text. The rows cover an empty value, one under six characters, and passwords
        // outside letters, digits and underscore: a hyphen, and six CJK characters that pass the
        // length check but fail the character check.
        String[][] cases = {
                {"", "secret1", "account", "账号不能为空"},
                {"abc", "secret1", "account", "账号长度不能少于6位"},
                {"player1", "", "password", "密码不能为空"},
                {"player1", "abc", "password", "密码长度不能少于6位"},
                {"player1", "secret-1", "password", "密码只能由字母、数字和下划线组成"},
                {"player1", "密码密码密码", "password", "密码只能由字母、数字和下划线组成"},
        };
        for (String[] c : cases) {
            fill(view, c[0], c[1]);
            // Exactly one error row shows. The other must be INVISIBLE rather than GONE, so it
            // still keeps its place in the layout.
            boolean accountRow = c[2].equals("account");
            assertEquals(c[0] + "/" + c[1], accountRow ? View.VISIBLE : View.INVISIBLE,
                    view.getAccountErrorTv().getVisibility());
            assertEquals(accountRow ? View.INVISIBLE : View.VISIBLE, view.getPwdErrorTv().getVisibility());
            assertEquals(c[3], (accountRow ? view.getAccountErrorTv() : view.getPwdErrorTv()).getText().toString());
        }
        // No invalid case reached the login callback, so a failed check stops the request from
        // being sent.
        assertTrue(loginCodes.isEmpty());
    }

    @Test
    public void goodLoginSavesStoresReportsAndCloses() throws Exception {
        // The stub server knows only the accounts seeded here. The array holds the password and a
        // mail address, and the mail address is what the recovery tests use.
        CwRoutes.ACCOUNTS.put("player2", new String[]{"secret22", "p2@example.com"});
        open();
        fill(view, "player2", "secret22");
        // Login completes off the test thread, so await polls until the callback has recorded a
        // code.
        await(() -> !loginCodes.isEmpty());
        assertEquals(110, (int) loginCodes.get(0));
        assertEquals("player2", logins.get(0).getUsername());
        assertEquals("player2", logins.get(0).getOpenId());
        // The token handed to the game must be the same one AccountManager stored for the session.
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
        // Unchecking the box clears the saved password at once, before any login is attempted.
        view.getAccountCb().setChecked(false);
        assertEquals("", prefs().getString("password", "x"));
        fill(view, "player3", "secret33");
        await(() -> !loginCodes.isEmpty());
        assertEquals("player3", prefs().getString("username", ""));
        // The username is still saved after a good login, but the password stays empty while the
        // box is unchecked.
        assertEquals("", prefs().getString("password", "x"));
    }

    @Test
    public void failuresShowTheServersMessageOrTheCodesMessage() throws Exception {
        CwRoutes.ACCOUNTS.put("player4", new String[]{"secret44", "p4@example.com"});
        prefs().saveString("password", "secret44");
        open();
        // With a wrong password, the server's message is shown as a toast. The typed and saved
        // passwords are cleared, and no token is stored.
        fill(view, "player4", "wrong44");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", view.getPwdEt().getText().toString());
        assertEquals("", prefs().getString("password", "x"));
        assertTrue(AccountManager.getLoginInfo(activity).getToken().isEmpty());

        // Nothing listens on port 1 of localhost, so the request fails before reaching any server
        // and the client's own network message is shown.
        AppConfig.serverUrl = "http://127.0.0.1:1/";
        fill(view, "player4", "secret44");
        // Waiting for a count of two is required because the first failure's toast would otherwise
        // still satisfy a check on the latest toast.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Unlike a rejected password, a network failure keeps what was typed, and it neither
        // reports to the callback nor closes the screen.
        assertEquals("secret44", view.getPwdEt().getText().toString());
        assertTrue(loginCodes.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backReportsCancelAndForgotOpensRetrieveWhoseLeftButtonCloses() {
        // The left button closes only the retrieve screen, so the login screen is still open to
        // handle back.
        retrieve().getLeftBtn().performClick();
        assertTrue(retrieve.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back reports 103 with null login info and then closes the login screen.
        assertEquals(103, (int) loginCodes.get(0));
        assertEquals(null, logins.get(0));
        assertTrue(activity.isFinishing());
    }

    /** Opens the find-password screen from the login screen's link. */
    private RecoverFormView retrieve() {
        open();
        view.getForgetPwdTv().performClick();
        // The retrieve screen is started by an intent rather than built directly. The intent is
        // captured so its target can be checked, and then it is used to build the screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RetrieveActivity.class.getName(), intent.getComponent().getClassName());
        retrieve = Robolectric.buildActivity(RetrieveActivity.class, intent).setup().get();
        return (RecoverFormView) content(retrieve);
    }

    /**
     * The recovery form shows all its messages, whether about the phone, the mail or the code, in
     * the password error row, so one reader serves every check.
     */
    private static String tip(RecoverFormView form) {
        return form.getPwdErrorTv().getText().toString();
    }

    /** Submits the code, then sets the new password on the screen that opens. */
    private MailResetPwdActivity reset(RecoverFormView form, String code, String password) throws Exception {
        // Submitting the code must finish RetrieveActivity and start MailResetPwdActivity. Both
        // password fields get the same value so that the reset request is sent.
        form.getCodeEt().setText(code);
        form.getSureBtn().performClick();
        assertTrue(retrieve.isFinishing());
        MailResetPwdActivity reset = Robolectric.buildActivity(MailResetPwdActivity.class,
                shadowOf(retrieve).getNextStartedActivity()).setup().get();
        ResetPwdView resetView = (ResetPwdView) content(reset);
        resetView.getNewPwdEt().setText(password);
        resetView.getRenewPwdEt().setText(password);
        click(resetView.getSureBtn());
        return reset;
    }

    @Test
    public void forgotPasswordByPhoneSetsTheNewPasswordForTheNextLogin() throws Exception {
        CwRoutes.ACCOUNTS.put("player7", new String[]{"secret77", "p7@example.com"});
        // The phone is bound to player7 so that a code request by phone finds the account. The
        // code the stub issues is then read back from MAIL_CODES, keyed by username.
        CwRoutes.PHONES.put("13800000007", "player7");
        RecoverFormView form = retrieve();
        form.getPhoneEt().setText("13800000007");
        form.getCodeBtn().performClick();
        await(() -> "验证码已发送，请查收".equals(tip(form)));
        reset(form, CwRoutes.MAIL_CODES.get("player7"), "newpass7");
        await(() -> MailResetPwdActivityTest.resultDialogShown());
        // After the reset, the old password is refused and the new one logs in.
        open();
        fill(view, "player7", "secret77");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        fill(view, "player7", "newpass7");
        await(() -> !loginCodes.isEmpty());
        assertEquals(110, (int) loginCodes.get(0));
        assertEquals("player7", logins.get(0).getUsername());
    }

    @Test
    public void retrieveShowsInputAndPlatformErrorsAndAWrongMailCodeFails() throws Exception {
        CwRoutes.ACCOUNTS.put("player8", new String[]{"secret88", "p8@example.com"});
        RecoverFormView form = retrieve();
        // A seven-digit number is rejected locally with no await. An unbound but well-formed
        // number needs a server reply, so that check awaits.
        form.getPhoneEt().setText("1380013");
        form.getCodeBtn().performClick();
        assertEquals("手机号码格式不正确", tip(form));
        form.getPhoneEt().setText("13900000008");
        form.getCodeBtn().performClick();
        await(() -> "该手机号码或邮箱未绑定账号".equals(tip(form)));
        form.getOtherTv().performClick(); // by mail
        form.getPhoneEt().setText("p8@example.com");
        // Submitting before any code has been requested is refused on the form itself.
        form.getSureBtn().performClick();
        assertEquals("请先获取验证码", tip(form));
        form.getCodeBtn().performClick();
        await(() -> "验证码已发送，请查收".equals(tip(form)));
        // "00000" is not the code the stub issued, so the server rejects it and the reset screen
        // stays open.
        MailResetPwdActivity reset = reset(form, "00000", "newpass8");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("邮件验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
    }
}
