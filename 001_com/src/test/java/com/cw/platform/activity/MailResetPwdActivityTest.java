/*
 * Tests the mail-reset password activity, opened with username, mail and verification-code extras,
 * against CwServerTest's stub routes. Invalid new-password input is caught on the device and shown
 * in one of two error rows. A valid reset changes the stub account's password, empties the stored
 * mail code, sets or blanks the saved credentials and leads to the login dialog. Leaving by the
 * left button or by the back key both go to RetrieveActivity.
 */
package com.cw.platform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cw.platform.view.ResetPwdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.CwRoutes;

/** Setting a new password after the mail check. */
@RunWith(RobolectricTestRunner.class)
public class MailResetPwdActivityTest extends CwServerTest {
    private MailResetPwdActivity activity;
    private ResetPwdView view;

    /**
     * The activity reads the extras under these three keys; a null value is passed on unchanged.
     */
    private void open(String username, String mail, String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MailResetPwdActivity.class)
                .putExtra("intent_username", username).putExtra("intent_mail", mail)
                .putExtra("intent_validatecode", code);
        activity = Robolectric.buildActivity(MailResetPwdActivity.class, intent).setup().get();
        view = (ResetPwdView) content(activity);
    }

    /**
     * Both fields are overwritten on each call, so successive cases never carry input over.
     */
    private void submit(String newPwd, String again) throws InterruptedException {
        view.getNewPwdEt().setText(newPwd);
        view.getRenewPwdEt().setText(again);
        click(view.getSureBtn());
    }

    /** The dialog after the answer (the progress dialog is one too). */
    static boolean resultDialogShown() {
        // ProgressDialog extends AlertDialog, so the latest AlertDialog may be the waiting
        // spinner; only a dialog of another type means the answer arrived.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && !(dialog instanceof ProgressDialog);
    }

    @Test
    public void closesWithoutItsThreeExtras() {
        // A null code alone is enough for the activity to finish at once.
        open("player5", "p5@example.com", null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordRulesShowInTheTwoErrorRows() throws Exception {
        open("player5", "p5@example.com", "123456");
        // Each case holds the new password, the repeat, the row that should show (new or again)
        // and its text. For example abc/abc shows the length error in the new row while the repeat
        // row is hidden.
        String[][] cases = {
                {"", "", "new", "新密码不能为空"},
                {"abc", "abc", "new", "新密码长度不能少于6位"},
                {"secret55", "", "again", "请再次输入新密码"},
                {"secret55", "secret56", "again", "两次输入的新密码不一致"},
                {"密码密码密码", "密码密码密码", "new", "新密码只能由字母、数字和下划线组成"},
        };
        for (String[] c : cases) {
            submit(c[0], c[1]);
            boolean newRow = c[2].equals("new");
            // The input under test labels a failing assertion. The idle row is INVISIBLE, not
            // GONE.
            assertEquals(c[0], newRow ? View.VISIBLE : View.INVISIBLE, view.getpwdErrorTv().getVisibility());
            assertEquals(newRow ? View.INVISIBLE : View.VISIBLE, view.getresetErrorTv().getVisibility());
            assertEquals(c[3], (newRow ? view.getpwdErrorTv() : view.getresetErrorTv()).getText().toString());
        }
    }

    @Test
    public void successClearsTheCodeKeepsTheAccountAndGoesToLogin() throws Exception {
        // The stub account's mail and code must match the extras for the server to accept the
        // reset.
        CwRoutes.ACCOUNTS.put("player5", new String[]{"secret5", "p5@example.com"});
        CwRoutes.MAIL_CODES.put("player5", "123456");
        prefs().saveString("mail_pwd_code", "123456");
        open("player5", "p5@example.com", "123456");
        submit("newpass5", "newpass5");
        await(() -> resultDialogShown());
        assertEquals("newpass5", CwRoutes.ACCOUNTS.get("player5")[0]);
        assertEquals("", prefs().getString("mail_pwd_code", "x"));
        assertEquals("player5", prefs().getString("username", ""));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("密码重置成功", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the button's handler run, which starts the login dialog and
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginAndRegisterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedSameAccountLosesItsPassword() throws Exception {
        CwRoutes.ACCOUNTS.put("player6", new String[]{"secret6", "p6@example.com"});
        CwRoutes.MAIL_CODES.put("player6", "654321");
        // The saved username differs only in case, yet it counts as the same account: its saved
        // password is blanked and the username is kept as it was saved.
        prefs().saveString("username", "Player6");
        prefs().saveString("password", "secret6");
        open("player6", "p6@example.com", "654321");
        submit("newpass6", "newpass6");
        await(() -> resultDialogShown());
        assertEquals("Player6", prefs().getString("username", ""));
        assertEquals("", prefs().getString("password", "x"));
    }

    @Test
    public void leftButtonAndBackOpenRetrieve() throws Exception {
        open("player5", "p5@example.com", "123456");
        click(view.getLeftBtn());
        assertEquals(RetrieveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        open("player5", "p5@example.com", "123456");
        // The back key is sent straight to onKeyDown and must act like the left button.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(RetrieveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
