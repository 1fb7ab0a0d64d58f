/*
 * Provides a screen for removing a bound email or phone from the account with a verification code.
 * The "way" extra chooses which stored value is prefilled, locked and validated in the account
 * box. A tap on get-code validates the account and posts it to the auth-code path. A tap on submit
 * validates the account, the code and, when visible, a new user name, then posts them to the
 * unbind-email path. The user-name field and hint stay visible only when the uid equals the bound
 * email. A countdown timer created with the view disables the code button while it runs and is
 * cancelled in onDestroy.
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
 * 邮箱解绑界面
 */
public class AFUnBoundEmail extends BaseActivity {
	EditText emailInput;
	EditText codeInput;
	Button getCodeButton;
	Button submitButton;
	static int emailCodeFlag = 8;
	/**
	 * Filled from the "way" extra in createContentView, before either button can be clicked.
	 */
	String unbindWay;
	/** 提交中进度框 */
	ProgressDialog progressDialog;
	EmailCodeTimer codeTimer;
	/** 账户输入 */
	String inputAccount = "";
	String pendingAccount = "";
	UserInfo userInfo = ZenvoNoPaySDK.getInstance().getUserInfo();
	/** 新用户名输入 */
	private EditText userNameInput;
	/** 提示文字 */
	private TextView hintText;

	/**
	 * Both branches re-read the account box. An empty box returns without any message, even though
	 * the box is disabled and prefilled from userInfo.
	 */
	@Override
	public final void onViewClick(View v) {
		if (v == submitButton) {
			inputAccount = emailInput.getText().toString().trim();
			if (TextUtils.isEmpty(inputAccount)) {
				return;
			}
			// The format check follows unbindWay: a value ending in "phone" needs a valid phone
			// number, and any other value needs a valid email.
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
			String code = codeInput.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				showMessage("请输入验证码");
				return;
			}
			// username stays empty when the field is hidden, and that empty value is still passed
			// to the params builder and the callback.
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
			// RequestBuilder assembles the form from account, code, username and userInfo.
			// UnbindEmailCallback also keeps the username for handling the reply.
			HttpClient client = new HttpClient();
			client.post(this, RequestBuilder.buildUrl("uc/unbind/email"),
					new UnbindEmailCallback(this, username),
					RequestBuilder.buildUnbindParams(inputAccount, code, username, userInfo));
		} else if (v == getCodeButton) {
			inputAccount = emailInput.getText().toString().trim();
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
			// The same auth-code path and param builder serve both ways. EmailCodeCallback
			// receives this activity to act on the reply.
			client.post(this, RequestBuilder.buildUrl("uc/authCode3"),
					new EmailCodeCallback(this),
					RequestBuilder.buildAuthCodeParams(inputAccount, userInfo));
		} 
	}

	/**
	 * Cancelling stops any pending tick or finish callback from touching the button after the
	 * activity is gone. codeTimer is assigned in createContentView.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		codeTimer.cancel();
	}

	@Override
	public final String getTitleText() {
		return "解绑邮箱";
	}

	@Override
	public final View createContentView() {
		unbindWay = getIntent().getStringExtra("way");
		Logger.d("AFBoundEmail", "way:" + unbindWay);
		View verifyEmailView = View.inflate(this, ResUtil.getLayoutId(this,
				"anfan_unbound_email"), null);
		emailInput = (EditText) verifyEmailView.findViewById(ResUtil.getViewId(this,
				"et_email"));
		codeInput = (EditText) verifyEmailView.findViewById(ResUtil.getViewId(this,
				"et_code"));
		getCodeButton = (Button) verifyEmailView.findViewById(ResUtil.getViewId(this,
				"anfan_btn_getcode"));
		submitButton = (Button) verifyEmailView.findViewById(ResUtil.getViewId(this,
				"anfan_bound_phone_boundbtn"));
		hintText=(TextView)findViewByName(verifyEmailView,"tv_hint");
		userNameInput = (EditText) findViewByName(verifyEmailView, "et_user");
		// Here only the exact value "phone" selects phone mode. Anything else, including a
		// null-free other string, prefills the email.
		if (unbindWay.equals("phone")) {
			// 手机解绑
			emailInput.setText(userInfo.getPhoneNum());
			emailInput.setEnabled(false);
			emailInput.setHint("手机");
			codeInput.setHint("手机收到的验证码");
		} else {
			// 邮箱解绑
			Logger.d("AFBoundEmail", "way:" + unbindWay);
			emailInput.setText(userInfo.getEmail());
			emailInput.setEnabled(false);
			emailInput.setHint("邮箱");
			codeInput.setHint("邮箱收到的验证码");
		}
		// 账号不是邮箱时隐藏用户名输入
		if (!userInfo.getUid().equals(userInfo.getEmail())) {
			hintText.setVisibility(View.GONE);
			View separatorOne = findViewByName(verifyEmailView,"line_one");
			// The cast requires the separator's parent to be a LinearLayout, because its layout
			// params are LinearLayout.LayoutParams.
			LinearLayout.LayoutParams separatorOneParam =(LinearLayout.LayoutParams) separatorOne.getLayoutParams();
			separatorOneParam.setMargins(0, DensityUtils.dip2px(this, 20), 0, 0);
			separatorOne.setLayoutParams(separatorOneParam);
			userNameInput.setVisibility(View.GONE);
			findViewByName(verifyEmailView,"line_two").setVisibility(View.GONE);
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("提交中...");
		progressDialog.setCanceledOnTouchOutside(true);
		getCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// The timer is created here but not started. Its tick and finish callbacks change the
		// button only after start() is called on it.
		codeTimer = new EmailCodeTimer();
		return verifyEmailView;
	}

	/**
	 * 验证码倒计时控件
	 */
	final class EmailCodeTimer extends CountDownTimer {
		/**
		 * 60,000 ms in total at 1,000 ms intervals, so the countdown lasts about one minute with
		 * one tick per second.
		 */
		public EmailCodeTimer() {
			// 参数1：共计时间
			// 参数2：间隔时间
			super(1000 * 60, 1000);
		}

		/**
		 * Restores the original label, clickability and the green background that onTick replaced.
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
