/*
 * Drives AFRegister's phone and email forms against ZenvonoRoutes. Local checks show a toast and
 * make no request, while accepted input goes to the server through submit. The tests also cover
 * the links that switch forms, open the agreement and close the screen.
 */
package com.zenvono.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zenvono.pay.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.ZenvonoRoutes;

public class AFRegisterTest extends ScreenTestBase {

    private AFRegister open() {
        return Robolectric.buildActivity(AFRegister.class).setup().get();
    }

    /**
     * Clicks the button, then waits through the progress dialog until the server's answer has been
     * shown.
     */
    private void submit(AFRegister screen, View button) throws Exception {
        button.performClick();
        awaitAnswer(screen.progressDialog);
    }

    @Test
    public void phoneRegistrationChecksTheNumberAndSendsIt() throws Exception {
        AFRegister screen = open();
        // Rejected locally: a ten-digit number, and an eleven-digit number starting with 2.
        // Neither reaches the server.
        for (String bad : new String[] {"1380013800", "23800138000"}) {
            screen.phoneInput.setText(bad);
            screen.phoneRegisterButton.performClick();
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(ZenvonoRoutes.accounts.containsKey("23800138000"));
        // The padded number is trimmed, sent, and registered under its digits.
        screen.phoneInput.setText(" 13900139000 ");
        submit(screen, screen.phoneRegisterButton);
        assertEquals("注册成功，密码已通过短信发送", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertTrue(ZenvonoRoutes.accounts.containsKey("13900139000"));
    }

    @Test
    public void emailRegistrationChecksTheFieldsAndSendsThemTrimmed() throws Exception {
        AFRegister screen = open();
        // Rules in order: both fields required, an email address with a dotted domain, a password
        // of at least 6 characters. "12345 " is six characters but fails, so the length is checked
        // after trimming.
        String[][] cases = {{"", "secret1", "请输入账号和密码"}, {"me@x", "secret1", "不合法的邮箱地址"},
                {"me@x.cn", "12345 ", "密码不能少于6位"}};
        for (String[] c : cases) {
            screen.emailInput.setText(c[0]);
            screen.passwordInput.setText(c[1]);
            screen.emailRegisterButton.performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // Both fields are trimmed before sending, so the stored password is "secret1".
        screen.emailInput.setText(" me@x.cn ");
        screen.passwordInput.setText(" secret1 ");
        submit(screen, screen.emailRegisterButton);
        assertEquals("注册成功：me@x.cn", ShadowToast.getTextOfLatestToast());
        assertEquals("secret1", ZenvonoRoutes.accounts.get("me@x.cn").pwd);
        assertTrue(screen.isFinishing());

        // the server refuses a taken account: the screen stays
        screen = open();
        screen.emailInput.setText("me@x.cn");
        screen.passwordInput.setText("secret2");
        submit(screen, screen.emailRegisterButton);
        assertEquals("操作失败：账号已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // An unreachable host gives the network error toast.
        Config.baseUrl = "http://127.0.0.1:1/";
        submit(screen, screen.emailRegisterButton);
        assertEquals("网络连接错误,请检查您的网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksSwitchFormsOpenTheAgreementAndClose() {
        AFRegister screen = open();
        // The screen opens on the phone form, and each switch link hides the other form.
        assertEquals(View.GONE, screen.emailLayout.getVisibility());
        screen.switchToEmailLink.performClick();
        assertEquals(View.VISIBLE, screen.emailLayout.getVisibility());
        assertEquals(View.GONE, screen.phoneLayout.getVisibility());
        screen.switchToPhoneLink.performClick();
        assertEquals(View.VISIBLE, screen.phoneLayout.getVisibility());

        // Both agreement links open WebActivity with the protocol URL and the "用户协议" title.
        for (View link : new View[] {screen.phoneProtocolLink, screen.emailProtocolLink}) {
            link.performClick();
            Intent web = shadowOf(screen).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(Config.getProtocolUrl(), web.getStringExtra("url"));
            assertEquals("用户协议", web.getStringExtra("title"));
        }
        // Either login link closes the register screen.
        screen.phoneLoginLink.performClick();
        assertTrue(screen.isFinishing());
        screen = open();
        screen.emailLoginLink.performClick();
        assertTrue(screen.isFinishing());
    }
}
