/*
 * Builds in code a screen with a title bar and one line of text that gives the service phone for
 * recovering the pay password. The left button closes it.
 */
package com.cw.platform.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.platform.R;
import com.cw.platform.account.TitleBarView;
import com.cw.platform.base.BaseActivity;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.util.DensityUtil;

/**
 * 找回支付密码：由客服办理，界面给出客服电话
 */
public class FindPayPwdActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundResource(R.drawable.cw_platform_center_bg);
		TitleBarView titleBar = new TitleBarView(this);
		titleBar.getTitleTv().setText("找回支付密码");
		titleBar.getLeftBtn().setOnClickListener(this);
		// Only the left button gets the listener, so the right one is hidden.
		titleBar.getRightBtn().setVisibility(View.GONE);
		// The bar is 50dip high and spans the full width, as in the pay center.
		root.addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 50.0F));
		TextView tipTv = new TextView(this);
		int padding = DensityUtil.dip2px(this, 16.0F);
		// 16dip padding on all sides keeps the text off the screen edges.
		tipTv.setPadding(padding, padding, padding, padding);
		tipTv.setTextColor(Color.WHITE);
		tipTv.setText("请联系客服找回支付密码：" + AccountManager.getConfig(this).getServicePhone());
		root.addView(tipTv);
		setContentView(root);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
