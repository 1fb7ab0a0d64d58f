/*
 * Pay center offering every PayChannel2 value in enum order, with the first constant selected at
 * start. channelContent holds the current input view, and refreshPayView shows it.
 */
package com.cw.platform.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.model.PayChannel2;

/**
 * 支付中心：全部渠道，起初选中第一行，每次选择渠道时重建输入区
 */
public class PayCenterActivity extends BasePayActivity {
	PayChannelAdapter payTypeAdapter;
	ListView payTypeList;
	// 选中渠道的输入区
	View channelContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// values() includes epay and manualcharge, and refresh rebuilds their views on every call.
		payTypeAdapter = new PayChannelAdapter(this, PayChannel2.values());
		payTypeList = initPayViews(payTypeAdapter, new PayCenterItemClickListener(this));
		select(0);
		channelContent = createChannelContent();
		refreshPayView();
	}

	View createChannelContent() {
		return createInputView();
	}

	void refreshPayView() {
		refresh(channelContent);
	}

	@Override
	ResponseCallback newOrderCallback() {
		return new PayCenterOrderCallback(this);
	}
}
