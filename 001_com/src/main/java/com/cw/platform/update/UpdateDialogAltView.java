/*
 * Builds an update-notice dialog entirely in code: a card centred in this view holds a header bar,
 * a caption, a scrolling text area, a hidden download-progress block and a row of three buttons.
 * Only the one-argument constructor runs init, which picks a button width from the screen height
 * and then creates every child once. The getters hand those same widgets to the caller, which
 * fills in the text, switches the progress block and buttons between visible and gone, and sets
 * the bar's progress. The card is full width minus side margins and a fixed 400dp tall.
 */
package com.cw.platform.update;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.cw.platform.account.TitleBarView;
import com.cw.platform.util.DensityUtil;
import com.cw.platform.util.Logger;
import com.cw.platform.util.Res.DrawableRes;
import com.cw.platform.util.ScreenUtil;

public class UpdateDialogAltView extends RelativeLayout
{

	private TextView updateContentTv;
	private TextView updateContentTvTitle;
	private TextView tipTv;
	private Button leftBtn;
	private Button centerBtn;
	private Button rightBtn;
	private ProgressBar downloadBar;
	private LinearLayout progressLayout;
	/**
	 * These ids go on the header, the tip text and the caption; barViewId and titleTvId are the
	 * anchors named by BELOW rules in init, so each must differ from the other ids in use.
	 */
	private static final int barViewId = 0x600;
	private static final int tipTvId = 0x601;
	private static final int titleTvId = 0x602;

	/**
	 * Builds nothing, because init is not called, so every getter returns null for a view created
	 * this way.
	 */
	public UpdateDialogAltView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Like the three-argument form, this leaves the view empty and the widget fields null.
	 */
	public UpdateDialogAltView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * The only constructor that calls init, so it is the one to use when the getters are needed.
	 */
	public UpdateDialogAltView(Context context)
	{
		super(context);
		init(context);
	}

