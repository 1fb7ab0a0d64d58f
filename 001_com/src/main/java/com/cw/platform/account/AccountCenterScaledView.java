/*
 * Builds the account center screen entirely in code: a title bar, then a scroll view holding an
 * account row (avatar, account label and name, switch-account text, balance), an inflated block of
 * four button layouts and a version label. All the work is in init, which both constructors call.
 * It first reads the screen width to pick the row height, top spacing, text size and name width
 * cap, and every later step uses those values. Children of the account row are placed by
 * RelativeLayout rules that refer to each other through the ID constants, so each anchor view must
 * carry its ID. Callers reach the built widgets through the getters.
 */
package com.cw.platform.account;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.cw.platform.util.DensityUtil;
import com.cw.platform.util.Res;
import com.cw.platform.util.ScreenUtil;

/**
 * 账号中心View(包含修改密码、绑定手机、交易查询、充值等模块)
 */
public class AccountCenterScaledView extends LinearLayout {
	// 当前用户账号
	private TextView nameTv;
	// 当前登录类型
	private ImageView loginTypeIv;
	// 切换账号按钮
	private TextView switchAccountTv;
	// 绑定类型
	private TextView bindState;
	// 余额
	private TextView balanceTv;
	// 头像
	private ImageView avatarIv, upAvatarIv;
	// 按钮布局
	private LinearLayout changePwdLayout, bindPhoneLayout, rechargeLayout, queryLayout;
	// 退出
	private Button exitBtn;
	// 标题栏
	private TitleBarView barView;

	/**
	 * IDs set on children of the account row so that RIGHT_OF rules can name them as anchors; they
	 * only need to be distinct within that row.
	 */
	private static final int ID_AVATAR_IV = 0x200;
	private static final int ID_NAME_TV = 0x201;
	private static final int ID_RESERVED_514 = 0x202;
	private static final int ID_RESERVED_515 = 0x203;
	private static final int ID_RESERVED_516 = 0x204;
	private static final int ID_RESERVED_517 = 0x205;
	private static final int ID_NAME_TIP_TV = 0x206;
	private static final int ID_BALANCE_TV = 0x207;

	/**
	 * Instantiates a new account_center view.
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public AccountCenterScaledView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Instantiates a new account_center view.
	 * @param context
	 *            the context
	 */
	public AccountCenterScaledView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Runs once from each constructor, so the widgets it assigns exist before any getter is
	 * called; each parent is created and added before its own children are built.
	 */
	private void init(Context context) {
		int width = ScreenUtil.getWidth(context);
		ScreenUtil.getHeight(context);
		// 根据屏幕宽度调节大小
		// 间隔大小
		int marginTop = 8;
		// 控件高度
		int celHeight = 60;
		// Text size in sp, since TextView.setTextSize(float) takes sp; only widths of 500 or below
		// lower it to 12.
		int textSize = 14;
		// The default name cap is a sixth of the width, and it is later passed through
		// DensityUtil.dip2px; only widths of 1000 or more replace it with a fixed 140. Example: a
		// width of 720 gives 120.
		int nameMaxWidth = width/6;
		// The branches together cover every possible width, so the starting celHeight and
		// marginTop are always replaced. At the edges, 500 falls to the last branch, 600 and 700
		// to the top of their ranges, and 800, 900 and 1000 to the start of the next one. Example:
		// a width of 720 matches the third branch, giving a 75 dp row and 30 dp spacing.
		if(width > 500 && width <= 600){
			celHeight = 65;
			marginTop = 30;
		}else if(width > 600 && width <= 700){
			celHeight = 60;
			marginTop = 30;
		}else if(width > 700 && width < 800){
			celHeight = 75;
			marginTop = 30;
		}else if(width >= 800 && width < 900){
			celHeight = 60;
			marginTop = 30;
		}else if(width >= 900 && width < 1000){
			celHeight = 60;
			marginTop = 30;
		}else if(width >= 1000){
			celHeight = 60;
			marginTop = 40;
			nameMaxWidth = 140;
		}else if(width<=500){
			celHeight = 65;
			marginTop = 3;
			textSize = 12;
		}

		// The background covers the whole view, and vertical orientation stacks the title bar
		// above the scroll view.
		setBackgroundResource(Res.DrawableRes.accountCenterBg);
		setOrientation(LinearLayout.VERTICAL);

		// 标题栏
		barView = new TitleBarView(context);
		// The title bar has a fixed 50 dp height that does not depend on the width branches.
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, DensityUtil.dip2px(
				context, 50));
		barView.setLayoutParams(titleParams);
		// INVISIBLE hides the left button but keeps the space it takes in the bar.
		barView.getLeftBtn().setVisibility(View.INVISIBLE);
		barView.getTitleTv().setText(Res.StringRes.accountCenterTitle);
		barView.getRightBtn().setVisibility(View.VISIBLE);
		addView(barView);

