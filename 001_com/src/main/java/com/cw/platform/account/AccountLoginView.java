/*
 * Builds, entirely in code, a scrolling account screen with three rows. The first row holds an
 * account label and name, plus a logo carrying a message-count badge. The second is a full-width
 * enter-game button, and the third a bottom bar with a call-service icon and text on the left and
 * two stacked links on the right. The Context-only constructor runs init once. init first picks
 * spacing, button height and link offset from the screen height and the orientation in AppConfig,
 * then creates and adds each child in display order. Callers reach the children through the
 * getters to fill in text and attach listeners; accountTv and callServiceTv get no text here.
 */
package com.cw.platform.account;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cw.platform.open.CwScreenOrientation;
import com.cw.platform.util.AppConfig;
import com.cw.platform.util.DensityUtil;
import com.cw.platform.util.Res.DrawableRes;
import com.cw.platform.util.ScreenUtil;

public class AccountLoginView extends ScrollView {

	/**
	 * Ids given to children through setId. ID_ACCOUNT_LABEL and ID_CALL_SERVICE_IV are anchors for
	 * RIGHT_OF rules in init, so each must stay distinct from the other ids set on siblings in the
	 * same RelativeLayout.
	 */
	private static final int ID_CALL_SERVICE_TV = 0xb;
	private static final int VIEW_ID_256 = 0x100;
	private static final int VIEW_ID_257 = 0x101;
	private static final int VIEW_ID_258 = 0x102;
	private static final int VIEW_ID_259 = 0x103;
	private static final int VIEW_ID_262 = 0x106;
	private static final int ID_ACCOUNT_LABEL = 0x107;
	private static final int VIEW_ID_264 = 0x108;
	private static final int VIEW_ID_265 = 0x109;
	private static final int ID_CALL_SERVICE_IV = 0x10a;
	private EditText accountEt;
	private EditText pwdEt;
	private CheckBox accountCb;
	private TextView forgetPwdTv;
	private Button loginBtn;
	private Button registerBtn;
	private ImageView iaroundIv;
	private ImageView weiboIv;
	private ImageView qqIv;
	private RelativeLayout serviceLayout;
	private TextView serviceEt;
	private Button leftBtn;
	private TextView changeTv;
	private TextView forgetTv;
	private TextView callServiceTv;
	private TextView messageTv;
	private TextView accountTv;
	private ImageView logoIv;