	/**
	 * Reads the screen size through ScreenUtil, settles the button width, then adds children in a
	 * fixed order. Children are drawn in the order they are added, so later views such as
	 * progressLayout draw over earlier ones where they overlap.
	 */
	private void init(Context context)
	{
		int height = ScreenUtil.getHeight(context);
		ScreenUtil.getWidth(context);
		// marginBtw and topMargin start at 10 and 15, and every branch below assigns those same
		// values again, so only buttonWidth varies with height; btmMarginBtw is never reassigned.
		int marginBtw = 10;
		int topMargin = 15;
		int btmMarginBtw = 10;
		int buttonWidth = 100;
		Logger.i("update", "height =" + ScreenUtil.getHeight(context));
		Logger.i("update", "width =" + ScreenUtil.getWidth(context));
		// 按屏幕高度调整边距和按钮宽度
		if (height == 800 || height == 854 )
		{
			// A height of 800 or 854 gives 80dp buttons. A height that matches no branch, such as
			// 720 or 1024, keeps the starting 100.
			marginBtw = 10;
			topMargin = 15;
			buttonWidth = 80;

		}
		else if ((height == 960 && 640 == ScreenUtil.getWidth(context)))
		{
			// Both 960 branches give 100dp, so a 960-high screen gets 100 whatever its width.
			marginBtw = 10;
			topMargin = 15;
			buttonWidth = 100;

		}
		else if (height == 960)
		{
			marginBtw = 10;
			topMargin = 15;
			buttonWidth = 100;

		}
		else if (height >= 1280)
		{
			marginBtw = 10;
			topMargin = 15;
			// Any height from 1280 up gives 110dp.
			buttonWidth = 110;

		}
		else if (height == 480)
		{
			marginBtw = 10;
			topMargin = 15;
			// Heights of 480 and below both give the narrowest buttons, 60dp.
			buttonWidth = 60;

		}
		else if (height < 480)
		{
			marginBtw = 10;
			topMargin = 15;
			buttonWidth = 60;

		}
		RelativeLayout layout = new RelativeLayout(context);

		// The card spans the full width less marginBtw (10dp) on each side and is fixed at 400dp
		// tall, centred both ways in this view.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 400));

		params.leftMargin = DensityUtil.dip2px(context, marginBtw);
		params.rightMargin = DensityUtil.dip2px(context, marginBtw);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setLayoutParams(params);
		layout.setBackgroundResource(DrawableRes.dialogBackground);
		this.addView(layout);
		TitleBarView barView = new TitleBarView(context);
		RelativeLayout.LayoutParams bParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50));

		bParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		bParam.setMargins(0, DensityUtil.dip2px(context, topMargin), 0, 0);
		barView.setLayoutParams(bParam);
		// INVISIBLE rather than GONE keeps the header's side buttons in its layout, so they still
		// take up their space while hidden.
		barView.getLeftBtn().setVisibility(View.INVISIBLE);
		barView.getRightBtn().setVisibility(View.INVISIBLE);
		barView.getTitleTv().setText("更新");
		barView.setId(barViewId);
		layout.addView(barView);

		// 更新内容层
		RelativeLayout contentLayout = new RelativeLayout(context);

		RelativeLayout.LayoutParams contentParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Anchored below the header through barViewId. The caption is its only child, so this
		// block is as tall as the caption plus its 5dp bottom margin.
		contentParam.addRule(RelativeLayout.BELOW, barViewId);
		contentLayout.setLayoutParams(contentParam);
		layout.addView(contentLayout);

		updateContentTvTitle = new TextView(context);

		RelativeLayout.LayoutParams tParam = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		tParam.leftMargin = DensityUtil.dip2px(context, 20);
		tParam.rightMargin = DensityUtil.dip2px(context, 20);
		tParam.bottomMargin = DensityUtil.dip2px(context, 5);
		updateContentTvTitle.setGravity(Gravity.CENTER);
		updateContentTvTitle.setLayoutParams(tParam);
		updateContentTvTitle.setTextColor(0xffffde00);
		updateContentTvTitle.setText("更新内容");
		updateContentTvTitle.setId(titleTvId);
		updateContentTvTitle.setTextSize(18);
		contentLayout.addView(updateContentTvTitle);

		// 更新内容层
		ScrollView scrollView = new ScrollView(context);

		// The scroll view is added to the card, not to contentLayout, so the card places it. It is
		// centred, with a 75dp top margin that clears the header (15dp offset plus 50dp bar) and a
		// 90dp bottom margin that clears the button row (45dp plus its 20dp margin).
		RelativeLayout.LayoutParams sParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		sParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		sParam.addRule(RelativeLayout.BELOW, titleTvId);
		sParam.leftMargin = DensityUtil.dip2px(context, 20);
		sParam.rightMargin = DensityUtil.dip2px(context, 20);
		sParam.topMargin = DensityUtil.dip2px(context, 75);
		sParam.bottomMargin = DensityUtil.dip2px(context, 90);

		scrollView.setLayoutParams(sParam);
		layout.addView(scrollView);

		updateContentTv = new TextView(context);

		// The text wraps its content, so long notes grow the TextView and the ScrollView scrolls
		// instead of the fixed-height card growing.
		FrameLayout.LayoutParams uParam = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		updateContentTv.setLayoutParams(uParam);
		updateContentTv.setTextColor(0xffd6d1a7);
		updateContentTv.setTextSize(18);
		scrollView.addView(updateContentTv);

		progressLayout = new LinearLayout(context);
		// Sits directly under the header, the same spot the caption block uses. It starts GONE, so
		// it appears only after a caller reveals it through getProgressLayout().
		RelativeLayout.LayoutParams progressParam = new LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		progressParam.leftMargin = DensityUtil.dip2px(context, 10);
		progressParam.rightMargin = DensityUtil.dip2px(context, 10);
		progressParam.topMargin = DensityUtil.dip2px(context, 20);

		progressParam.addRule(RelativeLayout.BELOW, barViewId);
		progressLayout.setLayoutParams(progressParam);
		progressLayout.setOrientation(LinearLayout.VERTICAL);
		progressLayout.setVisibility(View.GONE);
		layout.addView(progressLayout);

		tipTv = new TextView(context);

		LinearLayout.LayoutParams tipParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		tipParam.bottomMargin = DensityUtil.dip2px(context, 10);
		tipTv.setGravity(Gravity.CENTER);
		tipTv.setLayoutParams(tipParam);
		tipTv.setTextColor(0xffd6d1a7);
		// Placeholder tip shown until a caller changes it through getTipTv().
		tipTv.setText("下载中...");
		tipTv.setId(tipTvId);
		tipTv.setTextSize(18);
		progressLayout.addView(tipTv);

		// The FrameLayout wrapper carries the 30dp side insets, so the bar itself can stay
		// MATCH_PARENT at a fixed 20dp height.
		FrameLayout barFrame = new FrameLayout(context);

		LinearLayout.LayoutParams barFrameParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		barFrameParam.leftMargin = DensityUtil.dip2px(context, 30);
		barFrameParam.rightMargin = DensityUtil.dip2px(context, 30);

		barFrame.setLayoutParams(barFrameParam);
		progressLayout.addView(barFrame);

		// The horizontal style gives a track that fills. With max 100 and indeterminate off, a
		// value of 37 passed to setProgress fills 37% of it.
		downloadBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);

		FrameLayout.LayoutParams fParam = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 20));

		downloadBar
				.setProgressDrawable(context.getResources().getDrawable(DrawableRes.progressDrawable));
		downloadBar.setMax(100);
		downloadBar.setIndeterminate(false);
		downloadBar.setLayoutParams(fParam);

		barFrame.addView(downloadBar);

		// 底部按钮
		RelativeLayout btmLayout = new RelativeLayout(context);
		// The row is pinned to the card's bottom edge, 20dp up (btmMarginBtw*2) and 25dp in on
		// each side (btmMarginBtw+15).
		RelativeLayout.LayoutParams btmParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 45));

		btmParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		btmParam.bottomMargin = DensityUtil.dip2px(context, btmMarginBtw*2);
		btmParam.leftMargin = DensityUtil.dip2px(context, btmMarginBtw+15);
		btmParam.rightMargin = DensityUtil.dip2px(context, btmMarginBtw+15);
		btmLayout.setLayoutParams(btmParam);
		layout.addView(btmLayout);

		leftBtn = new Button(context);
		leftBtn.setText("是");

		// Left and right buttons sit at the row's two ends, each buttonWidth wide; on an 854-high
		// screen that is 80dp per button.
		RelativeLayout.LayoutParams leftBtnParam = new RelativeLayout.LayoutParams(
				DensityUtil.dip2px(context, buttonWidth), DensityUtil.dip2px(context, 45));
		leftBtnParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		leftBtn.setLayoutParams(leftBtnParam);
		// Only the left button uses leftBtnBackground; the centre and right buttons share
		// btnBackground.
		leftBtn.setBackgroundResource(DrawableRes.leftBtnBackground);
		leftBtn.setTextColor(Color.WHITE);
		leftBtn.setTextSize(16);
		btmLayout.addView(leftBtn);

		centerBtn = new Button(context);
		centerBtn.setText("确定");
		RelativeLayout.LayoutParams centerBtnParam = new RelativeLayout.LayoutParams(
				DensityUtil.dip2px(context, buttonWidth), DensityUtil.dip2px(context, 45));
		centerBtnParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		centerBtn.setLayoutParams(centerBtnParam);
		// The centre button sits in the middle of the row but starts GONE, so by default only the
		// left and right buttons show until a caller changes it through getCenterBtn().
		centerBtn.setVisibility(View.GONE);
		centerBtn.setBackgroundResource(DrawableRes.btnBackground);
		centerBtn.setTextColor(Color.WHITE);
		centerBtn.setTextSize(16);
		btmLayout.addView(centerBtn);

		rightBtn = new Button(context);
		rightBtn.setText("否");

		RelativeLayout.LayoutParams rightBtnParam = new RelativeLayout.LayoutParams(
				DensityUtil.dip2px(context, buttonWidth), DensityUtil.dip2px(context, 45));
		rightBtnParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightBtn.setLayoutParams(rightBtnParam);
		rightBtn.setBackgroundResource(DrawableRes.btnBackground);
		rightBtn.setTextColor(Color.WHITE);
		rightBtn.setTextSize(16);
		btmLayout.addView(rightBtn);
	}

	/**
	 * Each getter returns the instance init created, so changes made by the caller show directly
	 * in this dialog.
	 */
	public TextView getUpdateContentTv()
	{
		return updateContentTv;
	}
	
	public TextView getUpdateContentTvTitle()
	{
		return updateContentTvTitle;
	}

	public ProgressBar getDownloadBar()
	{
		return downloadBar;
	}

	public TextView getTipTv()
	{
		return tipTv;
	}

	public Button getLeftBtn()
	{
		return leftBtn;
	}

	public Button getCenterBtn()
	{
		return centerBtn;
	}

	public Button getRightBtn()
	{
		return rightBtn;
	}

	public LinearLayout getProgressLayout()
	{
		return progressLayout;
	}

}
