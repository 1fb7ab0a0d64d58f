/*
 * Builds the account login form in code as a scrolling vertical panel. It holds account and
 * password fields, each followed by a hidden error row, then a remember-password box beside a
 * forgot-password link, a login button, and three third-party login icons. The view has no
 * behavior of its own: getters hand out each widget so the owning screen can attach listeners,
 * read input and show errors. All sizes are given in dp and converted with DensityUtil.dip2px, so
 * the form scales with screen density.
 */
package com.cw.platform.update;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cw.platform.R;
import com.cw.platform.util.DensityUtil;
import com.cw.platform.util.Res.DrawableRes;

/**
 * 账号登录表单（代码构建）：账号、密码及其错误提示行，记住密码、忘记密码，登录按钮，
 * 遇见、新浪微博、QQ三个第三方登录图标
 */
public class LoginView extends ScrollView {
	private EditText accountEt;
	private TextView accountErrorTv;
	private EditText pwdEt;
	private TextView pwdErrorTv;
	private CheckBox accountCb;
	private TextView forgetPwdTv;
	private Button loginBtn;
	private ImageView iaroundIv;
	private ImageView weiboIv;
	private ImageView qqIv;

	public LoginView(Context context) {
		super(context);
		setBackgroundColor(Color.parseColor("#2b2b2b"));
		int padding = DensityUtil.dip2px(context, 20f);
		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setPadding(padding, padding, padding, padding);
		// The panel is the ScrollView's only child, since a ScrollView takes just one. It wraps
		// its content in height, so the form scrolls once it is taller than the view.
		addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		accountEt = newEditText(context, "请输入账号");
		panel.addView(accountEt);
		accountErrorTv = newErrorText(context);
		panel.addView(accountErrorTv);
		pwdEt = newEditText(context, "请输入密码");
		// The password variation applies only together with TYPE_CLASS_TEXT, which is why both
		// bits are set to mask the typed characters.
		pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		panel.addView(pwdEt);
		pwdErrorTv = newErrorText(context);
		panel.addView(pwdErrorTv);

		// 记住密码 / 忘记密码
		LinearLayout optionLayout = new LinearLayout(context);
		optionLayout.setGravity(Gravity.CENTER_VERTICAL);
		panel.addView(optionLayout);
		accountCb = new CheckBox(context);
		accountCb.setText("记住密码");
		accountCb.setTextColor(Color.parseColor("#d6d1a7"));
		accountCb.setChecked(true);
		// Width 0 with weight 1 gives the checkbox all the leftover space, pushing the
		// forgot-password text to the right end of the row.
		optionLayout.addView(accountCb, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		forgetPwdTv = new TextView(context);
		forgetPwdTv.setText("忘记密码？");
		forgetPwdTv.setTextSize(16f);
		forgetPwdTv.setTextColor(Color.parseColor("#d6d1a7"));
		optionLayout.addView(forgetPwdTv);

		loginBtn = new Button(context);
		loginBtn.setBackgroundResource(DrawableRes.btnBackground);
		loginBtn.setText("登录");
		loginBtn.setTextColor(Color.WHITE);
		loginBtn.setTextSize(20f);
		// Full width and a fixed 44dp height, so the button keeps its height whatever the text
		// size.
		panel.addView(loginBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(context, 44f)));

		TextView otherTv = new TextView(context);
		otherTv.setText("其他账号登录");
		otherTv.setTextColor(Color.parseColor("#959395"));
		// The top padding reuses the 20dp panel padding to set the icon section apart from the
		// button; 8dp below keeps the label close to its icons.
		otherTv.setPadding(0, padding, 0, DensityUtil.dip2px(context, 8f));
		panel.addView(otherTv);
		LinearLayout iconLayout = new LinearLayout(context);
		iconLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		panel.addView(iconLayout);
		iaroundIv = newIcon(context, iconLayout, R.drawable.cw_login_iaround);
		weiboIv = newIcon(context, iconLayout, R.drawable.cw_login_weibo);
		qqIv = newIcon(context, iconLayout, R.drawable.cw_login_qq);
	}

	private static EditText newEditText(Context context, String hint) {
		EditText et = new EditText(context);
		et.setBackgroundResource(DrawableRes.editBg);
		et.setHint(hint);
		et.setSingleLine();
		et.setTextSize(16f);
		int padding = DensityUtil.dip2px(context, 8f);
		et.setPadding(padding, padding, padding, padding);
		return et;
	}

	/**
	 * 输入框下的红色错误提示，平时不可见
	 */
	private static TextView newErrorText(Context context) {
		TextView tv = new TextView(context);
		tv.setTextColor(Color.RED);
		tv.setTextSize(13f);
		// INVISIBLE rather than GONE keeps the row's space, so showing an error does not shift the
		// fields below it.
		tv.setVisibility(View.INVISIBLE);
		return tv;
	}

	private static ImageView newIcon(Context context, LinearLayout parent, int iconRes) {
		ImageView iv = new ImageView(context);
		iv.setImageResource(iconRes);
		int size = DensityUtil.dip2px(context, 48f);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		// With 12dp on each side, adjacent icons sit 24dp apart and the centered row gets 12dp at
		// each outer edge.
		params.leftMargin = DensityUtil.dip2px(context, 12f);
		params.rightMargin = params.leftMargin;
		parent.addView(iv, params);
		return iv;
	}

	public EditText getAccountEt() {
		return accountEt;
	}

	public TextView getAccountErrorTv() {
		return accountErrorTv;
	}

	public EditText getPwdEt() {
		return pwdEt;
	}

	public TextView getPwdErrorTv() {
		return pwdErrorTv;
	}

	public CheckBox getAccountCb() {
		return accountCb;
	}

	public TextView getForgetPwdTv() {
		return forgetPwdTv;
	}

	public Button getLoginBtn() {
		return loginBtn;
	}

	public ImageView getIaroundIv() {
		return iaroundIv;
	}

	public ImageView getWeiboIv() {
		return weiboIv;
	}

	public ImageView getQqIv() {
		return qqIv;
	}
}
