/*
 * Opens the platform section named by the intent_active extra. The account section fills name and
 * balance from the stored login. Every other value loads the server page at platform/ followed by
 * that value, in a WebView, with uid and token as query parameters. Both views finish the activity
 * from their close or back button.
 */
package com.cw.platform.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebViewClient;

import com.cw.platform.R;
import com.cw.platform.account.AccountCenterView;
import com.cw.platform.account.WebPageView;
import com.cw.platform.base.BaseActivity;
import com.cw.platform.floating.FloatView;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.response.LoginResponse;
import com.cw.platform.util.AppConfig;

/**
 * 平台中心，由悬浮窗菜单打开：intent_active为account时显示账号中心，
 * msg、help、gift时显示平台的消息、帮助、礼包网页
 */
public class EwanPlatformActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String active = getIntent().getStringExtra(FloatView.INTENT_ACTIVE_KEY);
        LoginResponse login = AccountManager.getLoginInfo(this);
        // Any other value, including an absent extra, takes the web branch.
        if ("account".equals(active)) {
            AccountCenterView centerView = new AccountCenterView(this);
            centerView.getNameTv().setText(login.getUsername());
            centerView.getBalanceTv().setText(getString(R.string.cw_centre_balance, login.getBalance()));
            centerView.getBarView().getRightBtn().setOnClickListener(this);
            setContentView(centerView);
        } else {
            WebPageView pageView = new WebPageView(this);
            pageView.getContentTv().setText(sectionTitle(active));
            pageView.getBackBtn().setOnClickListener(this);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser.
            pageView.getWebView().setWebViewClient(new WebViewClient());
            // appendQueryParameter encodes uid and token, so special characters in them do not
            // break the URL.
            pageView.getWebView().loadUrl(Uri.parse(AppConfig.serverUrl + "platform/" + active).buildUpon()
                    .appendQueryParameter("uid", login.getUid())
                    .appendQueryParameter("token", login.getToken()).toString());
            setContentView(pageView);
        }
    }

    private static int sectionTitle(String active) {
        if ("msg".equals(active)) {
            return R.string.cw_pl_msg;
        } else if ("help".equals(active)) {
            return R.string.cw_platform_center_help;
        }
        // Every value other than msg and help, whether gift or not, gets the gift title.
        return R.string.cw_pl_packet;
    }

    /**
     * 标题栏的关闭或返回按钮
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
