/*
 * Drives AFShare after a phone-bound login. The screen builds its share text from Config.shareUrl
 * and shortens the link through the short-URL route in ZenvonoRoutes, and the tests check the
 * short-to-long map that route records. Each app row opens a dialog whose button launches that app
 * or shows a toast when the app is absent. The SMS and copy rows put the share text on the
 * clipboard.
 */
package com.zenvono.pay.activity;

import static com.cw.platform.activity.CwServerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import com.zenvono.pay.Config;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ZenvonoRoutes;

public class AFShareTest extends ScreenTestBase {

    @Before
    public void logInPlayer() {
        logIn("player01", "", "13800138000");
    }

    /**
     * Config.shareUrl is static and is set before the screen is built.
     */
    private static AFShare open(String shareUrl) {
        Config.shareUrl = shareUrl;
        return Robolectric.buildActivity(AFShare.class).setup().get();
    }

    private static void click(AFShare screen, String row) {
        screen.findViewByName(screen.getWindow().getDecorView(), row).performClick();
    }

    @Test
    public void theShareUrlCarriesTheUcidUnlessDefaultAndIsShortened() throws Exception {
        AFShare screen = open("http://game.example/share");
        // The shortened link arrives after the screen opens, so the test waits for it. The route
        // maps it back to the configured URL with "?ucid=77" appended.
        await(() -> screen.shareText.contains("http://t.cn/"));
        assertEquals("http://game.example/share?ucid=77", ZenvonoRoutes.shortUrls.get(screen.shareUrl));
        assertEquals("我在[乐玩中心]发现一款好玩的游戏[Security]，赶紧下载体验一下吧: " + screen.shareUrl,
                screen.shareText);

        // The default share URL is sent to be shortened without the ucid parameter.
        AFShare plain = open(Config.defaultShareUrl);
        await(() -> plain.shareText.contains("http://t.cn/"));
        assertEquals(Config.defaultShareUrl, ZenvonoRoutes.shortUrls.get(plain.shareUrl));

        // the short-URL service does not answer: the long URL stays
        System.setProperty("http.proxyPort", "1");
        AFShare offline = open("http://game.example/share");
        await(() -> ShadowLog.getLogsForTag("AFShare").stream()
                .anyMatch(log -> log.msg.startsWith("短链接获取失败")));
        assertTrue(offline.shareText.endsWith(": http://game.example/share?ucid=77"));
    }

    @Test
    public void theAppRowsOpenTheShareDialog() {
        AFShare screen = open(Config.defaultShareUrl);
        // The dialog names the app. Its only colour span starts two characters from the end, on
        // the closing words.
        click(screen, "rl_wx");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence text = ((TextView) screen.findViewByName(dialog.getWindow().getDecorView(), "tv_msg")).getText();
        assertEquals("把[微信]分享给好友，一起来玩，还能领取好礼", text.toString());
        ForegroundColorSpan color = ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(text.length() - 2, ((Spanned) text).getSpanStart(color));
        Button open = (Button) screen.findViewByName(dialog.getWindow().getDecorView(), "btn_share");
        assertEquals("打开微信", open.getText().toString());
        // With no such app installed, the button shows a toast and closes the dialog.
        open.performClick();
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // The package manager is given a launcher activity for this package, so the row's button
        // can start that component.
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Main");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(qq);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(qq, launcher);
        click(screen, "rl_qq");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        screen.findViewByName(dialog.getWindow().getDecorView(), "btn_share").performClick();
        assertEquals(qq, shadowOf(screen).getNextStartedActivity().getComponent());

        click(screen, "rl_wb");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel closes the dialog and starts nothing.
        screen.findViewByName(dialog.getWindow().getDecorView(), "btn_cancel").performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void smsAndCopyCopyTheText() {
        AFShare screen = open(Config.defaultShareUrl);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The SMS row copies the text and also starts an SMS intent that carries it as sms_body.
        click(screen, "rl_dx");
        assertEquals(screen.shareText, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals(screen.shareText, sms.getStringExtra("sms_body"));

        clipboard.clearPrimaryClip();
        // The clipboard is cleared first, so the copy row alone must put the text back.
        click(screen, "rl_copy");
        assertEquals(screen.shareText, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }
}
