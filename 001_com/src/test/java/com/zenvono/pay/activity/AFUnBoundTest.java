/*
 * Drives the two unbind screens, AFUnBoundEmail and AFUnBoundPhone. Each opens with a "way" extra
 * and logs in a user first, so the tests can check how unbinding changes that UserInfo. A code is
 * requested from ZenvonoRoutes, read back from sentCodes and submitted. Main-looper time is
 * advanced to watch the resend countdown, and the activity controller is kept so the screen can be
 * destroyed.
 */
package com.zenvono.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zenvono.pay.entity.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ZenvonoRoutes;

public class AFUnBoundTest extends ScreenTestBase {

    /**
     * Returns the controller rather than the activity so a test can run the rest of the lifecycle.
     */
    private static <T extends BaseActivity> ActivityController<T> open(Class<T> type, String way) {
        return Robolectric.buildActivity(type, new Intent().putExtra("way", way)).setup();
    }

    private static View view(BaseActivity screen, String name) {
        return screen.findViewByName(screen.getWindow().getDecorView(), name);
    }

    @Test
    public void unbindEmailSendsTheCodeCountsDownAndUnbinds() throws Exception {
        // The uid equals the email, and on this screen the username field is shown.
        UserInfo user = logIn("me@mail.cn", "me@mail.cn", "13800138000");
        ActivityController<AFUnBoundEmail> controller = open(AFUnBoundEmail.class, "email");
        AFUnBoundEmail screen = controller.get();
        assertEquals("me@mail.cn", screen.emailInput.getText().toString());
        assertFalse(screen.emailInput.isEnabled());
        assertTrue(view(screen, "et_user").isShown());

        screen.getCodeButton.performClick();
        awaitAnswer(screen.progressDialog);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // One second after the code is sent, the button shows the resend countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.getCodeButton.getText().toString().startsWith("重新发送("));

        // An empty code is rejected before the username is checked.
        screen.submitButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        screen.codeInput.setText(ZenvonoRoutes.sentCodes.get("me@mail.cn"));
        EditText userName = (EditText) view(screen, "et_user");
        // "short" has 5 characters and fails the 6-to-20 rule; "newname1" has 8 and passes.
        userName.setText("short");
        screen.submitButton.performClick();
        assertEquals("用户名为长度6到20位数字或字母组合", ShadowToast.getTextOfLatestToast());
        userName.setText("newname1");
        screen.submitButton.performClick();
        awaitAnswer(screen.progressDialog);
        // Unbinding clears the email and renames the uid on the same UserInfo object.
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", user.getEmail());
        assertEquals("newname1", user.getUid());
        assertTrue(screen.isFinishing());

        // leaving cancels the countdown: the button never comes back
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(screen.getCodeButton.getText().toString().startsWith("重新发送("));
    }

    @Test
    public void unbindPhoneHidesTheUsernameAndChecksByWay() throws Exception {
        UserInfo user = logIn("player01", "me@mail.cn", "13800138000");
        AFUnBoundPhone screen = open(AFUnBoundPhone.class, "phone").get();
        assertEquals("13800138000", screen.phoneInput.getText().toString());
        // The phone screen hides the username hint, field and divider, so the uid stays player01.
        for (String name : new String[] {"tv_hint", "et_user", "line_two"}) {
            assertEquals(View.GONE, view(screen, name).getVisibility());
        }

        screen.getCodeButton.performClick();
        awaitAnswer(screen.progressDialog);
        screen.codeInput.setText(ZenvonoRoutes.sentCodes.get("13800138000"));
        screen.submitButton.performClick();
        awaitAnswer(screen.progressDialog);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", user.getPhoneNum());
        assertEquals("player01", user.getUid());

        // the way decides the check; an empty field is ignored
        screen = open(AFUnBoundPhone.class, "email").get();
        screen.phoneInput.setText("13800138000");
        screen.getCodeButton.performClick();
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        screen = open(AFUnBoundPhone.class, "phone").get();
        // Toasts are cleared so that a null latest toast proves empty fields were ignored without
        // any message.
        ShadowToast.reset();
        screen.getCodeButton.performClick();
        screen.submitButton.performClick();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(screen.progressDialog.isShowing());
    }
}
