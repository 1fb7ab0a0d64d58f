/*
 * Adapts a fixed array of PayChannel2 values to list rows, each a TextView showing the channel
 * label. The one row whose position equals selectedPosition gets the selected background.
 */
package com.cw.platform.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cw.platform.R;
import com.cw.platform.model.PayChannel2;

/**
 * 支付中心的渠道列表（PayCenterActivity、PayCenterWithNoSelectActivity、EpayCenterActivity共用），
 * 选中的行以另一种背景显示
 */
class PayChannelAdapter extends BaseAdapter {
	private final Context context;
	private final PayChannel2[] channels;
	/**
	 * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;

	PayChannelAdapter(Context context, PayChannel2[] channels) {
		this.context = context;
		this.channels = channels;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		// Redraws all rows, so the old selection loses its highlight and the new one gains it.
		notifyDataSetChanged();
	}

	public PayChannel2 getChannel(int position) {
		return channels[position];
	}

	@Override
	public int getCount() {
		return channels.length;
	}

	@Override
	public Object getItem(int position) {
		return channels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, so the row layout's root must be a TextView for both
		// casts to hold.
		TextView nameTv = (TextView) convertView;
		if (nameTv == null) {
			nameTv = (TextView) LayoutInflater.from(context).inflate(R.layout.cw_item_paycenter, parent, false);
		}
		nameTv.setText(channels[position].getLabel());
		nameTv.setBackgroundResource(position == selectedPosition ? R.drawable.cw_pay_item_sel
				: R.drawable.cw_pay_item_bg);
		return nameTv;
	}
}
