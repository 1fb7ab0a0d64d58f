/*
 * Base of the screens: onCreate stacks the shared title bar above the subclass's content in a
 * vertical LinearLayout, then calls a hook once the content is set. Each subclass supplies its
 * title, builds its content and registers this activity as the click listener on its views.
 * onClick closes the screen for the back button and hands every other view to onViewClick. The
 * helpers look up layouts, view ids and strings by resource name at runtime.
 */
package com.zenvono.pay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvono.pay.util.ResUtil;

/**
 * 界面基类：标题栏加 createContentView() 的内容；也是子类控件的点击监听
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {
	/** 标题栏 */
	View headerView;
	TextView titleView;
	View backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android accepts window features only before the
		// content is set.
		initWindowStyle();
		initHeaderStyle();
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(headerView);
		root.addView(createContentView(), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(root);
		shortenShareUrl();
	}

	/** 标题文字，null 时不显示标题栏 */
	public abstract String getTitleText();

	public abstract View createContentView();

	protected abstract void onViewClick(View v);

	/** 内容创建后调用，分享界面用来缩短分享链接 */
	protected void shortenShareUrl() {
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else {
			onViewClick(v);
		}
	}

	void initWindowStyle() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	void initHeaderStyle() {
		if (headerView == null) {
			headerView = inflateView("anfan_title");
			titleView = (TextView) findViewByName(headerView, "anfan_title_tv");
			backButton = findViewByName(headerView, "anfan_back");
			backButton.setOnClickListener(this);
		}
		titleView.setText(getTitleText());
		// A null title hides the whole bar, while an empty one keeps the bar visible with no text.
		headerView.setVisibility(getTitleText() == null ? View.GONE : View.VISIBLE);
	}

	View inflateView(String layoutName) {
		return View.inflate(this, ResUtil.getLayoutId(this, layoutName), null);
	}

	View findViewByName(View parent, String idName) {
		return parent.findViewById(ResUtil.getViewId(this, idName));
	}

	String getStringByName(String name) {
		// An unknown name gives id 0, for which getString throws Resources.NotFoundException.
		return getString(getResources().getIdentifier(name, "string", getPackageName()));
	}

	void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
