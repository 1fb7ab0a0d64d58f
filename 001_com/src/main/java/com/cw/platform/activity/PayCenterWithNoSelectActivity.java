/*
 * Pay center whose channel list starts with no row selected. It fills the shared channel list from
 * a fixed channel array and installs a click listener that does the selection. It builds a
 * NoSelectOrderCallback for each order request.
 */
package com.cw.platform.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.model.PayChannel2;

/**
 * 不预选渠道的支付中心：玩家先选择渠道才能支付；输入区在刷新时按选中的渠道显示
 */
public class PayCenterWithNoSelectActivity extends BasePayActivity {
	/**
	 * This order is the display order of the list rows, and a row's position indexes this array.
	 */
	private static final PayChannel2[] CHANNELS = { PayChannel2.epay, PayChannel2.alipay,
			PayChannel2.tenpay, PayChannel2.cmcc, PayChannel2.ctcc, PayChannel2.cucc, PayChannel2.jcard,
			PayChannel2.unionpay, PayChannel2.savecard, PayChannel2.creditcard, PayChannel2.mo9,
			PayChannel2.whalipay, PayChannel2.whtenpay, PayChannel2.whcmcc, PayChannel2.whcucc,
			PayChannel2.whjcard, PayChannel2.whunionpay, PayChannel2.whcreditcard, PayChannel2.alipaysdk,
			PayChannel2.ppsavecard, PayChannel2.ppcreditcard, PayChannel2.manualcharge };

	PayChannelAdapter payTypeAdapter;
	ListView payTypeList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payTypeAdapter = new PayChannelAdapter(this, CHANNELS);
		payTypeList = initPayViews(payTypeAdapter, new NoSelectItemClickListener(this));
		// Runs after initPayViews, so the list exists before the first refresh.
		refreshPayView();
	}

	void refreshPayView() {
		refresh(null);
	}

	@Override
	ResponseCallback newOrderCallback() {
		return new NoSelectOrderCallback(this);
	}
}
