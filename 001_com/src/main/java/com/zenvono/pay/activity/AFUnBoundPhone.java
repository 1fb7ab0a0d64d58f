/*
 * Provides the phone-unbinding screen, built almost exactly like the email one. The "way" extra
 * picks whether the account box is prefilled and locked with the stored phone number or the stored
 * email. A tap on get-code validates that value and requests a code from the auth-code path. A tap
 * on submit also checks the code and an optional new user name, then posts to the unbind-phone
 * path. The user-name field is kept only when the uid equals the stored phone number. The
 * one-minute timer created with the view drives the code button's label and clickability and is
 * cancelled when the activity is destroyed.
 */
package com.zenvono.pay.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvono.pay.ZenvoNoPaySDK;
import com.zenvono.pay.net.HttpClient;
import com.zenvono.pay.net.RequestBuilder;
import com.zenvono.pay.util.AppUtils;
import com.zenvono.pay.util.DensityUtils;
import com.zenvono.pay.util.Logger;
import com.zenvono.pay.util.ResUtil;
import com.zenvono.pay.entity.UserInfo;

/**
 * 手机解绑界面
 */
public class AFUnBoundPhone extends BaseActivity {
	EditText phoneInput;
	EditText codeInput;
	Button getCodeButton;
	Button submitButton;
	static int phoneCodeFlag = 4;
	/**
	 * Read from the intent in createContentView after the layout is inflated. It decides both the
	 * prefill and the format used for validation.
	 */
	String unbindWay;
	/** 提交中进度框 */
	ProgressDialog progressDialog;
	PhoneCodeTimer codeTimer;
	/** 账户输入 */
	String inputAccount = "";
	String pendingAccount = "";
	UserInfo userInfo = ZenvoNoPaySDK.getInstance().getUserInfo();
	/** 新用户名输入 */
	private EditText userNameInput;
	/** 提示文字 */
	private TextView hintText;

