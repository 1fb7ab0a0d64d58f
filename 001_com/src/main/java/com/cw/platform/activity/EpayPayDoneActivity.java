/*
 * Shows the paid amount and the remaining balance passed in as string extras. Success is reported
 * to the game once, and the back button closes the screen.
 */
package com.cw.platform.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cw.platform.R;
import com.cw.platform.base.BaseActivity;
import com.cw.platform.open.CwPlatform;

/**
 * E币支付完成：显示支付的金额（intent_charge）与余额（intent_balance），并告知游戏支付成功
 */
public class EpayPayDoneActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cw_activity_epay_done);
		((TextView) findViewById(R.id.cw_activity_epay_done_have_pay_tv)).setText(getString(
				R.string.cw_pay_epay_done_charge, getIntent().getStringExtra("intent_charge")));
		((TextView) findViewById(R.id.cw_activity_epay_done_balance_tv)).setText(getString(
				R.string.cw_pay_balance_format, getIntent().getStringExtra("intent_balance")));
		findViewById(R.id.cw_activity_epay_done_back_btn).setOnClickListener(this);
		// A null saved state means a first creation, so recreating the screen, for example after
		// rotation, does not report success twice.
		if (savedInstanceState == null) {
			BasePayActivity.reportPayResult(CwPlatform.PAY_SUCCESS);
		}
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
