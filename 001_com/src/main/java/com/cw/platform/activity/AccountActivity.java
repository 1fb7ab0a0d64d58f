/*
 * Shows the saved account that is already logged in. The view is filled with the stored username,
 * the message count and the service phone, and three clicks are routed from there. Entering the
 * game hands off to the login-and-sync step and closes this screen. Switching accounts clears the
 * cached login and announces a tab change. Forgetting the password opens the retrieval screen on
 * top.
 */
package com.cw.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.cw.platform.account.AccountLoginView;
import com.cw.platform.base.BaseActivity;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.manager.ActivityHelper;
import com.cw.platform.util.SharedPrefs;

/**
 * 登录注册界面的账号tab（已有保存的账号并已登录时）：进入游戏、切换账号、忘记密码
 */
public class AccountActivity extends BaseActivity implements View.OnClickListener {
    private AccountLoginView accountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        accountView = new AccountLoginView(this);
        setContentView(accountView);
        accountView.getAccountTv().setText(SharedPrefs.getInstance(this).getString("username", ""));
        // String.valueOf turns the count into text, so setText never treats it as a resource id.
        accountView.getMessageTv().setText(String.valueOf(AccountManager.getLoginInfo(this).getMsgNum()));
        accountView.getCallServiceTv().setText(AccountManager.getConfig(this).getServicePhone());
        accountView.getRegisterBtn().setOnClickListener(this);
        accountView.getChangeTv().setOnClickListener(this);
        accountView.getForgetTv().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(accountView.getRegisterBtn())) {
            LoginAndRegisterActivity.notifyLoginAndSync(this);
            finish();
        } else if (v.equals(accountView.getChangeTv())) {
            // The cache is cleared first, so whatever reacts to the tab change runs after
            // clearCache has returned.
            AccountManager.clearCache(this);
            ActivityHelper.notifyTabChange(ActivityHelper.TabType.tab_log_change);
        } else if (v.equals(accountView.getForgetTv())) {
            // This screen is not finished here, so back returns to it from retrieval.
            startActivity(new Intent(this, RetrieveActivity.class));
        }
    }
}
