/*
 * Shows a list of share targets and a share message built from the app's label and a link.
 * createContentView computes shareUrl and shareText once, before any click. onViewClick routes
 * each tapped row: three rows open a confirmation dialog for a given app package, the SMS row
 * opens a compose screen prefilled with the text, and the copy row puts the text on the clipboard.
 * ShareClickListener handles the dialog's buttons and receives the dialog, both buttons, the
 * package and the title. shortenShareUrl asks a web service for a shortened form of shareUrl and
 * passes the reply to ShortUrlCallback.
 */
package com.zenvono.pay.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvono.pay.ZenvoNoPaySDK;
import com.zenvono.pay.Config;
import com.zenvono.pay.net.HttpClient;
import com.zenvono.pay.util.AppUtils;
import com.zenvono.pay.util.Logger;
import com.zenvono.pay.util.ResUtil;
import com.zenvono.pay.entity.UserInfo;

public class AFShare extends BaseActivity {

	private RelativeLayout wechatLayout;
	private RelativeLayout qqLayout;
	private RelativeLayout weiboLayout;
	private RelativeLayout smsLayout;
	private RelativeLayout copyLayout;
	/**
	 * The user is read from the SDK singleton when the activity object is constructed.
	 * createContentView reads its ucid when the configured share URL differs from the default.
	 */
	private UserInfo userInfo = ZenvoNoPaySDK.getInstance().getUserInfo();
	private String weiboSource = "YOUR_WEIBO_APP_KEY";
	String shareText;
	String shareUrl;

	@Override
	protected final void onViewClick(View v) {
		if (v == wechatLayout) {
			// 微信分享
			showShareDialog("微信", "com.tencent.mm");
		} else if (v == qqLayout) {
			// QQ分享
			showShareDialog("QQ", "com.tencent.mobileqq");
		} else if (v == weiboLayout) {
			// 微博分享
			showShareDialog("微博", "com.sina.weibo");
		} else if (v == smsLayout) {
			// 短信分享
			AppUtils.copyToClipboard(shareText, this);
			// shareText is copied to the clipboard first. The "sms_body" extra and the
			// "vnd.android-dir/mms-sms" type then ask the messaging app to open a draft holding
			// that text.
			Intent intent = new Intent(
					Intent.ACTION_VIEW);
			intent.putExtra("sms_body", shareText);
			intent.setType("vnd.android-dir/mms-sms");
			startActivity(intent);
		} else if (v == copyLayout) {
			AppUtils.copyToClipboard(shareText, this);
			showMessage("已复制");
		}
	}

	/**
	 * 启动指定包名的应用，未安装时给出提示
	 */
	public final void launchApp(final String pkgName,String tip) {
		// Any exception from the lookup or the start is turned into the "not installed" message,
		// including the case where the package manager returns no launch intent.
		try {
			startActivity(getPackageManager()
					.getLaunchIntentForPackage(pkgName));
		} catch (Exception e) {
			showMessage("没有安装"+tip);
		}
	}
	/**
	 * 获取App的名称
	 * @return app的label
	 */
	public final String getAppName(){
		return getApplicationInfo().loadLabel(getPackageManager()).toString();
	}

	private void showShareDialog(final String title, final String pkgName) {
		LayoutInflater inflater = getLayoutInflater();
		View shareView = inflater.inflate(ResUtil.getLayoutId(this,
				"anfan_dialog_share"), null);
		TextView tvMsg = (TextView) shareView.findViewById(ResUtil.getViewId(
				this, "tv_msg"));
		Button btnOpen = (Button) shareView.findViewById(ResUtil.getViewId(
				this, "btn_share"));
		Button btnCancel = (Button) shareView.findViewById(ResUtil
				.getViewId(this, "btn_cancel"));
		// The dialog comes from a Builder with no content, and the inflated share view is set only
		// after show().
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		ShareClickListener shareClickListener = new ShareClickListener(
				this, btnCancel, dialog, btnOpen, pkgName, title);

		String tipTxt = getStringByName("anfan_share_txt");
		tipTxt = String.format(tipTxt, title);
		// end is exclusive, so the two characters starting at begin are colored. For example, if
		// the word sits at index 10, indexes 10 and 11 are colored. If the word is absent, begin
		// is -1 and end is 1, and both are passed on unchanged.
		int begin = tipTxt.lastIndexOf("好礼");
		int end = begin + 2;
		tvMsg.setText(AppUtils.colorText(tipTxt, Color
				.parseColor("#23c9ae"), begin, end));
		String btn = getStringByName("anfan_open_app");
		btn = String.format(btn, title);
		btnOpen.setText(btn);
		btnCancel.setOnClickListener(shareClickListener);
		btnOpen.setOnClickListener(shareClickListener);
		dialog.show();
		// setContentView comes after show(), once the dialog window exists, and replaces that
		// window's content with the share view.
		Window window = dialog.getWindow();
		window.setContentView(shareView);
	}

	@Override
	public final String getTitleText() {
		return "分享到微信、QQ、微博";
	}

	@Override
	public final View createContentView() {
		View view = inflateView("anfan_share");
		wechatLayout = (RelativeLayout) findViewByName(view, "rl_wx");
		qqLayout = (RelativeLayout) findViewByName(view, "rl_qq");
		weiboLayout = (RelativeLayout) findViewByName(view, "rl_wb");
		smsLayout = (RelativeLayout) findViewByName(view, "rl_dx");
		copyLayout = (RelativeLayout) findViewByName(view, "rl_copy");
		wechatLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		weiboLayout.setOnClickListener(this);
		smsLayout.setOnClickListener(this);
		copyLayout.setOnClickListener(this);
		// The default URL is used exactly as configured. Any other configured URL gets the user's
		// ucid appended as a query parameter, so a base X becomes X?ucid=123 for ucid 123.
		if(Config.getShareUrl().equals(Config.defaultShareUrl)){
			shareUrl = Config.defaultShareUrl;
		}else{
			shareUrl = Config.getShareUrl() + "?ucid=" + userInfo.getUcid();
		}
		shareText = String.format("我在[乐玩中心]发现一款好玩的游戏[%s]，赶紧下载体验一下吧: %s",
				getAppName(),shareUrl);
		Logger.d(this.getClass().getSimpleName(),"分享的文本:"+shareText);
		return view;
	}

	@Override
	protected final void shortenShareUrl() {
		// The source key and the long URL go in the query string unencoded, and ShortUrlCallback
		// receives the result.
		String url = "http://api.t.sina.com.cn/short_url/shorten.json?source=" + weiboSource + "&url_long=" + shareUrl;
		new HttpClient().get(this, url, new ShortUrlCallback(this));
	}

}
