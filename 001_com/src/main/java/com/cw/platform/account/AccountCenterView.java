/*
 * Builds the same account center layout as AccountCenterScaledView, but chooses sizes by matching
 * exact screen widths, and for some widths exact heights. init, which both constructors call,
 * picks the row height and spacing first. It then builds a title bar, a scroll view with an
 * account row (avatar, label, name, switch-account text, balance), an inflated block of four
 * button layouts and a version label. Children of the account row are positioned by RelativeLayout
 * rules that refer to each other through the ID constants. Callers reach the built widgets through
 * the getters.
 */
package com.cw.platform.account;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
public class AccountCenterView extends LinearLayout {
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
	 * IDs set on account row children so that RIGHT_OF rules can refer to them; they only need to
	 * be distinct within that row.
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
	public AccountCenterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Instantiates a new account_center view.
	 * @param context
	 *            the context
	 */
	public AccountCenterView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Runs once per instance from either constructor; it builds the parents before their children,
	 * and the sizing chosen at the start feeds the row, avatar and scroll view margins.
	 */
	private void init(Context context) {
		// Width drives all the sizing below; height is read only inside the conditions that pair a
		// width with a height.
		int width = ScreenUtil.getWidth(context);
		// 根据屏幕宽度调节大小
		// 间隔大小
		int marginTop = 8;
		// 控件高度
		int celHeight = 60;
		// Exact matches come first: a width of 800 or 854 gives a 50 dp row and 10 dp spacing. A
		// width that matches no branch keeps the defaults of 60 and 8; 720 is one example.
		if((width == 800) || (width == 854)) {
			celHeight = 50;
			marginTop = 10;
		} else if((width == 960) && (640 == ScreenUtil.getHeight(context))) {
			celHeight = 45;
			marginTop = 15;
		} else if(width == 960) {
			celHeight = 60;
			marginTop = 15;
		} else if((width == 1280) && (720 == ScreenUtil.getHeight(context))) {
			// 1280*720
			celHeight = 60;
			// 1280x720 and 1920x1080 are tested before the general case of 1280 or wider, so these
			// two sizes keep a 60 dp row instead of 70.
			marginTop = 8;
		} else if((width == 1920) && (1080 == ScreenUtil.getHeight(context))) {
			// 1920*1080
			celHeight = 60;
			marginTop = 15;
		} else if(width >= 1280) {
			// Reached for widths of 1280 or more other than the two exact sizes above. For
			// example, 2560 wide gives a 70 dp row and 20 dp spacing.
			celHeight = 70;
			marginTop = 20;
		} else if(width == 480) {
			// Only an exact width of 480 reaches here; other small widths, such as 540, keep the
			// defaults.
			celHeight = 45;
			marginTop = 10;
		}

		setBackgroundResource(Res.DrawableRes.accountCenterBg);
		setOrientation(LinearLayout.VERTICAL);

		// 标题栏
		barView = new TitleBarView(context);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, DensityUtil.dip2px(
				context, 50));
		barView.setLayoutParams(titleParams);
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
		// Half the chosen spacing, using integer division: a marginTop of 15 gives 7 dp, and 8
		// gives 4 dp.
		scrollViewParams.topMargin = DensityUtil.dip2px(context, marginTop / 2);
		scrollView.setLayoutParams(scrollViewParams);
		addView(scrollView);

		// 包含账号信息和按钮布局
		LinearLayout contentLayout = new LinearLayout(context);
		LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		contentLayout.setLayoutParams(contentLayoutParams);
		contentLayout.setGravity(Gravity.CENTER_VERTICAL);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		// A ScrollView takes only one direct child, so all content goes into contentLayout.
		scrollView.addView(contentLayout);

