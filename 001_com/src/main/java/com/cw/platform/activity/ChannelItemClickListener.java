/*
 * Handles a tap on a row of EpayCenterActivity's channel list, writing straight into that
 * activity's fields. Only a tap on a row other than the stored position does anything. In that
 * case the adapter highlight and the list's transcript mode are updated and the position is
 * recorded. The row's channel is then mapped to the PayChannel2 constant of the same name and the
 * channel detail is rebuilt, after which refreshState runs. Repeated taps on the selected row
 * leave all state untouched.
 */
package com.cw.platform.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.cw.platform.model.PayChannel2;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The owning activity; its position, payChannel, card fields and channelDetail are read and
	 * replaced here directly rather than through setters.
	 */
	final EpayCenterActivity activity;

	ChannelItemClickListener(EpayCenterActivity epayCenterActivity) {
		this.activity = epayCenterActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 选中item如果不一样
		if (activity.position != position) {
			// The adapter highlight moves first, so it follows the tapped row even when the switch
			// below hits default and leaves payChannel as it was.
			activity.channelAdapter.setSelectedPosition(position);
			// From the sixth row on (index above 4), the list is kept scrolled to the bottom. The
			// first five rows turn that off.
			if (position > 4) {
				activity.channelListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);// 设置成底部
			} else {
				activity.channelListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);// 设置成正常
			}
			// Storing the row here is what turns a second tap on the same row into a no-op at the
			// check above.
			activity.position = position;

			// In each named case but manualcharge, payChannel is assigned before
			// buildChannelDetail runs and its result replaces channelDetail.
			switch (activity.channelAdapter.getChannel(position)) {
			case alipay:
				activity.payChannel = PayChannel2.alipay;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case tenpay:
				activity.payChannel = PayChannel2.tenpay;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			// The cmcc, ctcc, cucc, whcmcc and whcucc cases reset card number and password to
			// empty strings, so entries made under an earlier channel are not kept; the other
			// cases, jcard included, leave them as they were.
			case cmcc:
				activity.payChannel = PayChannel2.cmcc;
				activity.cardNumber = "";
				activity.cardPassword = "";
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case ctcc:
				activity.payChannel = PayChannel2.ctcc;
				activity.cardNumber = "";
				activity.cardPassword = "";
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case cucc:
				activity.payChannel = PayChannel2.cucc;
				activity.cardNumber = "";
				activity.cardPassword = "";
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case jcard:
				activity.payChannel = PayChannel2.jcard;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case unionpay:
				activity.payChannel = PayChannel2.unionpay;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case savecard:
				activity.payChannel = PayChannel2.savecard;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case creditcard:
				activity.payChannel = PayChannel2.creditcard;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case mycard:
				activity.payChannel = PayChannel2.mycard;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case mycardPayCard:
				activity.payChannel = PayChannel2.mycardPayCard;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case msgPaycharge:
				activity.payChannel = PayChannel2.msgPaycharge;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case mo9:
				activity.payChannel = PayChannel2.mo9;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case whalipay:
				activity.payChannel = PayChannel2.whalipay;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case whtenpay:
				activity.payChannel = PayChannel2.whtenpay;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case whcmcc:
				activity.payChannel = PayChannel2.whcmcc;
				activity.cardNumber = "";
				activity.cardPassword = "";
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case whcucc:
				activity.payChannel = PayChannel2.whcucc;
				activity.cardNumber = "";
				activity.cardPassword = "";
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case whjcard:
				activity.payChannel = PayChannel2.whjcard;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case whunionpay:
				activity.payChannel = PayChannel2.whunionpay;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case whcreditcard:
				activity.payChannel = PayChannel2.whcreditcard;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case alipaysdk:
				activity.payChannel = PayChannel2.alipaysdk;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case ppsavecard:
				activity.payChannel = PayChannel2.ppsavecard;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			case ppcreditcard:
				activity.payChannel = PayChannel2.ppcreditcard;
				activity.channelDetail = activity.buildChannelDetail();
				break;
			// Unlike the other cases, channelDetail is not rebuilt, so it still holds what the
			// previously selected channel built.
			case manualcharge:
				activity.payChannel = PayChannel2.manualcharge;
				break;
			// A channel with no case keeps the old payChannel, yet the new position is already
			// stored and refreshState still runs.
			default:
				break;
			}
			// 刷新状态
			activity.refreshState();
		}
	}
}
