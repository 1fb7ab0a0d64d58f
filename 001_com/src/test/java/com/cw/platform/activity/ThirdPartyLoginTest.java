/*
 * Drives PlLoginActivity's provider buttons through their AuthorizeActivity subclasses.
 * authorize() loads the stub's authorization page, follows its "allow" or "deny" link through the
 * WebView client or presses back, then carries the result back to the login screen through a
 * parcel. The tests check the login callback, the stored login type and the authorization saved in
 * SharedPrefs, which later lets the login screen offer to reuse it.
 */
package com.cw.platform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.webkit.WebView;
import android.widget.TextView;

import com.cw.platform.manager.AccountManager;
import com.cw.platform.model.IAround;
import com.cw.platform.model.Weibo;
import com.cw.platform.response.LoginResponse;
import com.cw.platform.util.HttpUtil;
import com.cw.platform.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.CwRoutes;

/** Login with iAround, Weibo and QQ through their authorization screens. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends LoginScreenTestBase {
    /** The authorization screen PlLoginActivity opened for a result. */
    private Intent opened(Class<? extends Activity> type) {
        // This reads the next result launch from the queue, so each call checks one launch, in the
        // order they happened.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Runs the authorization screen: the player follows the page's link ("allow" or "deny"), or
     * presses back (link null); its result goes back to the login screen through a parcel.
     */
    private void authorize(Class<? extends AuthorizeActivity> type, String link, int resultCode) throws Exception {
        // The page is fetched again from the URL the WebView last loaded, and the chosen anchor's
        // href is handed to the client as if the page had navigated. A return of true means the
        // client intercepted the redirect.
        Intent intent = opened(type);
        AuthorizeActivity auth = Robolectric.buildActivity(type, intent).setup().get();
        WebView web = (WebView) content(auth);
        if (link == null) {
            auth.onBackPressed();
        } else {
            String page = HttpUtil.request(shadowOf(web).getLastLoadedUrl(), null);
            Matcher m = Pattern.compile("id=\"" + link + "\" href=\"([^\"]*)\"").matcher(page);
            assertTrue(page, m.find());
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, m.group(1)));
        }
        assertTrue(auth.isFinishing());
        // The code is the one the test passes in, and it is the same for success and failure, so
        // the outcome travels in the result intent's extras.
        assertEquals(resultCode, shadowOf(auth).getResultCode());
        // the result crosses to the login screen as a parcel, as between activities
        Parcel parcel = Parcel.obtain();
        shadowOf(auth).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // After unparcelling, the extras need the app's class loader before the login screen can
        // read any of its own types from them.
        result.setExtrasClassLoader(activity.getClassLoader());
        // The result is delivered to the login screen together with the intent that started the
        // authorization.
        shadowOf(activity).receiveResult(intent, resultCode, result);
    }

    @Test
    public void iAroundAndQqTokensAreCheckedThenLogIn() throws Exception {
        open();
        view.getIaroundIv().performClick();
        authorize(IAroundActivity.class, "allow", 256);
        await(() -> !loginCodes.isEmpty());
        assertEquals(110, (int) loginCodes.get(0));
        // The username is the provider's openid with the iaround_ prefix, and the authorization is
        // kept under login_iaround.
        assertEquals("iaround_IAROUND20001", logins.get(0).getUsername());
        assertTrue(SharedPrefs.getInstance(activity).getString("login_iaround", "").contains("IAROUND20001"));

        // A new login screen is opened for the second provider, since the first login closes the
        // screen.
        open();
        view.getQqIv().performClick();
        authorize(QQActivity.class, "allow", 768);
        // With two entries, index 1 is the QQ login.
        await(() -> loginCodes.size() == 2);
        assertEquals(110, (int) loginCodes.get(1));
        assertEquals("QQ20001", logins.get(1).getOpenId());
        assertEquals(LoginResponse.LoginType.qq, AccountManager.getLoginInfo(activity).getLoginType());
    }

    @Test
    public void weiboLoginLogsIn() throws Exception {
        open();
        view.getWeiboIv().performClick();
        authorize(WeiboActivity.class, "allow", 512);
        await(() -> !loginCodes.isEmpty());
        assertEquals(110, (int) loginCodes.get(0));
        assertTrue(activity.isFinishing());
        assertEquals(LoginResponse.LoginType.weibo, AccountManager.getLoginInfo(activity).getLoginType());
        assertTrue(SharedPrefs.getInstance(activity).getString("login_weibo", "").contains("20001"));
    }

    @Test
    public void savedAuthorizationAsksToContinueOrAuthorizeAgain() throws Exception {
        // The stub maps the token to provider and id, so the saved iAround token passes the server
        // check.
        CwRoutes.TOKENS.put("savedtoken", "iaround:IAROUND20001");
        // The iAround authorization is saved with an expiry of one day.
        prefs().saveString("login_iaround", new IAround(redirect("savedtoken", "openid", "IAROUND20001", 86400)).toString());
        prefs().saveString("login_weibo", new Weibo(redirect("old", "uid", "20001", 3600)).toString());
        open();

        view.getIaroundIv().performClick();
        answer("继续");
        await(() -> !loginCodes.isEmpty());
        assertEquals(110, (int) loginCodes.get(0));

        // a saved token the provider no longer knows: authorize again
        CwRoutes.TOKENS.remove("savedtoken");
        open();
        view.getIaroundIv().performClick();
        answer("继续");
        // Checking the saved token takes a server request, so the test waits until the rejected
        // token leads to a new authorization screen.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        opened(IAroundActivity.class);

        view.getWeiboIv().performClick();
        answer("重新授权");
        opened(WeiboActivity.class);

        // an authorization with under 12 hours left is not offered
        prefs().saveString("login_iaround", new IAround(redirect("t", "openid", "o", 3600)).toString());
        view.getIaroundIv().performClick();
        opened(IAroundActivity.class);
    }

    /**
     * Builds the redirect parameters that the IAround and Weibo constructors take. Only the id key
     * differs: openid for iAround and uid for Weibo.
     */
    private static Map<String, String> redirect(String token, String idKey, String id, int expiresIn) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put(idKey, id);
        params.put("expires_in", String.valueOf(expiresIn));
        return params;
    }

    /**
     * Checks the reuse dialog's text and that the clicked button carries the expected label:
     * positive for continue, negative for authorize again.
     */
    private void answer(String button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("上次的授权仍然有效，是否继续使用该授权登录？",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        int which = button.equals("继续") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
        assertEquals(button, dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
        // Idling the main looper runs whatever the click queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void missingTokensShowTheirMessages() throws Exception {
        open();
        view.getIaroundIv().performClick();
        // Pressing back gives a generic failure, while following "deny" gives a toast that
        // includes the provider page's error text.
        authorize(IAroundActivity.class, null, 256);
        assertEquals("遇见账号授权失败，请重试", ShadowToast.getTextOfLatestToast());
        view.getIaroundIv().performClick();
        authorize(IAroundActivity.class, "deny", 256);
        assertEquals("遇见账号授权失败：cancelled", ShadowToast.getTextOfLatestToast());
        view.getWeiboIv().performClick();
        authorize(WeiboActivity.class, null, 512);
        assertEquals("新浪微博授权失败，请重试", ShadowToast.getTextOfLatestToast());
        view.getQqIv().performClick();
        authorize(QQActivity.class, "deny", 768);
        assertEquals("QQ授权失败，请重试", ShadowToast.getTextOfLatestToast());
        // No failed authorization reached the login callback.
        assertTrue(loginCodes.isEmpty());
    }
}