		// 当前账号信息布局
		RelativeLayout accountLayout = new RelativeLayout(context);
		// The row is celHeight dp tall, and its side margins of 30 dp are wider than the button
		// block's 20.
		LayoutParams accountLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, DensityUtil.dip2px(context,
				celHeight));
		accountLayoutParams.topMargin = DensityUtil.dip2px(context, 5);
		accountLayoutParams.leftMargin = DensityUtil.dip2px(context, 30);
		accountLayoutParams.rightMargin = DensityUtil.dip2px(context, 30);
		accountLayout.setLayoutParams(accountLayoutParams);
		accountLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		contentLayout.addView(accountLayout);

		// 头像
		avatarIv = new ImageView(context);
		// The avatar is a square 5 dp smaller than the row. With celHeight 45 it is 40 dp, and its
		// 5 dp top margin brings it to the row height.
		RelativeLayout.LayoutParams avatarIvParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, celHeight-5 ), DensityUtil.dip2px(context, celHeight-5));		
		avatarIvParams.topMargin = DensityUtil.dip2px(context, 5);
		avatarIvParams.bottomMargin = DensityUtil.dip2px(context, 5);
		avatarIvParams.leftMargin = DensityUtil.dip2px(context, 2);		
		avatarIv.setLayoutParams(avatarIvParams);
		avatarIv.setScaleType(ImageView.ScaleType.FIT_XY);
		avatarIv.setImageResource(Res.DrawableRes.defaultAvatar);
		// Anchor for the RIGHT_OF rules of the label and the balance text.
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
		// Anchor for nameTv.
		nameTipTv.setId(ID_NAME_TIP_TV);
		// Text is a fixed 16 sp here and is not scaled by the width branches.
		nameTipTv.setTextSize(16F);
		accountLayout.addView(nameTipTv);
		

		nameTv = new TextView(context);
		RelativeLayout.LayoutParams nameTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		nameTvParams.addRule(RelativeLayout.RIGHT_OF, ID_NAME_TIP_TV);
		nameTvParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.TRUE);
		nameTvParams.leftMargin = DensityUtil.dip2px(context, 5);
		nameTv.setLayoutParams(nameTvParams);
		
		nameTv.setText("WMWMWMWMWMWMWMWMWMWM");
		// The end ellipsis takes effect together with setSingleLine(true) below, so an over-long
		// name is cut to one line ending in an ellipsis instead of wrapping.
		nameTv.setEllipsize(TextUtils.TruncateAt.END);
		// width is in pixels, so the cap is a fifth of the screen: 256 px on a screen 1280 wide.
		// The cap keeps switchAccountTv, placed to the right of this view, within the row.
		nameTv.setMaxWidth(width / 5);
		
		nameTv.setTextColor(Color.WHITE);
		// Anchor for switchAccountTv, whose position follows the width the name takes.
		nameTv.setId(ID_NAME_TV);
		nameTv.setTextSize(16F);
		nameTv.setSingleLine(true);
		accountLayout.addView(nameTv);
		
		// 切换账号
		switchAccountTv = new TextView(context);
		RelativeLayout.LayoutParams switchAccountTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		switchAccountTvParams.addRule(RelativeLayout.RIGHT_OF, ID_NAME_TV);
		switchAccountTvParams.leftMargin = DensityUtil.dip2px(context, 10);
		switchAccountTv.setLayoutParams(switchAccountTvParams);
		switchAccountTv.setText("切换账号");
		switchAccountTv.setSingleLine();
		switchAccountTv.setTextColor(Color.WHITE);
		switchAccountTv.setTextSize(16F);
		accountLayout.addView(switchAccountTv);

		balanceTv = new TextView(context);
		RelativeLayout.LayoutParams balanceTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Shares the avatar anchor with the label but aligns to the row bottom, so the label and
		// the balance stack on the avatar's right.
		balanceTvParams.addRule(RelativeLayout.RIGHT_OF, ID_AVATAR_IV);
		balanceTvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		balanceTvParams.leftMargin = DensityUtil.dip2px(context, 5);
		balanceTvParams.rightMargin = DensityUtil.dip2px(context, 5);
		balanceTv.setLayoutParams(balanceTvParams);
		balanceTv.setText("账户余额：100E币");
		balanceTv.setTextColor(Color.WHITE);
		balanceTv.setId(ID_BALANCE_TV);
		balanceTv.setTextSize(16F);
		accountLayout.addView(balanceTv);
		// ----------account_center账户信息布局结束-----------

		// ----------按钮布局-----------
		LinearLayout btnLayout = (LinearLayout) LayoutInflater.from(context).inflate(Res.LayoutRes.accountCenterButtons, null, false);
		LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		btnLayoutParams.topMargin = DensityUtil.dip2px(context, 25);
		btnLayoutParams.leftMargin = DensityUtil.dip2px(context, 20);
		btnLayoutParams.rightMargin = DensityUtil.dip2px(context, 20);
		//增加底部边界
		btnLayoutParams.bottomMargin = DensityUtil.dip2px(context, 10);
		btnLayout.setLayoutParams(btnLayoutParams);
		// The four containers are looked up by resource ID inside the inflated block and handed
		// out by the getters; this class sets no listeners. An ID absent from the layout gives
		// null.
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
		// Unlike the scaled view, this label has no top margin, so it sits directly under the
		// button block and its bottom margin.
		versionTvParams.rightMargin = DensityUtil.dip2px(context, 10);
		versionTv.setGravity(Gravity.RIGHT);
		versionTv.setLayoutParams(versionTvParams);
		// The colour is an ARGB int, with the top byte making it fully opaque.
		versionTv.setTextColor(0xff0073bd);
		versionTv.setText("V3.1.1");
		versionLayout.addView(versionTv);
		contentLayout.addView(versionLayout);
	}

	/**
	 * Plain getters for the widgets created in init; callers act on the returned views directly.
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
