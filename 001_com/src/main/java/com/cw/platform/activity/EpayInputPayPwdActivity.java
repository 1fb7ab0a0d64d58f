/*
 * Collects the payment password and settles a charge in E币. onCreate reads the charge, the custom
 * info and the needed E币 from the intent, then builds the title bar and a scrolling content panel
 * and wires four clickable views to onClick. Submitting checks the password first and then takes
 * one of two server paths: with needEcoin at zero an order is created and then paid by password
 * against its order id; otherwise one payment is sent with no order id. Both successes save the
 * returned balance into the stored login info and open the next screen, while the back key and the
 * title's right button ask first, then report code 105 to the pay result listener and close.
 */
package com.cw.platform.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cw.platform.base.BaseActivity;
import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.manager.PayApi;
import com.cw.platform.manager.ServerProvider;
import com.cw.platform.model.PayChannel2;
import com.cw.platform.model.PayMode;
import com.cw.platform.open.CwPlatform;
import com.cw.platform.open.CwScreenOrientation;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.response.EcoinPayResponse;
import com.cw.platform.response.LoginResponse;
import com.cw.platform.response.PayResponse;
import com.cw.platform.util.AppConfig;
import com.cw.platform.util.ClickUtil;
import com.cw.platform.util.DensityUtil;
import com.cw.platform.util.ErrorMessages;
import com.cw.platform.util.Res;
import com.cw.platform.util.ScreenUtil;
import com.cw.platform.util.StringUtils;
import com.cw.platform.account.TitleBarView;

/**
 * 支付密码输入界面
 */
