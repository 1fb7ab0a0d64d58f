/*
 * Builds a title bar in code as a RelativeLayout with a back-style button pinned left, a
 * single-line white title centred in the whole bar, and a close-style button pinned right. The
 * three children are created once in the constructor and handed out through getters. Screens use
 * them to set the title text, attach click listeners or hide a button without touching the layout.
 */
package com.cw.platform.account;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cw.platform.R;
import com.cw.platform.util.DensityUtil;

/**
 * 标题栏: 左按钮、标题、右按钮
 */
public class TitleBarView extends RelativeLayout {
	private Button leftBtn;
	private TextView titleTv;
	private Button rightBtn;

	public TitleBarView(Context context) {
		super(context);
		setBackgroundResource(R.drawable.cw_title_bg);
		leftBtn = newButton(context, RelativeLayout.ALIGN_PARENT_LEFT, R.drawable.cw_platform_title_back_btn,
				R.string.cw_back);
		addView(leftBtn);

		titleTv = new TextView(context);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The title is centred on the parent, not between the buttons, so it stays in the middle
		// when one button is hidden.
		titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleTv.setLayoutParams(titleParams);
		titleTv.setGravity(Gravity.CENTER);
		titleTv.setTextColor(Color.WHITE);
		titleTv.setTextSize(20F);
		titleTv.setSingleLine();
		addView(titleTv);

		rightBtn = newButton(context, RelativeLayout.ALIGN_PARENT_RIGHT, R.drawable.cw_platform_close_btn,
				R.string.cw_platform_close);
		addView(rightBtn);
	}

	/**
	 * 60x36 dip的按钮, 靠左或靠右, 垂直居中
	 */
	private static Button newButton(Context context, int alignRule, int bgRes, int textRes) {
		Button btn = new Button(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 60),
				DensityUtil.dip2px(context, 36));
		params.addRule(alignRule);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		// One helper serves both the left and the right button, so the same 8dip inset goes on
		// both sides. Only the margin on the aligned edge moves the button.
		params.leftMargin = DensityUtil.dip2px(context, 8);
		params.rightMargin = params.leftMargin;
		btn.setLayoutParams(params);
		btn.setBackgroundResource(bgRes);
		btn.setText(textRes);
		btn.setTextColor(Color.WHITE);
		// Padding is zeroed so the label fits inside the fixed 60x36dip size.
		btn.setPadding(0, 0, 0, 0);
		return btn;
	}

	public Button getLeftBtn() {
		return leftBtn;
	}

	public TextView getTitleTv() {
		return titleTv;
	}

	public Button getRightBtn() {
		return rightBtn;
	}
}
