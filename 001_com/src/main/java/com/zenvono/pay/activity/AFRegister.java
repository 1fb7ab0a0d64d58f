/*
 * Provides a registration screen with two forms, one taking only a phone number and one taking an
 * email and password, switched by hiding one layout and showing the other. createContentView
 * inflates a single view holding both forms, looks up each widget by resource name and makes the
 * activity the click listener of eight of them. onViewClick then tells these apart by comparing
 * the clicked view by identity. Input that passes validation is posted through HttpClient to the
 * phone or email path, and a callback given this activity handles the reply. The agreement links
 * open WebActivity, and the login links close this screen.
 */
package com.zenvono.pay.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvono.pay.Config;
import com.zenvono.pay.net.HttpClient;
import com.zenvono.pay.net.RequestBuilder;
import com.zenvono.pay.util.AppUtils;

import java.util.HashMap;

/**
 * 用户注册界面
 */
public class AFRegister extends BaseActivity {
	/** 手机号 */
	EditText phoneInput;
	/** 手机注册按钮 */
	Button phoneRegisterButton;
	/** 用户协议 */
	TextView phoneProtocolLink;
	/** 登录超链接 */
	TextView phoneLoginLink;
	/** 提交中进度框 */
	ProgressDialog progressDialog;
	String lastPhone = "";
	String lastEmail = "";
	/** 用户协议 */
	TextView emailProtocolLink;
	/** 注册按钮 */
	Button emailRegisterButton;
	/** 登录超链接 */
	TextView emailLoginLink;
	/** 切换到手机注册的超链接 */
	TextView switchToPhoneLink;
	/** 手机登记注册布局 */
	LinearLayout phoneLayout;
	/** 邮箱注册布局 */
	LinearLayout emailLayout;
	/** 邮箱输入框 */
	EditText emailInput;
	/** 密码输入框 */
	EditText passwordInput;
	int registerMode = 1;
	/** 切换到邮箱注册的超链接 */
	TextView switchToEmailLink;
	public static int phoneRegisterType = 5;
	public static int emailRegisterType = 6;

	/** 邮箱注册的服务路径 */
	private static String registerPath = "uc/register";

