/*
 * Pay center for a game order that the user's E-coin balance can cover in part or in full. It
 * records the game bill and shows the fixed channel list with the first channel selected. An
 * E-coin button appears only when the parsed balance is positive. Tapping that button opens the
 * password screen with any shortfall still to be paid through channels. Other clicks fall back to
 * the shared handler.
 */
package com.cw.platform.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cw.platform.R;
import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.model.PayChannel2;
import com.cw.platform.util.AppConfig;
import com.cw.platform.util.StringUtils;

/**
 * E币支付中心：游戏订单可用E币余额支付（余额不足时先扣除余额），其余金额通过渠道支付。
 * extras charge（还需支付的金额）、gamebill（游戏订单金额）、custom_info。
 */
public class EpayCenterActivity extends BasePayActivity {
	/**
	 * The list has no epay row, so E-coin payment starts only from the separate button.
	 */
	private static final PayChannel2[] CHANNELS = { PayChannel2.alipay, PayChannel2.tenpay,
			PayChannel2.cmcc, PayChannel2.ctcc, PayChannel2.cucc, PayChannel2.jcard, PayChannel2.unionpay,
			PayChannel2.savecard, PayChannel2.creditcard, PayChannel2.mycard, PayChannel2.mycardPayCard,
			PayChannel2.msgPaycharge, PayChannel2.mo9, PayChannel2.whalipay, PayChannel2.whtenpay,
			PayChannel2.whcmcc, PayChannel2.whcucc, PayChannel2.whjcard, PayChannel2.whunionpay,
			PayChannel2.whcreditcard, PayChannel2.alipaysdk, PayChannel2.ppsavecard,
			PayChannel2.ppcreditcard, PayChannel2.manualcharge };

	PayChannelAdapter channelAdapter;
	ListView channelListView;
	// 选中渠道的输入区
	View channelDetail;
	private View epayBtn;
	private int balance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a gamebill extra the bill equals the charge. The value is kept in shared
		// AppConfig state.
		AppConfig.gameBill = getIntent().getIntExtra("gamebill", charge);
		channelAdapter = new PayChannelAdapter(this, CHANNELS);
		channelListView = initPayViews(channelAdapter, new ChannelItemClickListener(this));
		((TextView) findViewById(R.id.cw_pay_charge_tv)).append("\n"
				+ getString(R.string.cw_pay_gamebill_format, AppConfig.gameBill));
		String ecoin = AccountManager.getLoginInfo(this).getBalance();
		// An empty balance counts as 0, and a non-numeric one makes parseInt throw.
		balance = StringUtils.isEmpty(ecoin) ? 0 : Integer.parseInt(ecoin);
		if (balance > 0) {
			findViewById(R.id.cw_pay_epay_layout).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.cw_pay_balance_tv)).setText(getString(
					R.string.cw_pay_balance_format, ecoin));
			// epayBtn stays null when the balance is 0 or less, so no click can match it in
			// onClick.
			epayBtn = findViewById(R.id.cw_pay_epay_btn);
			epayBtn.setOnClickListener(this);
		}
		select(0);
		channelDetail = buildChannelDetail();
		refreshState();
	}

	View buildChannelDetail() {
		return createInputView();
	}

	void refreshState() {
		refresh(channelDetail);
	}

	@Override
	public void onClick(View v) {
		// 余额足够时全额用E币支付，否则先扣除余额，差额再通过渠道支付
		if (v == epayBtn) {
			// Example: balance 20 and charge 50 give 30; balance 60 and charge 50 give 0.
			openEcoinPay(balance >= charge ? 0 : charge - balance);
		} else {
			super.onClick(v);
		}
	}

	@Override
	ResponseCallback newOrderCallback() {
		return new PayResponseCallback(this);
	}
}
