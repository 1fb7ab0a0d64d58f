/*
 * Receives the order response for EpayCenterActivity and dispatches on its pay type: shenzhoufu
 * goes to payByShenzhoufu, while yeepay and whyeepay share payByYeepay. Other types, or a response
 * that is not a PayResponse, do nothing. On failure it hides the progress and toasts the server
 * text, or a message mapped from the status when that text is empty.
 */
package com.cw.platform.activity;

import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.model.PayChannel;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.response.PayResponse;
import com.cw.platform.util.ErrorMessages;
import com.cw.platform.util.StringUtils;

class PayResponseCallback implements ResponseCallback {
	final EpayCenterActivity activity;

	PayResponseCallback(EpayCenterActivity epayCenterActivity) {
		this.activity = epayCenterActivity;
	}

	@Override
	public void onSuccess(BaseResponse res) {
		if (res instanceof PayResponse) {
			PayResponse pay = (PayResponse) res;
			switch (PayChannel.parse(pay.getPayType())) {
			case shenzhoufu:
				activity.payByShenzhoufu(pay);
				break;
			case yeepay:
			case whyeepay:
				activity.payByYeepay(pay);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onFail(int status, String errorMsg) {
		activity.hideProgress();
		if (!StringUtils.isEmpty(errorMsg)) {
			activity.showToast(errorMsg);
		} else {
			activity.showToast(activity.getString(ErrorMessages.getMessageRes(status)));
		}
	}
}