	/** 手机注册的服务路径 */
	private static String registerPhonePath = "uc/phone/register";

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Branches compare object references, so each one matches exactly one widget field, and a
	 * click from any other view does nothing.
	 */
	@Override
	public final void onViewClick(View v) {
		// 手机注册
		if (phoneRegisterButton == v) {
			// 手机号
			String phone = phoneInput.getText().toString().trim();
			// The length test runs first, so an empty field and a 10-digit entry both get the
			// wrong-number message here. An 11-character entry still has to pass
			// AppUtils.isPhoneNumber.
			if (phone.length() != 11) {
				showMessage("请输入正确的手机号");
			} else if (TextUtils.isEmpty(phone)) {
				showMessage("手机号不能空");
			} else if (!AppUtils.isPhoneNumber(phone)) {
				showMessage("请输入正确的手机号");
			} else {
				// This form sends only the number, under the key "uid", and collects no password.
				// PhoneRegisterCallback gets the activity so it can act on the reply.
				HttpClient client = new HttpClient();
				HashMap<String, String> params = new HashMap<>();
				params.put("uid", phone);
				client.post(this, RequestBuilder.buildUrl(registerPhonePath),
						new PhoneRegisterCallback(this),
						params);
			}
		} else if (emailLoginLink == v) { // 超链接： 登录   点击这里登录
			// finish() closes this activity, which returns the user to the previous entry in the
			// back stack.
			finish();
		} else if (switchToPhoneLink == v) { // 超链接： 使用手机注册
			// Switching forms only changes visibility, so text already typed in either form stays
			// in place.
			emailLayout.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.VISIBLE);
		} else if (phoneProtocolLink == v) { // 超链接：协议 用户协议
			// Both agreement links build the same intent: the url extra comes from Config and the
			// title extra is fixed text.
			Intent intent = new Intent();
			intent.putExtra("url", Config.getProtocolUrl());
			intent.putExtra("title", "用户协议");
			intent.setClass(this, WebActivity.class);
			startActivity(intent);
		} else if (emailRegisterButton == v) { // 邮箱：提交注册申请
			// isValidate starts true and is cleared by the first failed check. Because the checks
			// form an else-if chain, only one message is shown per tap.
			boolean isValidate = true;
			String email = emailInput.getText().toString().trim();
			// The password is trimmed before the length test, so "  abc12 " counts as five
			// characters and fails the six-character minimum.
			String password = passwordInput.getText().toString().trim();
			// 1,验证账号
			if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
				showMessage("请输入账号和密码");
				isValidate = false;
			} else if (!AppUtils.isEmail(email)) {
				showMessage("不合法的邮箱地址");
				isValidate = false;
			} else if (password.length() < 6) {
				showMessage("密码不能少于6位");
				isValidate = false;
			}
			if (isValidate) {
				// Email and password go out as "uid" and "pwd". They are also passed to
				// EmailRegisterCallback, which handles the reply.
				HttpClient client = new HttpClient();
				HashMap<String, String> params = new HashMap<>();
				params.put("uid", email);
				params.put("pwd", password);
				client.post(this, RequestBuilder.buildUrl(registerPath),
						new EmailRegisterCallback(this, email, password),
						params);
			}
		} else if (phoneLoginLink == v) {
			finish();
		} else if (emailProtocolLink == v) { // 协议：用户协议
			Intent intent = new Intent();
			intent.putExtra("url", Config.getProtocolUrl());
			intent.putExtra("title", "用户协议");
			intent.setClass(this, WebActivity.class);
			startActivity(intent);
		} else if (switchToEmailLink == v) { // 超链接：使用邮箱进行注册
			phoneLayout.setVisibility(View.GONE);
			emailLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final String getTitleText() {
		return null;
	}

	@Override
	public final View createContentView() {
		View registerView;
		initWindowStyle();
		initHeaderStyle();
		registerView = inflateView("anfan_dialog_regist");
		// The dialog can be dismissed with back but not by touching outside it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("提交中...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);
		// 第一个布局-- 手机登记注册
		phoneInput = (EditText) findViewByName(registerView, "et_phone");// 手机号
		phoneRegisterButton = (Button) findViewByName(registerView,
				"anfan_regist_phone_regisbtn");// 手机注册按钮
		phoneProtocolLink = (TextView) findViewByName(registerView,
				"anfan_registphone_protocol");// 用户协议
		// setFlags replaces the paint's whole flag set, leaving underline as its only flag. The
		// same is done for the email form's agreement link.
		phoneProtocolLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		phoneLoginLink = (TextView) findViewByName(registerView,
				"anfan_regist_phone_login");// 点击这里登录
		switchToEmailLink = (TextView) findViewByName(registerView,
				"anfan_regist_phone_email");// 使用邮箱登记
		phoneLayout = (LinearLayout) findViewByName(registerView,
				"anfan_RL2");// 手机登记注册
		emailLayout = (LinearLayout) findViewByName(registerView,
				"anfan_RL3");// 邮箱注册
		// 第二个布局-- 邮箱登记注册
		emailInput = (EditText) findViewByName(registerView, "et_email");// 邮箱输入框
		passwordInput = (EditText) findViewByName(registerView, "et_pwd");// 密码输入框
		emailRegisterButton = (Button) findViewByName(registerView,
				"anfan_regist_email_regisbtn");// 提交注册信息--注册
		emailProtocolLink = (TextView) findViewByName(registerView,
				"anfan_email_protocol");// 用户协议
		emailProtocolLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		emailLoginLink = (TextView) findViewByName(registerView,
				"anfan_regist_email_login");// 点击这里登录
		switchToPhoneLink = (TextView) findViewByName(registerView,
				"anfan_regist_email_phone");// 使用手机登记
		// Only the widgets registered here reach onViewClick, and every branch there depends on
		// its field having been assigned above.
		phoneLoginLink.setOnClickListener(this);
		phoneProtocolLink.setOnClickListener(this);
		phoneRegisterButton.setOnClickListener(this);
		switchToPhoneLink.setOnClickListener(this);
		switchToEmailLink.setOnClickListener(this);
		emailProtocolLink.setOnClickListener(this);
		emailRegisterButton.setOnClickListener(this);
		emailLoginLink.setOnClickListener(this);
		return registerView;
	}

}
