/*
 * Builds, in code, a vertical account menu: a title bar on top, then a padded column of three
 * full-width 50 dp buttons for password change, account security and logout. The Context-only
 * constructor runs init, which picks side and top spacing from exact screen sizes before adding
 * the views in display order. Getters expose the buttons, plus the title bar's back button and
 * title text, for callers to wire up.
 */
package com.cw.platform.account;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.platform.util.DensityUtil;
import com.cw.platform.util.Res.StringRes;
import com.cw.platform.util.ScreenUtil;
import com.cw.platform.util.Res.DrawableRes;

public class AccountMenuView extends LinearLayout {

	private Button changePwdBtn;
	private Button securityBtn;
	private Button logoutBtn;
	private TitleBarView titleBar;
	private Button backBtn;
	private TextView titleTv;
	private TextView callServiceTv;

	/**
	 * Builds no children, so getters return null for an instance made this way.
	 */
	public AccountMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The only constructor that builds the menu, by calling init once.
	 */
	public AccountMenuView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		int baseSpacing = 50;
		int subSpacing=40;
		// Spacing is keyed to exact sizes, given as subSpacing/baseSpacing. Heights 800 or 854
		// give 50/60, 960 with width 640 gives 30/60, any other 960 gives 60/65, and 1280 and
		// above gives 75/80. Every other height, for example 720 or 1000, keeps the defaults
		// 40/50.
		int height=ScreenUtil.getHeight(context);
		if(height==800||height==854){
			subSpacing=50;
			baseSpacing=60;
		}
		else if(height==960&&640==ScreenUtil.getWidth(context)){
			subSpacing=30;
			baseSpacing=60;
		}else if(height==960){
			subSpacing=60;
			baseSpacing=65;
		}
		else if(height>=1280){
			subSpacing=75;
			baseSpacing=80;
		}else if(height<=480){
			subSpacing=40;
			baseSpacing=50;
		}
		this.setBackgroundColor(0xffdfdfdf);
		this.setOrientation(LinearLayout.VERTICAL);
		titleBar = new TitleBarView(context);
		// The title bar has a fixed 50 dp height, whatever the spacing tier.
		titleBar.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50f)));
		// These alias the title bar's own children. Changing them through getBackBtn or getTitleTv
		// changes the title bar.
		backBtn = titleBar.getLeftBtn();
		titleTv = titleBar.getTitleTv();
		titleBar.getLeftBtn().setTextSize(14f);
		// INVISIBLE rather than GONE, so the right button still keeps its space in the bar.
		titleBar.getRightBtn().setVisibility(INVISIBLE);
		titleBar.getTitleTv().setText(StringRes.accountMenuTitle);
		this.addView(titleBar);
		LinearLayout panelLayout = new LinearLayout(context);
		LinearLayout.LayoutParams panelLayoutParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Side margins are baseSpacing dp and the top margin is subSpacing dp, for example 65 and
		// 60 dp at height 960 with width 540.
		panelLayoutParam.leftMargin = DensityUtil
				.dip2px(context, baseSpacing);
		panelLayoutParam.rightMargin = DensityUtil.dip2px(context,
				baseSpacing);
		panelLayoutParam.topMargin = DensityUtil.dip2px(context,
				subSpacing);
		panelLayout.setLayoutParams(panelLayoutParam);
		panelLayout.setGravity(Gravity.CENTER_VERTICAL);
		panelLayout.setOrientation(LinearLayout.VERTICAL);
		this.addView(panelLayout);	
		changePwdBtn = new Button(context);
		LinearLayout.LayoutParams changePwdBtnParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context,
								50f));
		changePwdBtn.setLayoutParams(changePwdBtnParams);
		changePwdBtn.setBackgroundResource(DrawableRes.menuBtnBg);
		changePwdBtn.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.changePwdIcon, 0, 0, 0);
		changePwdBtn.setGravity(Gravity.CENTER_VERTICAL);
		changePwdBtn.setPadding(DensityUtil.dip2px(context, 20f), 0, 0, 0);
		changePwdBtn.setText(context.getString(StringRes.changePwd));
		changePwdBtn.setCompoundDrawablePadding(DensityUtil.dip2px(context, 35f));
		changePwdBtn.setTextColor(Color.WHITE);
		changePwdBtn.setTextSize(18f);
		panelLayout.addView(changePwdBtn);
		securityBtn = new Button(context);
		LinearLayout.LayoutParams securityBtnParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context,
						50f));
		// The gap between buttons is baseSpacing minus 15 dp, for example 35 dp with the default
		// 50; the logout button uses the same gap.
		securityBtnParams.topMargin=DensityUtil.dip2px(context,baseSpacing-15);
		securityBtn.setLayoutParams(securityBtnParams);
		securityBtn.setBackgroundResource(DrawableRes.menuBtnBg);
		securityBtn.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.securityIcon, 0, 0, 0);
		securityBtn.setGravity(Gravity.CENTER_VERTICAL);
		securityBtn.setText(context.getString(StringRes.accountSecurity));
		securityBtn.setPadding(DensityUtil.dip2px(context, 20f), 0, 0, 0);
		securityBtn.setCompoundDrawablePadding(DensityUtil.dip2px(context, 35f));
		securityBtn.setTextColor(Color.WHITE);
		securityBtn.setTextSize(18f);
		panelLayout.addView(securityBtn);
		logoutBtn = new Button(context);
		LinearLayout.LayoutParams logoutBtnParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context,
						50f));
		logoutBtnParams.topMargin=DensityUtil.dip2px(context,baseSpacing-15);
		logoutBtn.setLayoutParams(logoutBtnParams);
		// Logout gets its own background, unlike the shared menu background of the other two
		// buttons.
		logoutBtn.setBackgroundResource(DrawableRes.logoutBtnBg);
		logoutBtn.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.logoutIcon, 0, 0, 0);
		logoutBtn.setGravity(Gravity.CENTER_VERTICAL);
		logoutBtn.setText(context.getString(StringRes.logout));
		logoutBtn.setPadding(DensityUtil.dip2px(context, 20f), 0, 0, 0);
		logoutBtn.setCompoundDrawablePadding(DensityUtil.dip2px(context, 35f));
		logoutBtn.setTextColor(Color.WHITE);
		logoutBtn.setTextSize(18f);
		panelLayout.addView(logoutBtn);
	}

	/**
	 * Returns the title bar's left button, aliased in init, not a separate view.
	 */
	public Button getBackBtn() {
		return backBtn;
	}

	public Button getChangePwdBtn() {
		return changePwdBtn;
	}

	public Button getSecurityBtn() {
		return securityBtn;
	}

	public Button getLogoutBtn() {
		return logoutBtn;
	}

	public TextView getCallServiceTv() {
		return callServiceTv;
	}

	public TextView getTitleTv() {
		return titleTv;
	}

	public TitleBarView getBarView() {
		return titleBar;
	}

}
