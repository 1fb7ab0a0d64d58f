/*
 * Holds the screen logic shared by the pay-center activities. A subclass calls super.onCreate,
 * which reads the amount and custom info. It then calls initPayViews with its adapter and row
 * listener, and finally select(0) and refresh to show the first channel. Row listeners later
 * update position, payChannel and the card fields, then call refresh again. Submitting either
 * opens the E-coin password screen or creates an order, and the subclass callback for that order
 * may pass on to the card payment helpers. Each way out reports a code to the game's pay listener.
 */
package com.cw.platform.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cw.platform.R;
import com.cw.platform.account.TitleBarView;
import com.cw.platform.base.BaseActivity;
import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.manager.PayApi;
import com.cw.platform.manager.ServerProvider;
import com.cw.platform.model.PayChannel2;
import com.cw.platform.model.PayMode;
import com.cw.platform.open.CwCallbackListener;
import com.cw.platform.open.CwPlatform;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.response.LoginResponse;
import com.cw.platform.response.PayResponse;
import com.cw.platform.util.DensityUtil;
import com.cw.platform.util.ErrorMessages;
import com.cw.platform.util.StringUtils;

/**
 * 支付中心的共同部分：渠道列表、选中渠道的输入区（充值卡渠道为卡号和密码）、下单，
 * 以及下单结果转入的神州付/易宝充值卡支付。金额和透传信息取自extras charge、custom_info。
 */
abstract class BasePayActivity extends BaseActivity implements View.OnClickListener {
	public static final String EXTRA_CHARGE = "charge";
	public static final String EXTRA_CUSTOM_INFO = "custom_info";

	// 选中的行（-1为未选）与渠道
	int position = -1;
	PayChannel2 payChannel;
	/**
	 * These two fields are shared by all card channels. The text watchers keep them in step with
	 * the boxes, and createInputView prefills new boxes from them.
	 */
	String cardNumber = "";
	String cardPassword = "";
	/**
	 * Defaults to 0 when the extra is absent. customInfo may then be null.
	 */
	int charge;
	String customInfo;

