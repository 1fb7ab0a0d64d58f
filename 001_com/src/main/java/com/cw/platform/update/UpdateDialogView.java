/*
 * Builds the same update-notice dialog as UpdateDialogAltView, but the card is a fixed 400dp wide
 * and fills this view's height less 15dp above and below. Only the one-argument constructor calls
 * init, which creates every child once. The getters give callers the caption, the scrolling text,
 * the progress block (hidden at first, with its 0 to 100 bar) and the three buttons to fill in and
 * show or hide. Unlike UpdateDialogAltView, button width does not depend on the screen: all three
 * buttons are 120dp with 18-point text.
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

public class UpdateDialogView extends RelativeLayout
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
	 * Ids for the header, tip text and caption; barViewId is the anchor for the progress block's
	 * BELOW rule.
	 */
	private static final int barViewId = 0x600;
	private static final int tipTvId = 0x601;
	private static final int titleTvId = 0x602;

	/**
	 * Builds nothing, because init is not called, so all getters return null for a view created
	 * this way.
	 */
	public UpdateDialogView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Also skips init, leaving the widget fields null.
	 */
	public UpdateDialogView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * The only constructor that builds the dialog, so it is the one to use when the getters are
	 * needed.
	 */
	public UpdateDialogView(Context context)
	{
		super(context);
		init(context);
	}

	/**
	 * Reads the screen width, settles the margins, then adds children in a fixed order. Later
	 * children, such as progressLayout, draw over earlier ones where they overlap.
	 */
	private void init(Context context)
	{
		// Every branch below assigns dialogMargin and topMargin to 15, so both stay 15dp for any
		// width; an 854-wide and a 1920-wide screen lay out alike.
		int width = ScreenUtil.getWidth(context);
		int dialogMargin = 15;
		int topMargin = 15;
		
		Logger.i("update", "height =" + ScreenUtil.getHeight(context));
		Logger.i("update", "width =" + ScreenUtil.getWidth(context));

		// 按屏幕宽度调整边距
		if ((width == 800 || width == 854))
		{
			dialogMargin = 15;
			topMargin = 15;

		}
		else if ((width == 960 && 640 == ScreenUtil.getHeight(context)))
		{
			dialogMargin = 15;
			topMargin = 15;

		}
		else if (width == 960)
		{
			dialogMargin = 15;
			topMargin = 15;

		}
		else if (width >= 1280)
		{
			dialogMargin = 15;
			topMargin = 15;

		}
		else if (width == 480)
		{
			dialogMargin = 15;
			topMargin = 15;

		}
		else if (width < 480)
		{
			dialogMargin = 15;
			topMargin = 15;

		}
		else
		{
			dialogMargin = 15;
			topMargin = 15;
		}
		RelativeLayout layout = new RelativeLayout(context);

		// The card is 400dp wide and MATCH_PARENT tall, with dialogMargin (15dp) above and below,
		// centred in this view.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				DensityUtil.dip2px(context, 400), LayoutParams.MATCH_PARENT);

		params.topMargin = DensityUtil.dip2px(context, dialogMargin);
		params.bottomMargin = DensityUtil.dip2px(context, dialogMargin);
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
		// INVISIBLE keeps the header's side buttons taking up space while hidden, unlike GONE.
		barView.getLeftBtn().setVisibility(View.INVISIBLE);
		barView.getRightBtn().setVisibility(View.INVISIBLE);
		barView.getTitleTv().setText("更新");
		barView.setId(barViewId);
		layout.addView(barView);

		// 更新内容层
		LinearLayout contentLayout = new LinearLayout(context);

		// The vertical LinearLayout holds only the caption, so its height is the caption plus that
		// view's top and bottom margins.
		LinearLayout.LayoutParams contentParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		contentLayout.setLayoutParams(contentParam);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(contentLayout);

		updateContentTvTitle = new TextView(context);

		LinearLayout.LayoutParams tParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		tParam.leftMargin = DensityUtil.dip2px(context, 20);
		tParam.rightMargin = DensityUtil.dip2px(context, 20);
		// contentLayout has no position rule, so it starts at the top of layout. This margin alone moves
		// the title down toward the header's bottom edge.
		tParam.topMargin = DensityUtil.dip2px(context, 57);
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

		// The scroll area is centred in the card. Its 75dp top margin clears the header (15dp
		// offset plus 50dp bar), and its 70dp bottom margin clears the button row (45dp plus its
		// 15dp margin).
		RelativeLayout.LayoutParams sParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		sParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		sParam.leftMargin = DensityUtil.dip2px(context, 20);
		sParam.rightMargin = DensityUtil.dip2px(context, 20);
		sParam.topMargin = DensityUtil.dip2px(context, 75);
		sParam.bottomMargin = DensityUtil.dip2px(context, 70);

		scrollView.setLayoutParams(sParam);
		layout.addView(scrollView);

		updateContentTv = new TextView(context);

		FrameLayout.LayoutParams uParam = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The 5dp top margin keeps the first line of the notes off the scroll area's top edge;
		// long notes scroll instead of stretching the card.
		uParam.topMargin = DensityUtil.dip2px(context, 5);
		updateContentTv.setLayoutParams(uParam);
		updateContentTv.setTextColor(0xffd6d1a7);
		updateContentTv.setTextSize(18);
		scrollView.addView(updateContentTv);

		progressLayout = new LinearLayout(context);
		// Placed under the header through barViewId, over the caption's area, and GONE until a
		// caller shows it through getProgressLayout().
		RelativeLayout.LayoutParams progressParam = new LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		progressParam.leftMargin = DensityUtil.dip2px(context, 10);
		progressParam.rightMargin = DensityUtil.dip2px(context, 10);
		progressParam.topMargin = DensityUtil.dip2px(context, 15);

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

		FrameLayout barFrame = new FrameLayout(context);

		LinearLayout.LayoutParams barFrameParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		barFrameParam.leftMargin = DensityUtil.dip2px(context, 30);
		barFrameParam.rightMargin = DensityUtil.dip2px(context, 30);

		barFrame.setLayoutParams(barFrameParam);
		progressLayout.addView(barFrame);

		// Horizontal style with max 100 and indeterminate off, so setProgress(50) fills half the
		// track.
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
		// The row is 30dp in from each card side, so it is at most 400 - 60 = 340dp wide. The two
		// side buttons use 240dp of it and leave 100dp between them; all three together would need
		// 360dp.
		RelativeLayout.LayoutParams btmParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 45));

		btmParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		btmParam.bottomMargin = DensityUtil.dip2px(context, 15);
		btmParam.leftMargin = DensityUtil.dip2px(context, 30);
		btmParam.rightMargin = DensityUtil.dip2px(context, 30);
		btmLayout.setLayoutParams(btmParam);
		layout.addView(btmLayout);

		leftBtn = new Button(context);
		leftBtn.setText("是");

		// The width is a fixed 120dp here, where UpdateDialogAltView derives it from the screen
		// height.
		RelativeLayout.LayoutParams leftBtnParam = new RelativeLayout.LayoutParams(
				DensityUtil.dip2px(context, 120), DensityUtil.dip2px(context, 45));
		leftBtnParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		leftBtn.setLayoutParams(leftBtnParam);
		leftBtn.setBackgroundResource(DrawableRes.leftBtnBackground);
		leftBtn.setTextColor(Color.WHITE);
		leftBtn.setTextSize(18);
		btmLayout.addView(leftBtn);

		centerBtn = new Button(context);
		centerBtn.setText("确定");
		RelativeLayout.LayoutParams centerBtnParam = new RelativeLayout.LayoutParams(
				DensityUtil.dip2px(context, 120), DensityUtil.dip2px(context, 45));
		centerBtnParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		centerBtn.setLayoutParams(centerBtnParam);
		// The centre button starts GONE, so the default row shows only the left and right buttons.
		centerBtn.setVisibility(View.GONE);
		centerBtn.setBackgroundResource(DrawableRes.btnBackground);
		centerBtn.setTextColor(Color.WHITE);
		centerBtn.setTextSize(18);
		btmLayout.addView(centerBtn);

		rightBtn = new Button(context);
		rightBtn.setText("否");

		RelativeLayout.LayoutParams rightBtnParam = new RelativeLayout.LayoutParams(
				DensityUtil.dip2px(context, 120), DensityUtil.dip2px(context, 45));
		rightBtnParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightBtn.setLayoutParams(rightBtnParam);
		rightBtn.setBackgroundResource(DrawableRes.btnBackground);
		rightBtn.setTextColor(Color.WHITE);
		rightBtn.setTextSize(18);
		btmLayout.addView(rightBtn);
	}

	/**
	 * Each getter returns the instance init created, so caller changes show directly in this
	 * dialog.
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