		// ScrollView布局
		ScrollView scrollView = new ScrollView(context);
		RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		scrollViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		scrollViewParams.leftMargin = DensityUtil.dip2px(context, 20);
		// Top margin uses the width-dependent spacing chosen above, converted from dp.
		scrollViewParams.topMargin = DensityUtil.dip2px(context, marginTop );
		scrollView.setLayoutParams(scrollViewParams);
		addView(scrollView);

		// 包含账号信息和按钮布局
		LinearLayout contentLayout = new LinearLayout(context);
		LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		contentLayout.setLayoutParams(contentLayoutParams);
		contentLayout.setGravity(Gravity.CENTER_VERTICAL);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		// A ScrollView accepts only one direct child, so everything below goes into contentLayout.
		scrollView.addView(contentLayout);

		// 当前账号信息布局
		RelativeLayout accountLayout = new RelativeLayout(context);
		// The row is celHeight dp tall, so the avatar size and the bottom-aligned balance text
		// follow the branch chosen above.
		LayoutParams accountLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, DensityUtil.dip2px(context,
				celHeight));
		accountLayoutParams.topMargin = DensityUtil.dip2px(context, 10);
		accountLayoutParams.leftMargin = DensityUtil.dip2px(context, 10);
		accountLayoutParams.rightMargin = DensityUtil.dip2px(context, 10);
		accountLayout.setLayoutParams(accountLayoutParams);
		accountLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		contentLayout.addView(accountLayout);
		
		// 头像
		avatarIv = new ImageView(context);
		// The avatar is a square 5 dp smaller than the row, with a 5 dp top margin. With celHeight
		// 60 it is 55 dp, and 5 + 55 reaches the 60 dp row height.
		RelativeLayout.LayoutParams avatarIvParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, celHeight-5 ), DensityUtil.dip2px(context, celHeight-5));		
		avatarIvParams.topMargin = DensityUtil.dip2px(context, 5);
		avatarIvParams.bottomMargin = DensityUtil.dip2px(context, 5);
		avatarIvParams.leftMargin = DensityUtil.dip2px(context, 2);		
		avatarIv.setLayoutParams(avatarIvParams);
		avatarIv.setScaleType(ImageView.ScaleType.FIT_XY);
		avatarIv.setImageResource(Res.DrawableRes.defaultAvatar);
		// This ID is the anchor for the RIGHT_OF rules of both the label and the balance text.
		avatarIv.setId(ID_AVATAR_IV);
		accountLayout.addView(avatarIv);
		
		// 账号提示
		TextView nameTipTv = new TextView(context);
		RelativeLayout.LayoutParams nameTipTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		nameTipTvParams.addRule(RelativeLayout.RIGHT_OF, ID_AVATAR_IV);
		nameTipTvParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.TRUE);
		nameTipTvParams.leftMargin = DensityUtil.dip2px(context, 5);
		nameTipTv.setLayoutParams(nameTipTvParams);
		nameTipTv.setText("账号：");
		nameTipTv.setTextColor(Color.WHITE);
		// Anchor for nameTv, which sits to its right.
		nameTipTv.setId(ID_NAME_TIP_TV);
		nameTipTv.setTextSize(textSize);
		accountLayout.addView(nameTipTv);
		

		nameTv = new TextView(context);
		RelativeLayout.LayoutParams nameTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		nameTvParams.addRule(RelativeLayout.RIGHT_OF, ID_NAME_TIP_TV);
		nameTvParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.TRUE);
		nameTvParams.leftMargin = DensityUtil.dip2px(context, 5);
		nameTv.setLayoutParams(nameTvParams);
		// Here the name may wrap onto more lines. The max width below bounds how far it pushes
		// switchAccountTv to the right.
		nameTv.setSingleLine(false);
		nameTv.setText("WMWMWMWMWMWMWMWMWMWM");
		// With a width of 720 the cap becomes dip2px(120); at 1000 or wider it becomes
		// dip2px(140).
		nameTv.setMaxWidth(DensityUtil.dip2px(context, nameMaxWidth));		
		nameTv.setTextColor(Color.WHITE);
		// Anchor for switchAccountTv.
		nameTv.setId(ID_NAME_TV);
		nameTv.setTextSize(textSize);
		accountLayout.addView(nameTv);
		
		// 切换账号
		switchAccountTv = new TextView(context);
		RelativeLayout.LayoutParams switchAccountTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Placed right of the name, so its horizontal position moves with the width the name
		// takes.
		switchAccountTvParams.addRule(RelativeLayout.RIGHT_OF, ID_NAME_TV);
		switchAccountTvParams.leftMargin = DensityUtil.dip2px(context, 10);
		switchAccountTv.setLayoutParams(switchAccountTvParams);
		switchAccountTv.setText("切换账号");
		switchAccountTv.setSingleLine();
		switchAccountTv.setTextColor(Color.WHITE);
		switchAccountTv.setTextSize(textSize);
		accountLayout.addView(switchAccountTv);

		balanceTv = new TextView(context);
		RelativeLayout.LayoutParams balanceTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Shares the avatar anchor with the label but aligns to the row bottom, so the label stays
		// at the top and the balance at the bottom beside the avatar.
		balanceTvParams.addRule(RelativeLayout.RIGHT_OF, ID_AVATAR_IV);
		balanceTvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		balanceTvParams.leftMargin = DensityUtil.dip2px(context, 5);
		balanceTvParams.rightMargin = DensityUtil.dip2px(context, 5);
		balanceTv.setLayoutParams(balanceTvParams);
		balanceTv.setText("账户余额：100E币");
		balanceTv.setTextColor(Color.WHITE);
		balanceTv.setId(ID_BALANCE_TV);
		balanceTv.setTextSize(textSize);
		accountLayout.addView(balanceTv);
		// ----------account_center账户信息布局结束-----------

		// ----------按钮布局-----------
		LinearLayout btnLayout = (LinearLayout) LayoutInflater.from(context).inflate(Res.LayoutRes.accountCenterButtons, null, false);
		LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		btnLayoutParams.topMargin = DensityUtil.dip2px(context, 20);
		btnLayoutParams.leftMargin = DensityUtil.dip2px(context, 20);
		btnLayoutParams.rightMargin = DensityUtil.dip2px(context, 20);
		btnLayout.setLayoutParams(btnLayoutParams);
		// The four button containers are looked up by resource ID inside the inflated block and
		// handed out through the getters; this class adds no click listeners. A lookup whose ID is
		// absent from the layout returns null.
		changePwdLayout = (LinearLayout) btnLayout.findViewById(Res.IdRes.changePwdLayout);
		bindPhoneLayout = (LinearLayout) btnLayout.findViewById(Res.IdRes.bindPhoneLayout);
		rechargeLayout = (LinearLayout) btnLayout.findViewById(Res.IdRes.rechargeLayout);
		queryLayout = (LinearLayout) btnLayout.findViewById(Res.IdRes.queryLayout);
		// 加入View
		contentLayout.addView(btnLayout);
		// ----------end 按钮布局-----------
		
		
	    // 版本号
		RelativeLayout versionLayout = new RelativeLayout(context);   
        LayoutParams versionLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        versionLayoutParams.gravity = Gravity.BOTTOM;
        versionLayoutParams.rightMargin = DensityUtil.dip2px(context, 10);
        versionLayout.setLayoutParams(versionLayoutParams);
		
        
        TextView versionTv = new TextView(context);
		RelativeLayout.LayoutParams versionTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		versionTvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		versionTvParams.rightMargin = DensityUtil.dip2px(context, 10);
		// Uses the same width-dependent spacing as the scroll view's top margin, so the gap above
		// the version label also grows on wider screens.
		versionTvParams.topMargin = DensityUtil.dip2px(context, marginTop);
		versionTv.setGravity(Gravity.RIGHT);
		versionTv.setLayoutParams(versionTvParams);
		// The colour is given as an ARGB int, with the top byte making it fully opaque.
		versionTv.setTextColor(0xff0073bd);
		versionTv.setText("V3.1.1");
		versionLayout.addView(versionTv);
		contentLayout.addView(versionLayout);
		
	}

	/**
	 * The getters hold no logic and return the widgets created in init, so callers change text,
	 * images and listeners directly on the returned views.
	 */
	public LinearLayout getChangePwdLayout() {
		return changePwdLayout;
	}

	public LinearLayout getBindPhoneLayout() {
		return bindPhoneLayout;
	}

	public LinearLayout getQueryLayout() {
		return queryLayout;
	}

	public LinearLayout getRechargeLayout() {
		return rechargeLayout;
	}

	public ImageView getUpAvatarIv() {
		return upAvatarIv;
	}

	public TextView getBindState() {
		return bindState;
	}

	public Button getExitBtn() {
		return exitBtn;
	}

	public ImageView getAvatarIv() {
		return avatarIv;
	}

	public TextView getNameTv() {
		return nameTv;
	}

	public ImageView getLoginTypeIv() {
		return loginTypeIv;
	}

	public TitleBarView getBarView() {
		return barView;
	}

	public TextView getSwitchAccountTv() {
		return switchAccountTv;
	}

	public TextView getBalanceTv() {
		return balanceTv;
	}

}