	private PayChannelAdapter adapter;
	private LinearLayout inputLayout;
	private Button rightBtn;
	private Button submitBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cw_activity_pay_center);
		charge = getIntent().getIntExtra(EXTRA_CHARGE, 0);
		customInfo = getIntent().getStringExtra(EXTRA_CUSTOM_INFO);
	}

	/**
	 * 建立界面：标题栏、客服电话、渠道列表（adapter与点击listener）与右侧的金额、输入区、提交按钮
	 *
	 * @return 渠道列表
	 */
	ListView initPayViews(PayChannelAdapter channelAdapter, AdapterView.OnItemClickListener listener) {
		// Kept for select and refresh, so this method must run before either of them.
		adapter = channelAdapter;
		TitleBarView titleBar = new TitleBarView(this);
		titleBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(this, 50.0F)));
		((LinearLayout) findViewById(R.id.cw_title_layout)).addView(titleBar);
		titleBar.getTitleTv().setText("充值中心");
		titleBar.getLeftBtn().setVisibility(View.GONE);
		// The right button closes the center through onBackPressed, so closing reports the same
		// code as the back key.
		rightBtn = titleBar.getRightBtn();
		rightBtn.setOnClickListener(this);
		((TextView) findViewById(R.id.cw_activity_recharge_info_tv)).setText("客服电话："
				+ AccountManager.getConfig(this).getServicePhone());

		// Inflating with a parent attaches the channel layout, so the lookups below find its
		// views.
		getLayoutInflater().inflate(R.layout.cw_layout_pay_channels,
				(ViewGroup) findViewById(R.id.cw_content_layout));
		((TextView) findViewById(R.id.cw_pay_charge_tv)).setText(getString(R.string.cw_pay_charge_format,
				charge));
		inputLayout = (LinearLayout) findViewById(R.id.cw_pay_input_layout);
		submitBtn = (Button) findViewById(R.id.cw_pay_submit_btn);
		submitBtn.setOnClickListener(this);
		ListView listView = (ListView) findViewById(R.id.cw_pay_channel_lv);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);
		return listView;
	}

	/**
	 * 选中第row行的渠道（起初的选择）
	 */
	void select(int row) {
		position = row;
		// Needs the adapter stored by initPayViews.
		payChannel = adapter.getChannel(row);
		adapter.setSelectedPosition(row);
	}

	/**
	 * 选中渠道的输入区：充值卡渠道为卡号、密码输入框，其他渠道为说明
	 */
	View createInputView() {
		if (payChannel == null || !payChannel.isCard()) {
			TextView tipTv = new TextView(this);
			tipTv.setTextColor(Color.WHITE);
			tipTv.setText(payChannel == null ? "请选择支付方式" : "支付方式：" + payChannel.getLabel());
			return tipTv;
		}
		View cardView = getLayoutInflater().inflate(R.layout.cw_layout_pay_card, null);
		EditText numberEt = (EditText) cardView.findViewById(R.id.cw_layout_pay_card_num_et);
		// The text is set before the watcher is attached, so prefilling does not pass through
		// CardWatcher.
		numberEt.setText(cardNumber);
		numberEt.addTextChangedListener(new CardWatcher(true));
		EditText pwdEt = (EditText) cardView.findViewById(R.id.cw_layout_pay_card_pwd_et);
		pwdEt.setText(cardPassword);
		pwdEt.addTextChangedListener(new CardWatcher(false));
		return cardView;
	}

	/**
	 * 刷新列表并显示输入区channelView；E币支付、人工充值或channelView为null时显示按选中渠道新建的输入区
	 */
	void refresh(View channelView) {
		adapter.notifyDataSetChanged();
		// For epay and manualcharge the passed view is ignored. A fresh view is built from the
		// current payChannel, so a stale view kept by the caller never shows for those two.
		if (channelView == null || payChannel == PayChannel2.epay
				|| payChannel == PayChannel2.manualcharge) {
			channelView = createInputView();
		}
		// Only one input view is shown at a time, so the old one is removed first.
		inputLayout.removeAllViews();
		inputLayout.addView(channelView);
	}

	/**
	 * 下单结果的回调
	 */
	abstract ResponseCallback newOrderCallback();

	@Override
	public void onClick(View v) {
		if (v == rightBtn) {
			onBackPressed();
		} else if (v == submitBtn) {
			submit();
		}
	}

	@Override
	public void onBackPressed() {
		// Every back or close reports 105 before finishing. super.onBackPressed is not called.
		reportPayResult(105);
		finish();
	}

	/**
	 * E币支付转到支付密码界面，其他渠道下单
	 */
	void submit() {
		if (payChannel == null) {
			showToast("请选择支付方式");
		} else if (payChannel == PayChannel2.epay) {
			// needEcoin 0 asks for the full amount in E-coin, and no order is created here.
			openEcoinPay(0);
		} else {
			showProgress("支付请求中...");
			LoginResponse login = AccountManager.getLoginInfo(this);
			// The amount goes in once as a label and twice as a string. With charge 30 these are
			// "30元", "30" and "30". The card number and password are not sent here; they go in the
			// later card payment step.
			PayApi.createOrder(this, login.getUid(), login.getToken(), payChannel, PayMode.recharge,
					charge + "元", ServerProvider.getInstance().getServerId(this), charge + "",
					charge + "", "", "", customInfo, newOrderCallback());
		}
	}

	/**
	 * 打开E币支付密码界面并关闭本界面
	 *
	 * @param needEcoin 非0时先扣除E币余额，差额needEcoin回到EpayCenterActivity支付
	 */
	void openEcoinPay(int needEcoin) {
		Intent intent = new Intent(this, EpayInputPayPwdActivity.class);
		intent.putExtra(EpayInputPayPwdActivity.EXTRA_CHARGE, charge);
		intent.putExtra(EpayInputPayPwdActivity.EXTRA_CUSTOM_INFO, customInfo);
		intent.putExtra(EpayInputPayPwdActivity.EXTRA_NEED_ECOIN, needEcoin);
		startActivity(intent);
		// Finishing without onBackPressed means this screen reports no result; the password screen
		// takes over.
		finish();
	}

	/**
	 * 用输入的充值卡经神州付支付订单
	 */
	void payByShenzhoufu(PayResponse pay) {
		LoginResponse login = AccountManager.getLoginInfo(this);
		// pay supplies the order id from the order step. The card fields are read now, so they
		// hold whatever the boxes last contained.
		PayApi.payByShenzhoufu(this, login.getUid(), login.getToken(), pay.getOrderId(), cardNumber,
				cardPassword, new CardPayCallback());
	}

	/**
	 * 用输入的充值卡经易宝支付订单
	 */
	void payByYeepay(PayResponse pay) {
		LoginResponse login = AccountManager.getLoginInfo(this);
		PayApi.payByYeepay(this, login.getUid(), login.getToken(), pay.getOrderId(), cardNumber,
				cardPassword, new CardPayCallback());
	}

	/**
	 * 把支付结果告知游戏
	 */
	static void reportPayResult(int code) {
		CwCallbackListener listener = CwPlatform.getInstance().getPayResultListener();
		// With no listener registered, the result is dropped.
		if (listener != null) {
			listener.callback(code);
		}
	}

	/**
	 * 充值卡支付的结果：告知游戏，支付成功时关闭支付中心
	 */
	private class CardPayCallback implements ResponseCallback {
		@Override
		public void onSuccess(BaseResponse response) {
			hideProgress();
			showToast("支付成功");
			reportPayResult(CwPlatform.PAY_SUCCESS);
			// Only success closes the center. A failure leaves it open so another channel or card
			// can be tried.
			finish();
		}

		@Override
		public void onFail(int errorCode, String msg) {
			hideProgress();
			// The server message is used when present. An empty one is replaced by the text mapped
			// from errorCode.
			showToast(StringUtils.isEmpty(msg) ? getString(ErrorMessages.getMessageRes(errorCode)) : msg);
			reportPayResult(CwPlatform.PAY_FAILED);
		}
	}

	/**
	 * 把输入的卡号或密码记入cardNumber、cardPassword
	 */
	private class CardWatcher implements TextWatcher {
		private final boolean number;

		CardWatcher(boolean number) {
			this.number = number;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// One watcher class serves both boxes, and the flag picks which field it writes.
			if (number) {
				cardNumber = s.toString();
			} else {
				cardPassword = s.toString();
			}
		}
	}
}
