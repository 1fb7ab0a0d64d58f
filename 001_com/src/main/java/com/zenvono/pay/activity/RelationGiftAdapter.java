/*
 * Backs the gift list. Each row shows a gift's title, content and remaining percentage, and its
 * claim button carries the gift id in its tag, or "-1" when the gift is used up or expired.
 * Tapping a claimable button disables it and posts a signed claim request. GiftReceiveCallback
 * then shows a toast or opens showGiftDialog, whose copy and cancel buttons close the dialog kept
 * in the shared dialog field.
 */
package com.zenvono.pay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvono.pay.ZenvoNoPaySDK;
import com.zenvono.pay.crypto.Md5Util;
import com.zenvono.pay.entity.CPInfo;
import com.zenvono.pay.entity.GiftInfo;
import com.zenvono.pay.entity.UserInfo;
import com.zenvono.pay.net.HttpClient;
import com.zenvono.pay.util.DensityUtils;
import com.zenvono.pay.util.Logger;
import com.zenvono.pay.util.ResUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * 礼包列表适配器
 *
 */
public final class RelationGiftAdapter extends BaseAdapter implements
		OnClickListener {

    private static String GIFT_GET_URL = "http://tui.gamehub.example/cloud/sdk/game_gift_get";
	/**
	 * These are package-visible so the callbacks and listeners can reach the activity, the current
	 * dialog and the SDK info.
	 */
	Activity activity;
	/**
	 * Raw list of GiftInfo, and getView casts each element; null is treated as an empty list by
	 * getCount.
	 */
	private List gifts;
	CPInfo cpInfo;
	UserInfo userInfo;
	AlertDialog dialog;

	public RelationGiftAdapter(Activity activity) {
	    // Captured at construction and later used to build the signed claim parameters.
	    cpInfo = ZenvoNoPaySDK.getInstance().getCPInfo();
	    userInfo = ZenvoNoPaySDK.getInstance().getUserInfo();
		this.activity = activity;
	}

	/**
	 * Only the reference is stored, so items appended to the same list appear after
	 * notifyDataSetChanged.
	 */
	public final void setGifts(List gifts) {
		this.gifts = gifts;
	}

	@Override
	public final int getCount() {
		return gifts == null ? 0 : gifts.size();
	}

	@Override
	public final Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// On first use the row is inflated and its four views are cached in a holder; recycled
		// rows reuse the holder from the tag.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					ResUtil
							.getLayoutId(activity, "item_relation_gift"),
					null, false);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(ResUtil
					.getViewId(activity, "tv_title"));
			holder.remainView = (TextView) convertView.findViewById(ResUtil
					.getViewId(activity, "tv_remain"));
			holder.giftText = (TextView) convertView.findViewById(ResUtil
					.getViewId(activity, "tv_gift"));
			holder.getButton = (TextView) convertView.findViewById(ResUtil
					.getViewId(activity, "tv_get"));

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (gifts != null && gifts.size() >= position) {
			final GiftInfo gift = (GiftInfo) gifts.get(position);
			holder.titleView.setText(gift.title);
			holder.giftText.setText(gift.content);

			int remain = 0;
			// remain is a whole-number percentage: 37 left of 120 gives 3700 / 120 = 30, which is
			// shown as "30%" in red because it is under 50.
			if (Integer.parseInt(gift.totalCount) > 0) {
				remain = (100 * Integer.parseInt(gift.remainCount))
						/ Integer.parseInt(gift.totalCount);
				holder.getButton.setTag(gift.giftId);
				holder.getButton.setText("领取");
				holder.getButton.setTextColor(Color.WHITE);
				holder.getButton.setBackgroundColor(Color.parseColor("#ff28b95a"));
			} else {
				// A tag of "-1" marks the button as not claimable, and onClick skips it.
				holder.getButton.setTag("-1");
				holder.getButton.setText("发放完毕");
				holder.getButton.setTextColor(Color.parseColor("#ff929292"));
				holder.getButton.setBackgroundColor(Color.TRANSPARENT);
				remain = 0;
			}
			
			// expireTime is in seconds, so the millisecond clock is divided by 1000. An expired
			// gift overrides the claimable state set above even when stock remains.
			if (Long.parseLong(gift.expireTime) < (System.currentTimeMillis()/1000)) {
			    // 显示已过期
			    holder.getButton.setTag("-1");
	            holder.getButton.setText("已过期");
	            holder.getButton.setTextColor(Color.parseColor("#ff929292"));
	            holder.getButton.setBackgroundColor(Color.TRANSPARENT);
			}
			
			TextView remainTv = holder.remainView;
			String remainTxt = remain + "%";
			int color = remain < 50 ? Color.RED : Color.parseColor("#ff28b95a");
			SpannableStringBuilder style=new SpannableStringBuilder(remainTxt + " 剩余");  
			// Only the percentage text is coloured; the trailing label keeps the default colour.
			style.setSpan(new ForegroundColorSpan(color), 0, remainTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			remainTv.setText(style);

			// The listener is set on every bind, disabled rows included, because the "-1" tag is
			// what blocks the request.
			holder.getButton.setOnClickListener(this);
		}

		return convertView;
	}

	@Override
	public final void onClick(View v) {
		// The tag holds the gift id set in getView.
		String id = (String) v.getTag();
		if (!id.equals("-1")) {
			// The button stays disabled until GiftReceiveCallback posts its one-second re-enable
			// task, which blocks repeat claims while the request is in flight.
			v.setClickable(false);
			Logger.d("RelationGiftAdapter", "礼包领取：" + GIFT_GET_URL);
			HttpClient client = new HttpClient();
			client.post(activity, GIFT_GET_URL, new GiftReceiveCallback(this,v),
					buildSignedParams(id));
		}
	}
	
	/**
	 * Builds the claim parameters and signs them. The entries are sorted by key into k=v pairs
	 * joined with &, the app secret is appended with no separator, and the MD5 of that string
	 * becomes sign. For example appid=A&game_id=1&gift_id=7&mac=...&uid=...&username=... is
	 * followed by the secret. sign is added after sorting, so it is never part of its own input.
	 */
	private HashMap buildSignedParams(String giftId) {
        HashMap params = new HashMap();
        params.put("appid", AFGameGiftBag.appId);
        params.put("game_id", String.valueOf(cpInfo.getGameId()));
        params.put("gift_id", giftId);
        params.put("mac", Md5Util.md5(DensityUtils.macAddress));
        params.put("uid", userInfo.getUcid());
        
        params.put("username", userInfo.getUid());
        
        //加密签名
        StringBuffer sb = new StringBuffer();
        TreeMap<String, String> sortedMap = new TreeMap<String, String>(params);
        Set<String> keys = sortedMap.keySet();
        for (String key : keys) {
            sb.append(key + "=" + sortedMap.get(key) + "&");
        }
        // Removes the trailing & left by the loop; with six fixed entries the buffer is never
        // empty here.
        sb.deleteCharAt(sb.length() - 1);
        // 日志中不输出密钥
        Logger.d("RelationGiftAdapter", "要加密的：" + sb.toString());
        sb.append(AFGameGiftBag.appSecret);
        params.put("sign", Md5Util.md5(sb.toString()));
        return params;
    }

	/**
	 * Shows the gift-code dialog unless the activity is missing or finishing. It stores the dialog
	 * in adapter.dialog so CopyCodeListener and DismissDialogListener can cancel it.
	 */
	static void showGiftDialog(RelationGiftAdapter adapter, String title, String code) {
		if (adapter.activity != null) {
			if (adapter.activity.isFinishing()) {
				Logger.d("AlertUtils", "in showDialog() will return !");
			} else {
				adapter.dialog = new AlertDialog.Builder(adapter.activity).create();
				// The back key does not close it, but a touch outside does, as do the copy and
				// cancel buttons.
				adapter.dialog.setCancelable(false);
				adapter.dialog.setCanceledOnTouchOutside(true);
				adapter.dialog.show();
				// The custom layout is set on the window after show(), replacing the default alert
				// content.
				adapter.dialog.getWindow().setContentView(adapter.activity.getLayoutInflater()
						.inflate(ResUtil.getLayoutId(adapter.activity, "anfan_gift_get"), null));
				((TextView) adapter.dialog.getWindow().findViewById(ResUtil.getViewId(adapter.activity, "tv_title")))
						.setText(title);
				TextView codeView = (TextView) adapter.dialog.getWindow()
						.findViewById(ResUtil.getViewId(adapter.activity, "tv_gift_num"));
				String codeText = "礼包码：" + code;
				int color = Color.parseColor("#ff28b95a");
				SpannableStringBuilder style = new SpannableStringBuilder(codeText);
				// 只给礼包码部分着色
				style.setSpan(new ForegroundColorSpan(color), 4, codeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				codeView.setText(style);
				adapter.dialog.getWindow().findViewById(ResUtil.getViewId(adapter.activity, "btn_copy"))
						.setOnClickListener(new CopyCodeListener(adapter, code));
				adapter.dialog.getWindow().findViewById(ResUtil.getViewId(adapter.activity, "btn_cancel"))
						.setOnClickListener(new DismissDialogListener(adapter));
			}
		}
	}

	/**
	 * ViewHolder for gifts
	 *
	 */
	private static final class ViewHolder {
		public TextView titleView;
		public TextView remainView;
		public TextView giftText;
		public TextView getButton;
	}
}
