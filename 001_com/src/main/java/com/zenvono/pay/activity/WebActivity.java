/*
 * Screen that shows one web page with JavaScript enabled, taking its title and address from the
 * Intent extras. createContentView wires the page clients, starts loading and records the instance
 * in a static field, so refreshPage can reload the latest page from elsewhere. onDestroy clears
 * that field.
 */
package com.zenvono.pay.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 网页界面：标题栏显示 title，页面为 url（两者都来自 Intent）
 */
public class WebActivity extends BaseActivity {
	static String TAG = "WebActivity";
	/** 正在显示的网页界面，refreshPage 刷新它 */
	private static WebActivity current;
	WebView webView;
	ProgressBar progressBar;
	Handler handler;

	@Override
	public final String getTitleText() {
		return getIntent().getStringExtra("title");
	}

	@Override
	public final View createContentView() {
		View view = inflateView("zenvono_webview");
		webView = (WebView) findViewByName(view, "webView");
		progressBar = (ProgressBar) findViewByName(view, "progressBar_top");
		handler = new WebViewHandler(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new GiftWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
		current = this;
		return view;
	}

	@Override
	protected final void onViewClick(View v) {
	}

	/** 页面加载完成；没有给出标题时显示网页自己的标题 */
	final void onPageLoaded(String url) {
		// With no title extra, BaseActivity hid the bar; here the bar is shown with the page's own
		// title instead.
		if (TextUtils.isEmpty(getTitleText())) {
			titleView.setText(webView.getTitle());
			headerView.setVisibility(View.VISIBLE);
		}
	}

	static void refreshPage() {
		if (current != null) {
			current.webView.reload();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only if it still points to this instance, so destroying an older page keeps a
		// newer one reachable.
		if (current == this) {
			current = null;
		}
	}
}