	/**
	 * Like the two-argument constructor, this skips init, so no children exist and each view
	 * getter returns null for an instance made this way.
	 */
	public AccountLoginView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
	}

	public AccountLoginView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * The only constructor that builds the layout, by calling init once.
	 */
	public AccountLoginView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Picks spacing values for the current orientation and height tier, then adds the rows. The
	 * spacing values are passed through DensityUtil.dip2px, except forgetTvTopMargin and the literal
	 * paddings and margins, which are used as raw pixels.
	 */
	private void init(Context context) {
		int height = ScreenUtil.getHeight(context);
		// Defaults. The seven height tiers below together cover every int height, so these values
		// survive only when the orientation is neither landscape nor portrait.
		int panelSpacing = 20;
		int subSpacing=8;
		int btnHeight = 38;
		int forgetTvTopMargin=80;
		// One fifth of the screen width, for example 720 / 5 = 144: the account name's width cap
		// in pixels.
		int accountTvWidth=ScreenUtil.getWidth(context)/5;
		// Example: landscape at height 650 matches the second tier, giving panelSpacing 20,
		// subSpacing 8, btnHeight 38 and forgetTvTopMargin 70. At the boundaries, 600 and 700 fall
		// in the lower tier, while 800, 900 and 1000 fall in the upper one.
		if (AppConfig.screenOrientation == CwScreenOrientation.landscape) {
			accountTvWidth=ScreenUtil.getWidth(context)/5;
			if (height >= 500  && height <= 600) {
				panelSpacing = 20;
				subSpacing=10;
				btnHeight = 40;
				forgetTvTopMargin=80;
			} else if (height > 600 && height <= 700) {
				panelSpacing = 20;
				subSpacing=8;
				btnHeight = 38;
				forgetTvTopMargin=70;
			} else if (height > 700 && height < 800) {
				panelSpacing = 32;
				subSpacing=20;
				btnHeight = 50;
				forgetTvTopMargin=80;
			} else if (height >= 800 && height < 900) {
				panelSpacing = 32;
				subSpacing=30;
				btnHeight = 50;
				forgetTvTopMargin=80;
			} else if (height >= 900 && height < 1000) {
				panelSpacing = 32;
				subSpacing=20;
				btnHeight = 50;
				forgetTvTopMargin=80;
			} else if (height >= 1000) {
				panelSpacing = 40;
				subSpacing=25;
				btnHeight = 50;
				forgetTvTopMargin=85;
			} else if (height <500 ) {
				panelSpacing = 20;
				subSpacing=8;
				btnHeight = 40;
				forgetTvTopMargin=65;
			}
		} else if (AppConfig.screenOrientation == CwScreenOrientation.portrait) {
			accountTvWidth=ScreenUtil.getWidth(context)/5;
			if (height >= 500  && height <= 600) {
				panelSpacing = 10;
				subSpacing=10;
				btnHeight = 40;
				forgetTvTopMargin=80;
			} else if (height > 600 && height <= 700) {
				panelSpacing = 10;
				subSpacing=8;
				btnHeight = 38;
				forgetTvTopMargin=70;
			} else if (height > 700 && height < 800) {
				panelSpacing = 10;
				subSpacing=20;
				btnHeight = 50;
				forgetTvTopMargin=80;
			} else if (height >= 800 && height < 900) {
				panelSpacing = 15;
				subSpacing=20;
				btnHeight = 40;
				forgetTvTopMargin=80;
			} else if (height >= 900 && height < 1000) {
				panelSpacing = 20;
				subSpacing=20;
				btnHeight = 50;
				forgetTvTopMargin=80;
			} else if (height >= 1000) {
				panelSpacing = 20;
				subSpacing=25;
				btnHeight = 50;
				forgetTvTopMargin=90;
			} else if (height <500 ) {
				panelSpacing = 10;
				subSpacing=8;
				btnHeight = 40;
				forgetTvTopMargin=65;
			}
		}
		this.setBackgroundColor(Color.TRANSPARENT);
		// Vertical column for the account row, the button row and the bottom bar. They are added
		// in that order, which is also their top-to-bottom order on screen.
		LinearLayout panelLayout = new LinearLayout(context);
		LinearLayout.LayoutParams panelLayoutParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		panelLayout.setLayoutParams(panelLayoutParam);
		panelLayout.setGravity(Gravity.CENTER_VERTICAL);
		panelLayout.setOrientation(LinearLayout.VERTICAL);
		// A ScrollView can host only one direct child, so every other view is nested inside
		// panelLayout.
		this.addView(panelLayout);
		//账号信息
		RelativeLayout accountInfoLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams accountInfoLayoutParams=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		accountInfoLayoutParams.leftMargin = DensityUtil.dip2px(context,
				DensityUtil.dip2px(context, panelSpacing));
		accountInfoLayoutParams.rightMargin = DensityUtil.dip2px(context,
				DensityUtil.dip2px(context, panelSpacing));
		accountInfoLayoutParams.topMargin=DensityUtil.dip2px(context, subSpacing);
		accountInfoLayoutParams.setMargins(0, 50, 0, 0);
		accountInfoLayout.setGravity(Gravity.CENTER_VERTICAL);
		accountInfoLayout.setLayoutParams(accountInfoLayoutParams);
		panelLayout.addView(accountInfoLayout);
		//账号text
		TextView accountLabel=new TextView(context);
		RelativeLayout.LayoutParams accountLabelParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		accountLabelParams.leftMargin=DensityUtil.dip2px(context, 3f);
		accountLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
		accountLabel.setLayoutParams(accountLabelParams);
		// The 40 px top padding is repeated on accountTv, so the label and the name start at the
		// same height.
		accountLabel.setPadding(DensityUtil.dip2px(context, panelSpacing), 40, 0, 0);
		accountLabel.setText("账号：");
		accountLabel.setTextSize(15f);
		// The account value is anchored RIGHT_OF this id, so the id must stay unique within
		// accountInfoLayout and match the rule.
		accountLabel.setId(ID_ACCOUNT_LABEL);
		accountLabel.setTextColor(Color.parseColor("#d6d1a7"));
		accountInfoLayout.addView(accountLabel);
		// 账号
		accountTv = new TextView(context);
		RelativeLayout.LayoutParams accountTvParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		accountTvParams.leftMargin = DensityUtil.dip2px(context, 3f);
		// A right margin of panelSpacing + 90 dp, for example 110 dp when panelSpacing is 20,
		// keeps the name clear of the right side where the 80 dp logo sits.
		accountTvParams.rightMargin= DensityUtil.dip2px(context, panelSpacing+90);
		accountTvParams.addRule(RelativeLayout.RIGHT_OF, ID_ACCOUNT_LABEL);
		accountTvParams.addRule(RelativeLayout.CENTER_VERTICAL);
		accountTv.setLayoutParams(accountTvParams);
		accountTv.setPadding(0, 40, 0, 0);
		accountTv.setTextSize(18f);
		// Multi-line text with the width cap set next, so a long name wraps onto more lines
		// instead of widening into the logo.
		accountTv.setSingleLine(false);
		accountTv.setMaxWidth(accountTvWidth);
		accountTv.setTextColor(Color.parseColor("#d6d1a7"));
		accountInfoLayout.addView(accountTv);
		logoIv=new ImageView(context);
		RelativeLayout.LayoutParams logoIvParams=new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 80f), DensityUtil.dip2px(context, 55f));
		// Pinned to the right edge; its right margin is panelSpacing dp plus 10 raw pixels.
		logoIvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		logoIvParams.setMargins(0, 30, DensityUtil.dip2px(context,panelSpacing)+10, 0);
		logoIv.setLayoutParams(logoIvParams);
		logoIv.setBackgroundResource(DrawableRes.logo);
		accountInfoLayout.addView(logoIv);
		//logo上消息提示数目
		messageTv=new TextView(context);
		RelativeLayout.LayoutParams messageTvParams=new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 13f), DensityUtil.dip2px(context, 13f));
		messageTvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// A right margin one dp more than panelSpacing, with a 23 px top against the logo's 30 px,
		// places the badge at the logo's upper-right edge. Because it is added after the logo, it
		// is drawn above it.
		messageTvParams.setMargins(0, 23, DensityUtil.dip2px(context,panelSpacing+1), 0);
		messageTv.setLayoutParams(messageTvParams);
		messageTv.setBackgroundResource(DrawableRes.messageBadge);
		messageTv.setGravity(Gravity.CENTER_HORIZONTAL);
		messageTv.setTextSize(13f);
		// The count starts as "2"; callers can replace it through getMessageTv.
		messageTv.setText("2");
		messageTv.setTextColor(Color.WHITE);
		messageTv.setShadowLayer(1f, 0, 1, 0xff76e2f6);
		
		accountInfoLayout.addView(messageTv);
		// 按钮
		LinearLayout buttonLayout = new LinearLayout(context);
		LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		buttonLayoutParams.leftMargin = DensityUtil.dip2px(context,
				panelSpacing);
		buttonLayoutParams.rightMargin = DensityUtil.dip2px(context,
				panelSpacing);
		buttonLayoutParams.topMargin=DensityUtil.dip2px(context, subSpacing);
		buttonLayout.setLayoutParams(buttonLayoutParams);
		buttonLayout.setGravity(Gravity.CENTER_VERTICAL);
		buttonLayout.setOrientation(LinearLayout.VERTICAL);
		panelLayout.addView(buttonLayout);
		// This enter-game button is the view that getRegisterBtn returns.
		registerBtn = new Button(context);
		// The height is btnHeight converted from dp, for example 50 dp for a landscape screen of
		// height 750.
		LinearLayout.LayoutParams registerBtnParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context,
						btnHeight));
		registerBtn.setLayoutParams(registerBtnParams);
		registerBtn.setBackgroundResource(DrawableRes.enterGameBtnBg);
		registerBtn.setText("进入游戏");
		registerBtn.setTextColor(Color.WHITE);
		registerBtn.setTextSize(20f);
		registerBtn.setShadowLayer(1f, 0, 1, 0xff6b1900);
		buttonLayout.addView(registerBtn);
		//底线栏
		RelativeLayout baseLayout=new RelativeLayout(context);
		LinearLayout.LayoutParams baseLayoutParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		baseLayoutParams.topMargin=DensityUtil.dip2px(context, subSpacing);
		baseLayout.setGravity(Gravity.CENTER_VERTICAL);
		baseLayout.setLayoutParams(baseLayoutParams);
		panelLayout.addView(baseLayout);
		//客服
		ImageView callServiceIv = new ImageView(context);
		LinearLayout.LayoutParams callServiceIvParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		callServiceIv
				.setLayoutParams(callServiceIvParams);
		callServiceIv.setImageResource(DrawableRes.callServiceIcon);
		callServiceIv.setId(ID_CALL_SERVICE_IV);
		// A left padding of panelSpacing dp matches the button row's left margin, so the icon
		// lines up with the button's left edge.
		callServiceIv.setPadding(DensityUtil.dip2px(context, panelSpacing), 43, 0, 0);
		baseLayout.addView(callServiceIv);
		//客服文字
		callServiceTv=new TextView(context);
		RelativeLayout.LayoutParams callServiceTvParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Anchored to the icon through ID_CALL_SERVICE_IV; changing that id on the icon breaks
		// this placement.
		callServiceTvParams.addRule(RelativeLayout.RIGHT_OF, ID_CALL_SERVICE_IV);
		callServiceTv.setPadding(0, 40, 0, 0);
		callServiceTv.setLayoutParams(callServiceTvParams);
		callServiceTv.setTextColor(0xff959395);
		callServiceTv.setTextSize(14f);
		callServiceTv.setTextColor(Color.parseColor("#d6d1a7"));
		callServiceTv.setId(ID_CALL_SERVICE_TV);
		baseLayout.addView(callServiceTv);
		//切换账号
		changeTv = new TextView(context);
		RelativeLayout.LayoutParams changeTvParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		changeTvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Both this link and forgetTv are aligned right, and only their top margins (15 px versus
		// forgetTvTopMargin px) stack them. Values of forgetTvTopMargin near 15 make the two overlap.
		changeTvParams.setMargins(0, 15, DensityUtil.dip2px(context, panelSpacing), 0);
		changeTv.setLayoutParams(changeTvParams);
		changeTv.setTextSize(16f);
		changeTv.setTextColor(Color.parseColor("#d6d1a7"));
		changeTv.setText("切换账号");
		baseLayout.addView(changeTv);	
		//忘记密码
		forgetTv = new TextView(context);
		RelativeLayout.LayoutParams forgetTvParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		forgetTvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Unlike the right margin, this top margin is not converted from dp. On denser screens the
		// same pixel gap below changeTv therefore looks smaller while the 16 sp text grows.
		forgetTvParams.setMargins(0, forgetTvTopMargin, DensityUtil.dip2px(context, panelSpacing), 0);
		forgetTv.setLayoutParams(forgetTvParams);
		forgetTv.setTextSize(16f);
		forgetTv.setTextColor(Color.parseColor("#d6d1a7"));
		forgetTv.setText("忘记密码");
		baseLayout.addView(forgetTv);
	}

	/**
	 * Each getter hands out the live child view itself, so changing text, visibility or listeners
	 * on it changes this screen directly.
	 */
	public TextView getAccountTv() {
		return accountTv;
	}
	public EditText getPwdEt() {
		return pwdEt;
	}

	public CheckBox getAccountCb() {
		return accountCb;
	}

	public TextView getForgetPwdTv() {
		return forgetPwdTv;
	}

	public Button getLoginBtn() {
		return loginBtn;
	}

	public Button getRegisterBtn() {
		return registerBtn;
	}

	public ImageView getIaroundIv() {
		return iaroundIv;
	}

	public ImageView getWeiboIv() {
		return weiboIv;
	}

	public ImageView getQqIv() {
		return qqIv;
	}

	public RelativeLayout getServiceLayout() {
		return serviceLayout;
	}

	public TextView getServiceEt() {
		return serviceEt;
	}

	public Button getLeftBtn() {
		return leftBtn;
	}
	public TextView getChangeTv() {
		return changeTv;
	}
	public TextView getForgetTv() {
		return forgetTv;
	}
	
	public TextView getCallServiceTv() {
		return callServiceTv;
	}
	public TextView getMessageTv() {
		return messageTv;
	}

	public ImageView getLogoIv() {
		return logoIv;
	}

}
