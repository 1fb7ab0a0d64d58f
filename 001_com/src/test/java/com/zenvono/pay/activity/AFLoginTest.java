/*
 * Drives AFLogin as a host app would, through ZenvoNoPaySDK.login, and records every callback in
 * results. The tests cover these parts of the login flow: the offer to use a saved account and the
 * automatic login that follows, the answers other than success, the download link, and the links
 * to find a password, register and unbind. Accounts, sent codes and sent passwords live in
 * ZenvonoRoutes, and failures are forced through the busyLogins counter or through an unreachable
 * Config.baseUrl. Several checks rely on AccountStore and the "zenvono" preferences that a login
 * writes.
 */
package com.zenvono.pay.activity;

import static com.cw.platform.activity.CwServerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvono.pay.Config;
import com.zenvono.pay.ZenvoNoPaySDK;
import com.zenvono.pay.db.AccountStore;
import com.zenvono.pay.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.ZenvonoGiftRoutes;
import stubserver.ZenvonoRoutes;

public class AFLoginTest extends ScreenTestBase {

    /**
     * Each success adds "uid/uuid/ucid" and each failure adds "failure", so the tests compare the
     * list's toString.
     */
    private final List<String> results = new ArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // alice/pw1 exists on the server for the saved-account tests.
        ZenvonoRoutes.put("alice", "pw1", "", "");
        // bindtime starts at 99 so the first test can see a login reset it to 0.
        app.getSharedPreferences("zenvono", Context.MODE_PRIVATE).edit().putLong("bindtime", 99L).commit();
    }

    /** The host's login start opens the screen with the host's callback. */
    private AFLogin open() {
        // The SDK needs a host activity. It starts AFLogin through an intent, which is captured
        // and built here so the screen runs with the callback above.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZenvoNoPaySDK.getInstance().login(host, new ZenvoNoPaySDK.LoginCallback() {
            @Override
            public void onLoginSuccess(String uid, String uuid, String ucid) {
                results.add(uid + "/" + uuid + "/" + ucid);
            }

            @Override
            public void onLoginFailure() {
                results.add("failure");
            }
        });
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(AFLogin.class, intent).setup().get();
    }

    /** Opens the screen with alice's account saved and answers the offer to use it. */
    private AFLogin openOffering(int button) {
        // A saved account makes the screen open with an offer to use it. The dialog button chooses
        // the answer, and idling runs what the click posts.
        AccountStore.get(app).save(new UserInfo("alice", "pw1"));
        AFLogin login = open();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return login;
    }

    /** The player types an account on the form and logs in. */
    private static void type(AFLogin login, String name, String password) {
        login.nameInput.setText(name);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
    }

    /** The text of the login-failure dialog shown last, or "" while another dialog is the last. */
    private static String errorText(AFLogin login) {
        // The error status view is looked up inside the latest dialog; a dialog without it yields
        // "".
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TextView status = dialog == null ? null : (TextView) view(login, dialog.getWindow().getDecorView(), "loginfail_status");
        return status == null ? "" : status.getText().toString();
    }

    @Test
    public void savedAccountIsOfferedAndLogsInByItselfThenIsStored() throws Exception {
        AFLogin login = openOffering(DialogInterface.BUTTON_POSITIVE);
        assertEquals("alice", login.nameInput.getText().toString());

        // Two seconds of main-looper time start the automatic login with the offered account.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await(() -> login.isFinishing());

        // The callback gets uid alice, uuid "uuid-alice" and ucid 1000 from the server. The ucid
        // is also kept in the SDK's user info.
        assertEquals("[alice/uuid-alice/1000]", results.toString());
        assertEquals("1000", ZenvoNoPaySDK.getInstance().getUserInfo().getUcid());
        assertEquals(0L, app.getSharedPreferences("zenvono", Context.MODE_PRIVATE).getLong("bindtime", -1));
        // The progress dialog is closed once the login completes.
        assertFalse(login.progressDialog.isShowing());
    }

    @Test
    public void typingStopsTheAutoLoginAndTheButtonSendsTheTypedAccount() throws Exception {
        AFLogin login = openOffering(DialogInterface.BUTTON_POSITIVE);
        ZenvonoRoutes.put("carol", "pw3", "", "");
        // Typing during the wait cancels the automatic login: three seconds pass and its progress
        // dialog never shows.
        login.nameInput.setText("carol");
        login.passwordInput.setText("pw3");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getShownDialogs().contains(login.progressDialog));

        login.loginButton.performClick();
        await(() -> login.isFinishing());
        assertEquals("[carol/uuid-carol/1000]", results.toString());
        // The login stores the typed account, so the last saved password becomes pw3.
        assertEquals("pw3", AccountStore.get(app).getLast().password);
    }

    @Test
    public void answersOtherThanSuccess() throws Exception {
        // the saved account declined: an empty form, no login by itself
        AFLogin login = openOffering(DialogInterface.BUTTON_NEGATIVE);
        // Declining the offer leaves the form empty, and no login starts even after three seconds.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("", login.nameInput.getText().toString());
        assertFalse(ShadowDialog.getShownDialogs().contains(login.progressDialog));
        // code 1: retried twice, then the network error
        ZenvonoGiftRoutes.busyLogins = 3;
        login.nameInput.setText("alice");
        login.passwordInput.setText("pw1");
        login.loginButton.performClick();
        await(() -> !errorText(login).isEmpty());
        assertEquals("网络连接错误,请检查您的网络", errorText(login));
        assertEquals(0, login.loginAttempts);
        assertEquals(0, ZenvonoGiftRoutes.busyLogins);

        // another code: its message; "re-enter" clears the password
        login.passwordInput.setText("nope");
        login.loginButton.performClick();
        await(() -> errorText(login).startsWith("操作失败"));
        assertEquals("操作失败：密码错误", errorText(login));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        view(login, dialog.getWindow().getDecorView(), "loginfail_input").performClick();
        assertEquals("", login.passwordInput.getText().toString());
        assertFalse(dialog.isShowing());
        assertTrue(results.isEmpty());

        // a failed request: the button comes back and the host hears the failure
        Config.baseUrl = "http://127.0.0.1:1/";
        login.loginButton.performClick();
        assertFalse(login.loginButton.isClickable());
        await(() -> !results.isEmpty());
        assertEquals("[failure]", results.toString());
        assertTrue(login.loginButton.isClickable());
        assertFalse(login.progressDialog.isShowing());
    }

    @Test
    public void downloadLinkChecksTheNetworkDownloadsAndInstalls() throws Exception {
        AFLogin login = open();
        View link = view(login, login.getWindow().getDecorView(), "btn_update");
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the link only shows a toast and starts no download.
        shadowOf(cm).setActiveNetworkInfo(null);
        link.performClick();
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(network);
        // A path the server does not serve gives a start toast and then a failure toast, and the
        // link becomes clickable again.
        Config.downloadUrl = server.baseUrl() + "download/none.apk";
        link.performClick();
        assertEquals("下载开始", ShadowToast.getTextOfLatestToast());
        await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(link.isClickable());

        // A good download ends by starting an install intent with the package-archive MIME type.
        // Its file holds the bytes the server sent.
        Config.downloadUrl = server.baseUrl() + ZenvonoGiftRoutes.DOWNLOAD_PATH.substring(1);
        link.performClick();
        await(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("stand-in client package", new String(java.nio.file.Files.readAllBytes(
                new File(install.getData().getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void findPasswordSendsANewOneThatLogsIn() throws Exception {
        // dave's account has an email, so it can be found by that address.
        ZenvonoRoutes.put("dave", "pw4", "dave@mail.cn", "");
        AFLogin login = open();
        type(login, "dave", "forgot");
        await(() -> errorText(login).startsWith("操作失败"));
        // The failure dialog's find button opens AFMissPass.
        view(login, ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), "loginfail_find").performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(AFMissPass.class.getName(), intent.getComponent().getClassName());
        AFMissPass find = Robolectric.buildActivity(AFMissPass.class, intent).setup().get();
        // An empty field is rejected before any request is made.
        find.findButton.performClick();
        assertEquals("请输入绑定的手机号或邮箱", ShadowToast.getTextOfLatestToast());
        find.accountInput.setText("nobody@mail.cn");
        find.findButton.performClick();
        // An unknown address gets the server's error, and the screen stays open.
        awaitAnswer(find.progressDialog);
        assertEquals("操作失败：账号不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(find.isFinishing());

        // The padded address is trimmed before sending. Success shows where the new password went
        // and closes the screen.
        find.accountInput.setText(" dave@mail.cn ");
        find.findButton.performClick();
        awaitAnswer(find.progressDialog);
        assertEquals("新密码已发送到dave@mail.cn", ShadowToast.getTextOfLatestToast());
        assertTrue(find.isFinishing());
        // The new password sent by the server logs in through the same login screen.
        type(login, "dave", ZenvonoRoutes.sentPasswords.get("dave@mail.cn"));
        await(() -> login.isFinishing());
        assertEquals("[dave/uuid-dave/1000]", results.toString());
    }

    @Test
    public void registerLinkOpensRegistrationAndTheNewAccountLogsIn() throws Exception {
        AFLogin login = open();
        login.registerLink.performClick();
        AFRegister register = Robolectric.buildActivity(AFRegister.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Registration goes through the email form; the new account then logs in with the email as
        // its uid.
        register.switchToEmailLink.performClick();
        register.emailInput.setText("eve@mail.cn");
        register.passwordInput.setText("secret5");
        register.emailRegisterButton.performClick();
        awaitAnswer(register.progressDialog);
        assertTrue(register.isFinishing());
        type(login, "eve@mail.cn", "secret5");
        await(() -> login.isFinishing());
        assertEquals("[eve@mail.cn/uuid-eve@mail.cn/1000]", results.toString());
    }

    @Test
    public void unbindWithANewUsernameRenamesTheSavedAccount() throws Exception {
        // fay's uid is her email, so the unbind screen asks for a new username.
        ZenvonoRoutes.put("fay@mail.cn", "pw6", "fay@mail.cn", "");
        AFLogin login = open();
        type(login, "fay@mail.cn", "pw6");
        await(() -> login.isFinishing());
        AFUnBoundEmail unbind = Robolectric.buildActivity(AFUnBoundEmail.class, new Intent().putExtra("way", "email"))
                .setup().get();
        unbind.getCodeButton.performClick();
        awaitAnswer(unbind.progressDialog);
        unbind.codeInput.setText(ZenvonoRoutes.sentCodes.get("fay@mail.cn"));
        ((EditText) unbind.findViewByName(unbind.getWindow().getDecorView(), "et_user")).setText("fayfay");
        unbind.submitButton.performClick();
        awaitAnswer(unbind.progressDialog);

        // The reopened screen offers the saved account, now under fayfay. Accepting it and letting
        // three seconds pass logs in with the new name, which the second result shows.
        AFLogin again = open();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        await(() -> again.isFinishing());
        assertEquals("[fay@mail.cn/uuid-fay@mail.cn/1000, fayfay/uuid-fayfay/1001]", results.toString());
    }
}