public class EpayInputPayPwdActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Intent extra keys read in onCreate: the charge amount as an int, the custom info string, and
	 * the E币 still needed as an int.
	 */
	public static final String EXTRA_CHARGE = "intent_charge";
	public static final String EXTRA_CUSTOM_INFO = "intent_custominfo";
	public static final String EXTRA_NEED_ECOIN = "intent_need_ecoin";
	protected static final String TAG = PayCenterActivity.class.getSimpleName();
	
	private RelativeLayout rootLayout;
	private LinearLayout contentContainer;//中间内容
	private TextView titleTv;
	private Button leftBtn;
	private Button rightBtn;
	private TextView hintTv;
	private TextView websiteTv;//官网地址
	private TextView serviceLabelTv;//客服电话
	private TextView servicePhoneTv;
	private TextView noticeTv;
	private TextView payTypeTv;
	private TextView chargeAmountTv;
	private TextView ecoinAmountTv;
	private TextView accountTv;
	private Button submitBtn;
	private Button cancelBtn;
	private String servicePhone;
	private String payNote;
	/**
	 * From EXTRA_CHARGE, 0 when absent; used for both displayed amounts and for every amount sent
	 * in payWithEcoin.
	 */
	private int chargeAmount;
	/**
	 * From EXTRA_NEED_ECOIN; any nonzero value sends submit to payWithBalance instead of
	 * payWithEcoin and is passed on as the charge extra.
	 */
	private int needEcoin;
	private int balanceAmount;
	private String bannerText;
	private String noticeText;
	private String customInfo;
	private ScrollView contentScroll;
	private EditText pwdEdit;
	private TextView forgetPwdTv;
	/**
	 * Filled by validatePassword and read by both payment calls, so it only holds the current
	 * entry after validation has run.
	 */
	private String payPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which is why the title is removed
		// ahead of setting the inflated root layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		rootLayout = (RelativeLayout)LayoutInflater.from(this).inflate(Res.LayoutRes.epayBaseLayout,
				null, false);
		setContentView(rootLayout);
		Intent intent = getIntent();
		// Without an intent the amounts stay 0 and customInfo stays null.
		if (intent != null) {
			chargeAmount = intent.getIntExtra(EXTRA_CHARGE, 0);
			customInfo = intent.getStringExtra(EXTRA_CUSTOM_INFO);
			needEcoin=intent.getIntExtra(EXTRA_NEED_ECOIN, 0);
		}
		// The views must exist before setListeners attaches handlers to them.
		initViews();
		setListeners();
	}

	/**
	 * Builds the screen in two parts: a title bar added to titleLayout plus the footer texts in
	 * rootLayout, then the content panel, inflated separately, filled in and attached to
	 * contentContainer only at the end.
	 */
	protected void initViews() {
		LinearLayout titleLayout = (LinearLayout) findViewById(Res.IdRes.titleLayout);
		TitleBarView titleBar = new TitleBarView(this);
		
		LinearLayout.LayoutParams titleBarParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 50.0F));
		titleBar.setLayoutParams(titleBarParams);
		titleLayout.addView(titleBar);
		servicePhone = AccountManager.getConfig(this).getServicePhone();
		// An empty configured number is replaced by a placeholder, so the spans below have text to
		// cover and the dial action has a number.
		if(StringUtils.isEmpty(servicePhone)) {
			servicePhone = "000-00000000";
		}
		final SpannableString servicePhoneTip = new SpannableString(servicePhone);
		servicePhoneTip.setSpan(new UnderlineSpan(), 0, servicePhone.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		servicePhoneTip.setSpan(
				new ForegroundColorSpan(0xffc7e8fe), 0, servicePhone.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		titleTv = titleBar.getTitleTv();
		leftBtn = titleBar.getLeftBtn();
		rightBtn = titleBar.getRightBtn();
		
		titleTv.setText("充值中心");
		// The left button is hidden; the right button serves as the exit and leads to the confirm
		// dialog in onClick.
		leftBtn.setVisibility(View.GONE);
		titleTv.setVisibility(View.VISIBLE);
		rightBtn.setVisibility(View.VISIBLE);
		
		websiteTv = (TextView) rootLayout.findViewById(Res.IdRes.websiteText);
		servicePhoneTv = (TextView) rootLayout.findViewById(Res.IdRes.servicePhoneText);
		serviceLabelTv = (TextView) rootLayout.findViewById(Res.IdRes.serviceLabelText);
		websiteTv.setText("官网地址：www.gamesite.example");
		serviceLabelTv.setText("客服电话：");
		servicePhoneTv.setText(servicePhoneTip);
		
		contentContainer=(LinearLayout) findViewById(Res.IdRes.contentLayout);
		contentScroll=(ScrollView) LayoutInflater.from(this).inflate(Res.LayoutRes.epayInputPayPwdContent, null,false);
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		contentScroll.setLayoutParams(contentParams);
		chargeAmountTv = (TextView) contentScroll.findViewById(Res.IdRes.chargeAmountText);
		ecoinAmountTv = (TextView) contentScroll.findViewById(Res.IdRes.ecoinAmountText);
		accountTv = (TextView) contentScroll.findViewById(Res.IdRes.accountText);
		forgetPwdTv = (TextView) contentScroll.findViewById(Res.IdRes.forgetPwdText);
		pwdEdit = (EditText) contentScroll.findViewById(Res.IdRes.payPwdEdit);
		submitBtn = (Button) contentScroll.findViewById(Res.IdRes.submitButton);
		// Both lines are formatted from chargeAmount, with the amount itself colored by
		// highlightBill.
		chargeAmountTv.setText(highlightBill(Res.StringRes.chargeAmountFormat, chargeAmount + ""));
		ecoinAmountTv.setText(highlightBill(Res.StringRes.ecoinAmountFormat, chargeAmount + ""));
		String accountText = getResources().getString(Res.StringRes.accountFormat,
				AccountManager.getLoginInfo(this).getUsername());
		// Landscape shows the formatted account text and portrait only the bare username; any
		// other orientation leaves the view's text from the layout.
		if (AppConfig.screenOrientation == CwScreenOrientation.landscape) {
			accountTv.setText(accountText);
		} else if (AppConfig.screenOrientation == CwScreenOrientation.portrait) {
			accountTv.setText(AccountManager.getLoginInfo(this).getUsername());
		}
		final SpannableString tipStr = new SpannableString(
				getResources().getString(Res.StringRes.forgetPwdTip));
		tipStr.setSpan(new UnderlineSpan(), 0,
				tipStr.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tipStr.setSpan(
				new ForegroundColorSpan(0xffa0d7ff),
				0,
				tipStr.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		forgetPwdTv.setText(tipStr);
		contentContainer.addView(contentScroll);
	}

	/**
	 * All four views share this activity's onClick, which tells them apart by comparing the
	 * clicked view.
	 */
	private void setListeners() {
		servicePhoneTv.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
		rightBtn.setOnClickListener(this);
		forgetPwdTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat clicks are dropped before anything else, including hiding the keyboard.
		if (ClickUtil.isFastClick()) {
			return;
		}
		hideKeyboard();
		if (v.equals(rightBtn)) {
			showDialog("确认退出支付", "交易未完成，是否结束支付？", "确认退出",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The listener is optional; when one is set it gets 105 before the
							// screen closes.
							if (CwPlatform.getInstance().getPayResultListener() != null) {
								CwPlatform.getInstance()
										.getPayResultListener()
										.callback(105);
							}
							dialog.dismiss();
							finish();
						}
					}, "继续支付", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
		}else if (v.equals(servicePhoneTv)) {
			// ACTION_DIAL only opens the dialer with the number filled in; without a SIM card a
			// toast is shown instead.
			if (!ScreenUtil.hasSimCard(this)) {
				showToast("请插入SIM卡!");
			} else {
				Uri phoneUri = Uri.parse("tel:" +servicePhone);
				Intent intent = new Intent(Intent.ACTION_DIAL, phoneUri);
				startActivity(intent);
			}
		} else if (v.equals(submitBtn)) {
			// A nonzero needEcoin means a balance payment; zero means the full charge goes through
			// a new order.
			if(needEcoin!=0){
				payWithBalance();//支付差额
			}else {
				payWithEcoin();//全额支付
			} 
		}else if (v.equals(forgetPwdTv)) {
			// This screen is finished, so it is not on the back stack when the recovery screen is
			// left.
			startActivity(new Intent(EpayInputPayPwdActivity.this, FindPayPwdActivity.class));
			finish();
		}
	}
	
	/**
	 * Reads the field into payPassword and checks it in order: not empty, at least 6 chars, no
	 * char above 255; only the first failure is toasted. For example "12345" stops at the length
	 * check, while a 6-char entry holding any char with a code above 255 fails the format check.
	 */
	private boolean validatePassword() {
		boolean ok = true;
		String msg = "";
		payPassword = pwdEdit.getText().toString();
		if (ok) {
			if (StringUtils.isEmpty(payPassword)) {
				msg = "请输入支付密码!";
				ok = false;
			} else if (payPassword.length() < 6) {
				msg = "支付密码不能小于6位!";
				ok = false;
			}
		}
		if (ok) {
			char[] chars = payPassword.toCharArray();
			int length = chars.length;
			for (int i = 0; i < length; i++) {
				char ch = chars[i];
				if (ch > 255) {
					msg = "支付密码格式错误!";
					ok = false;
					break;
				}
			}
		}
		if (!ok) {
			showToast(msg);
		}
		return ok;
	}

	/**
	 * Formats the string resource with bill and colors the first place bill appears in the result;
	 * with text "Total 100" and bill "100", start is 6 and the span covers 6 to 9. The span start
	 * comes straight from indexOf, so bill has to appear in the formatted text.
	 */
	private Spannable highlightBill(int resId, String bill) {
		String tip = getResources().getString(resId,
				bill);
		int start = tip.indexOf(bill);
		Spannable highlighted = new SpannableString(tip);
		highlighted.setSpan(new ForegroundColorSpan(0xfffdae13),
				start, start + bill.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return highlighted;
	}
	
	private void payWithEcoin(){
		// Progress is shown before validation and hidden again when it fails, so the dialog does
		// not stay up on a rejected password.
		showProgress("支付请求中...");
		if (!validatePassword()) {
			hideProgress();
		}else{
			// First step: create an epay order in useecoin mode for chargeAmount, named as
			// chargeAmount followed by E币, with the amount sent in two slots; its order id feeds
			// the second step.
			PayApi.createOrder(this,
					AccountManager.getLoginInfo(this).getUid(),
					AccountManager.getLoginInfo(this).getToken(),
					PayChannel2.epay,
					PayMode.useecoin,
					chargeAmount + "E币",
					ServerProvider.getInstance().getServerId(this),
					chargeAmount + "",
					chargeAmount + "",
					"",
					"", customInfo,
					new ResponseCallback() {

					@Override
					public void onSuccess(BaseResponse res) {
						if (res instanceof PayResponse) {
							PayResponse pay = (PayResponse) res;
							// Second step: pays the created order by password, with 1 as the
							// fourth argument and the order id from the first response.
							PayApi.payWithEcoin(
											EpayInputPayPwdActivity.this,
											AccountManager.getLoginInfo(EpayInputPayPwdActivity.this)
													.getUid(),
											AccountManager.getLoginInfo(EpayInputPayPwdActivity.this)
													.getToken(),
											1, pay.getOrderId(), payPassword,
										new ResponseCallback() {
											@Override
											public void onSuccess(BaseResponse payRes) {
												hideProgress();
												final EcoinPayResponse ecoinPay = (EcoinPayResponse) payRes;
												// The saved-balance update and the screen change run
												// on the main thread, whatever thread delivered the
												// callback.
												runOnUiThread(new Runnable() {
													public void run() {
													LoginResponse loginInfo = AccountManager.getLoginInfo(EpayInputPayPwdActivity.this);
													loginInfo.setBalance(ecoinPay.getBalance());
													  AccountManager.saveLoginInfo(
															EpayInputPayPwdActivity.this,
															loginInfo);
													Bundle extras = new Bundle();
													extras.putString(
															"intent_charge",
															chargeAmount + "");
													extras.putString(
															"intent_balance",
															ecoinPay.getBalance());
													// EpayPayDoneActivity gets the charge and the new
													// balance as strings; CLEAR_TOP closes any
													// activities above an existing instance of it, and
													// this screen then finishes.
													Intent intent = new Intent(
															EpayInputPayPwdActivity.this,
															EpayPayDoneActivity.class);
													intent.putExtras(extras);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
													startActivity(intent);
													finish();
												  }
												});
											}

											@Override
											public void onFail(int status,
													String errorMsg) {
												hideProgress();
												if (!StringUtils
														.isEmpty(errorMsg)) {
													showToast(errorMsg);
												} else {
													showToast("未知错误.");
												}
											}
										});
						}
					}

					@Override
					public void onFail(int status, String errorMsg) {
						hideProgress();
						if (!StringUtils.isEmpty(errorMsg)) {
							showToast(errorMsg);
						} else {
							// With no server text, the status code is mapped to a string resource.
							showToast(getString(ErrorMessages.getMessageRes(status)));
						}
					}
				});
		}
	}

	/**
	 * Pays needEcoin from the stored balance in one call, with 0 as the fourth argument and an
	 * empty order id, unlike the two-step path in payWithEcoin. On success the balance is saved
	 * and EpayCenterActivity is reopened with charge, gamebill and custom_info extras.
	 */
	private void payWithBalance() {
		showProgress("支付请求中...");
		if (!validatePassword()) {
			hideProgress();
		} else {
			PayApi.payWithEcoin(
							EpayInputPayPwdActivity.this,
							AccountManager.getLoginInfo(EpayInputPayPwdActivity.this)
									.getUid(),
							AccountManager.getLoginInfo(EpayInputPayPwdActivity.this)
									.getToken(), 0, "", payPassword,
							new ResponseCallback() {

								@Override
								public void onSuccess(BaseResponse res) {
									hideProgress();
									final EcoinPayResponse ecoinPay = (EcoinPayResponse) res;
									// 扣款成功
									runOnUiThread(new Runnable() {
										public void run() {
											LoginResponse loginInfo = AccountManager.getLoginInfo(EpayInputPayPwdActivity.this);
											loginInfo.setBalance(ecoinPay.getBalance());
											  AccountManager.saveLoginInfo(
													EpayInputPayPwdActivity.this,
													loginInfo);
											  Bundle extras = new Bundle();
												extras.putInt("charge", needEcoin);
												extras.putInt("gamebill", AppConfig.gameBill);
												extras.putString("custom_info", customInfo);
												Intent intent = new Intent(
														EpayInputPayPwdActivity.this,
														EpayCenterActivity.class);
												intent.putExtras(extras);
												intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(intent);
												finish();
										}
									});
								}

								@Override
								public void onFail(int status, String errorMsg) {
									hideProgress();
									if (!StringUtils.isEmpty(errorMsg)) {
										showToast(errorMsg);
									} else {
										// Both failure handlers on this path show a fixed text for
										// an empty message instead of mapping the status as the
										// order failure in payWithEcoin does.
										showToast("未知错误.");
									}
								}
							});
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event opens the confirm dialog and is consumed, so the default
		// handling does not close the activity; repeats and other keys go to the base class.
		if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
			showDialog("确认退出支付", "交易未完成，是否结束支付？", "确认退出",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (CwPlatform.getInstance().getPayResultListener() != null) {
								CwPlatform.getInstance().getPayResultListener()
										.callback(105);
							}
							dialog.dismiss();
							finish();
						}
					}, "继续支付", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that reach the activity without being consumed by a child view close the soft
		// keyboard before normal handling.
		hideKeyboard();
		return super.onTouchEvent(event);
	}
}
