/*
 * Reuses the account login screen as a registration form. It relabels the login button, clears the
 * fields and hides the extra rows. It sends the form to the register endpoint instead of login.
 */
package com.cw.platform.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.manager.PayApi;
import com.cw.platform.util.Res;

/**
 * 登录注册界面的注册tab：登录表单只留账号、密码与注册按钮；输入校验，
 * 以及注册成功后的保存、登录回调与关闭，都同账号登录
 */
public class RegisterActivity extends PlLoginActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loginView.getLoginBtn().setText(Res.StringRes.register);
		// 注册表单不带保存的账号密码
		loginView.getAccountEt().setText("");
		loginView.getPwdEt().setText("");
		// 隐藏密码错误提示行之后除注册按钮外的各行（记住密码、忘记密码、第三方登录）
		ViewGroup panel = (ViewGroup) loginView.getLoginBtn().getParent();
		// Relies on the password error text and the login button sharing one parent; every later
		// child except the button is hidden.
		for (int i = panel.indexOfChild(loginView.getPwdErrorTv()) + 1; i < panel.getChildCount(); i++) {
			if (panel.getChildAt(i) != loginView.getLoginBtn()) {
				panel.getChildAt(i).setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void send(String username, String pwd, String serverId, ResponseCallback callback) {
		PayApi.register(this, username, pwd, callback);
	}
}