	@Override
	protected final void onViewClick(View v) {
		// An empty account box ends the click silently. A malformed one shows a message matching
		// the mode chosen by unbindWay's suffix.
		if (v == submitButton) {
			inputAccount = phoneInput.getText().toString().trim();
			if (TextUtils.isEmpty(inputAccount)) {
				return;
			}
			if (unbindWay.endsWith("phone")) {
				if (!AppUtils.isPhoneNumber(inputAccount)) {
					showMessage("请输入正确的手机号");
					return;
				}
			} else {
				if (!AppUtils.isEmail(inputAccount)) {
					showMessage("请输入正确的邮箱地址");
					return;
				}
			}

			// The code is only checked for being non-blank here. Whether it is correct is decided
			// by the server reply handled in UnbindPhoneCallback.
			String code = codeInput.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				showMessage("请输入验证码");
				return;
			}
			// When the user-name field is hidden, the empty string is sent. When it is visible, a
			// name of 6 to 20 characters is required, so "user1" (5) is rejected.
			String username = "";
			if (userNameInput.getVisibility() == View.VISIBLE) {
				username = userNameInput.getText().toString().trim();
				if (TextUtils.isEmpty(username)) {
					showMessage("请输入新用户名");
					return;
				}
				// 限制用户名6-20位数字或字母
				if (username.length() < 6 || username.length() > 20) {
					showMessage("用户名为长度6到20位数字或字母组合");
					return;
				}
			}
			// Account, code, username and userInfo are merged by RequestBuilder. The username is
			// also passed to UnbindPhoneCallback.
			HttpClient client = new HttpClient();
			client.post(this, RequestBuilder.buildUrl("uc/unbind/phone"),
					new UnbindPhoneCallback(this, username),
					RequestBuilder.buildUnbindParams(inputAccount, code, username, userInfo));
		} else if (v == getCodeButton) {
			inputAccount = phoneInput.getText().toString().trim();
			if (TextUtils.isEmpty(inputAccount)) {
				return;
			}
			if (unbindWay.endsWith("phone")) {
				if (!AppUtils.isPhoneNumber(inputAccount)) {
					showMessage("请输入正确的手机号");
					return;
				}
			} else {
				if (!AppUtils.isEmail(inputAccount)) {
					showMessage("请输入正确的邮箱地址");
					return;
				}
			}
			HttpClient client = new HttpClient();
			// Uses the same auth-code path as the email screen, with PhoneCodeCallback handling
			// the reply for this activity.
			client.post(this, RequestBuilder.buildUrl("uc/authCode3"),
					new PhoneCodeCallback(this),
					RequestBuilder.buildAuthCodeParams(inputAccount, userInfo));
		}

	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so that no further onTick or onFinish call reaches the button of a
		// destroyed activity.
		super.onDestroy();
		codeTimer.cancel();
	}

	@Override
	public final String getTitleText() {
		return "解绑手机";
	}

	@Override
	public final View createContentView() {
		View verifyPhoneView = View.inflate(this, ResUtil.getLayoutId(this,
				"anfan_unbound_phone"), null);
		unbindWay = getIntent().getStringExtra("way");
		Logger.d("AFUnBoundPhone", "way:" + unbindWay);
		phoneInput = (EditText) verifyPhoneView.findViewById(ResUtil.getViewId(this,
				"et_phone"));
		codeInput = (EditText) verifyPhoneView.findViewById(ResUtil.getViewId(this,
				"et_code"));
		getCodeButton = (Button) verifyPhoneView.findViewById(ResUtil.getViewId(this,
				"anfan_btn_getcode"));
		submitButton = (Button) verifyPhoneView.findViewById(ResUtil.getViewId(this,
				"anfan_bound_phone_boundbtn"));
		hintText = (TextView) findViewByName(verifyPhoneView, "tv_hint");
		userNameInput = (EditText) findViewByName(verifyPhoneView, "et_user");
		// An exact match on "phone" locks in the stored phone number. Any other value locks in the
		// stored email instead.
		if (unbindWay.equals("phone")) {
			// 手机解绑
			phoneInput.setText(userInfo.getPhoneNum());
			phoneInput.setEnabled(false);
			phoneInput.setHint("手机");
			codeInput.setHint("手机收到的验证码");
		} else {
			// 邮箱解绑
			phoneInput.setText(userInfo.getEmail());
			phoneInput.setEnabled(false);
			phoneInput.setHint("邮箱");
			codeInput.setHint("邮箱收到的验证码");
		}
		// 账号不是手机号时隐藏用户名输入
		if (!userInfo.getUid().equals(userInfo.getPhoneNum())) {
			hintText.setVisibility(View.GONE);
			View separatorOne = findViewByName(verifyPhoneView, "line_one");
			LinearLayout.LayoutParams separatorOneParam = (LinearLayout.LayoutParams) separatorOne
					.getLayoutParams();
			separatorOneParam.setMargins(0, DensityUtils.dip2px(this, 20), 0, 0);
			separatorOne.setLayoutParams(separatorOneParam);
			userNameInput.setVisibility(View.GONE);
			findViewByName(verifyPhoneView, "line_two").setVisibility(View.GONE);
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("提交中...");
		progressDialog.setCanceledOnTouchOutside(true);
		getCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// Only constructed here. Nothing in this class starts it, so the button keeps its original
		// state until start() is called elsewhere.
		codeTimer = new PhoneCodeTimer();
		return verifyPhoneView;
	}

	/**
	 * 验证码倒计时控件
	 */
	final class PhoneCodeTimer extends CountDownTimer {
		/**
		 * Passes a 60-second total and a 1-second interval to CountDownTimer.
		 */
		public PhoneCodeTimer() {
			// 参数1：共计时间
			// 参数2：间隔时间
			super(1000 * 60, 1000);
		}

		/**
		 * Returns the button to its clickable green state with the original label once the minute
		 * ends.
		 */
		@Override
		public final void onFinish() {
			// 倒数完成时该方法被调用
			getCodeButton.setText("获取验证码");
			getCodeButton.setClickable(true);
			getCodeButton.setBackgroundColor(Color.parseColor("#39C5A9"));
		}

		/**
		 * 参数：剩余的时间millisUntilFinished
		 */
		@Override
		public final void onTick(long millisUntilFinished) {
			getCodeButton.setClickable(false);
			getCodeButton.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
			getCodeButton.setBackgroundColor(Color.parseColor("#BBC2CA"));
		}
	}

}
