/*
 * Builds the password-recovery panel entirely in code: a transparent vertical root holding one
 * background popup. The popup stacks a title bar, a reserved error line, a phone-number row with a
 * send-code button, a verification-code row with a submit button, and a three-part "recover
 * another way" line. Sizes come from the screen height and AppConfig.screenOrientation, both read
 * once while the views are created. The widgets are kept in fields and handed out through getters,
 * so other code can attach listeners and change text and visibility; this class wires no behaviour
 * itself.
 */
package com.cw.platform.account;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.platform.util.AppConfig;
import com.cw.platform.util.DensityUtil;
import com.cw.platform.util.Res;
import com.cw.platform.util.ScreenUtil;
import com.cw.platform.open.CwScreenOrientation;

/**
 *
 * 找回密码面板 布局设置
 */
public class RecoverFormView extends LinearLayout {

	private LinearLayout popUpLayout;
	private TextView pwdErrorTv;
	private Button leftBtn;
	private TextView titleTv;
	private TextView phoneTipTv;
	private TextView phoneErrorTv;
	private TextView codeErrorTv;
	private EditText phoneEt;
	private EditText codeEt;
	private Button codeBtn;
	private Button sureBtn;
	private TextView accountErrorTv;
	private EditText accountEt;
	private TextView tickTv;
	private TextView otherTv;

	public RecoverFormView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Builds the whole child hierarchy straight away, so the getters return live widgets as soon
	 * as this constructor finishes.
	 */
	public RecoverFormView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Orientation and height are read first because every later margin, row height and text size
	 * depends on the values picked here. The order of the addView calls fixes the top-to-bottom
	 * order of the rows inside the popup.
	 */
	private void init(Context context) {

		/**
		 *
		 *
		 * 动态布局
		 *
		 * */

		// 布局尺寸
		int height = ScreenUtil.getHeight(context);

		// Defaults apply when the orientation is neither landscape nor portrait. Margins and
		// button height are dp values that go through DensityUtil.dip2px below. textSize goes
		// straight to setTextSize, which reads it as sp.
		int sideMargin = 5;
		int innerMargin = 10;
		int btnHeight = 30;
		int textSize = 14;
		// Landscape leaves textSize at 14 in every height band and only varies spacing. For
		// example, height 750 falls in the 700–800 band and gives sideMargin 20, innerMargin 20
		// and btnHeight 50. Every band above 700 yields that same trio, while heights below 500
		// get a tighter innerMargin of 13.
		if(AppConfig.screenOrientation == CwScreenOrientation.landscape){
			if(height >= 500&&height <= 600){
				sideMargin =20;
				innerMargin =20;
				btnHeight=40;
			}else if(height > 600&&height <= 700){
				sideMargin =10;
				innerMargin = 10;
				btnHeight= 40;
			}else if(height > 700 && height < 800){
				sideMargin =20;
				innerMargin =20 ;
				btnHeight= 50;
			}else if(height >= 800 && height < 900) {
				sideMargin =20;
				innerMargin =20 ;
				btnHeight= 50;
			}else if(height >= 900 && height < 1000) {
				sideMargin =20;
				innerMargin =20 ;
				btnHeight= 50;
			}else if(height >= 1000) {
				sideMargin =20;
				innerMargin =20 ;
				btnHeight= 50;
			}else if(height < 500) {
				sideMargin =20;
				innerMargin =13 ;
				btnHeight= 40;
			}
		}else if(AppConfig.screenOrientation == CwScreenOrientation.portrait){
			if(height >= 500&&height <= 600){
				sideMargin =20;
				innerMargin =20;
				btnHeight=40;
				textSize =10;
			}else if(height > 600&&height <= 700){
				sideMargin =10;
				innerMargin = 10;
				btnHeight= 40;
				textSize =10;
			}else if(height > 700 && height < 800){
				sideMargin =20;
				innerMargin =20 ;
				btnHeight= 50;
				textSize =12;
			}else if(height >= 800 && height < 900) {
				sideMargin =20;
				innerMargin =20 ;
				btnHeight= 50;
				textSize =12;
			}else if(height >= 900 && height < 1000) {
				sideMargin =20;
				innerMargin =20 ;
				btnHeight= 50;
			}else if(height >= 1000) {
				sideMargin =20;
				innerMargin =20 ;
				btnHeight= 50;
			}else if(height < 500) {
				sideMargin =20;
				innerMargin =13 ;
				btnHeight= 40;
				textSize = 10;
			}
		}


		// 总布局
		setBackgroundColor(Color.TRANSPARENT);
		setOrientation(LinearLayout.VERTICAL);
		// In portrait the popup has a fixed 380 dp height, so centering the root's content places
		// the popup in the middle of the screen. In landscape the popup fills the root instead.
		if(AppConfig.screenOrientation == CwScreenOrientation.portrait){
			setGravity(Gravity.CENTER);
		}

		// 弹出布局
		popUpLayout = new LinearLayout(context);
		LinearLayout.LayoutParams popUpLayoutParams = null;
		// Landscape insets the popup by 75 dp on each side and 13 dp at top and bottom; portrait
		// uses 5 dp sides and no vertical margin.
		if(AppConfig.screenOrientation == CwScreenOrientation.landscape){
			popUpLayoutParams= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			popUpLayoutParams.leftMargin = DensityUtil.dip2px(context, 75);
			popUpLayoutParams.rightMargin = DensityUtil.dip2px(context, 75);
			popUpLayoutParams.topMargin = DensityUtil.dip2px(context, 13);
			popUpLayoutParams.bottomMargin = DensityUtil.dip2px(context, 13);
		}else if(AppConfig.screenOrientation == CwScreenOrientation.portrait){
			popUpLayoutParams= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					DensityUtil.dip2px(context, 380));
			popUpLayoutParams.leftMargin = DensityUtil.dip2px(context, 5);
			popUpLayoutParams.rightMargin = DensityUtil.dip2px(context, 5);
		}

		popUpLayout.setLayoutParams(popUpLayoutParams);

		popUpLayout.setBackgroundResource(Res.DrawableRes.popupBg);
		popUpLayout.setOrientation(LinearLayout.VERTICAL);
		addView(popUpLayout);

		// 头部 标题切换

		TitleBarView barView = new TitleBarView(context);
		LinearLayout.LayoutParams barViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(context, 50));
		barViewParams.topMargin = DensityUtil.dip2px(context, 15);
		barView.setLayoutParams(barViewParams);

		leftBtn = barView.getLeftBtn();
		barView.getTitleTv().setText("找回密码");

		// GONE removes the right button's space from the bar, whereas INVISIBLE would keep it.
		barView.getRightBtn().setVisibility(View.GONE);

		popUpLayout.addView(barView);



		// 第一个错误提示信息
		LinearLayout pwdErrorLayout =new LinearLayout(context);
		LinearLayout.LayoutParams pwdErrorLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		pwdErrorLayoutParams.leftMargin=DensityUtil.dip2px(context, sideMargin);
		// This is integer division, so an innerMargin of 13 gives a 6 dp top margin.
		pwdErrorLayoutParams.topMargin=DensityUtil.dip2px(context, innerMargin/2);
		pwdErrorLayout.setGravity(Gravity.CENTER_VERTICAL);
		pwdErrorLayout.setLayoutParams(pwdErrorLayoutParams);
		popUpLayout.addView(pwdErrorLayout);

		// 错误提示信息
		pwdErrorTv = new TextView(context);
		LinearLayout.LayoutParams pwdErrorTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		pwdErrorTv.setLayoutParams(pwdErrorTvParams);
		pwdErrorTv.setTextColor(Color.rgb(254, 234, 17));
		pwdErrorTv.setTextSize(14);
		pwdErrorTv.setText("account TEST");
		pwdErrorTv.setGravity(Gravity.CENTER_VERTICAL);
		// INVISIBLE rather than GONE keeps the error line's height reserved, so showing an error
		// later does not push the input rows down.
		pwdErrorTv.setVisibility(View.INVISIBLE);
		pwdErrorLayout.addView(pwdErrorTv);




		// 手机号码
		LinearLayout phoneLayout = new LinearLayout(context);
		LinearLayout.LayoutParams phoneLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		phoneLayoutParams.leftMargin = DensityUtil.dip2px(context, sideMargin);
		phoneLayoutParams.rightMargin = DensityUtil.dip2px(context, sideMargin);
		phoneLayout.setLayoutParams(phoneLayoutParams);
		phoneLayout.setGravity(Gravity.CENTER_VERTICAL);
		phoneLayout.setOrientation(LinearLayout.HORIZONTAL);
		popUpLayout.addView(phoneLayout);

		phoneEt = new EditText(context);
		LinearLayout.LayoutParams phoneEtParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(context, btnHeight));
		if(AppConfig.screenOrientation == CwScreenOrientation.landscape){
			// Both children of this row are MATCH_PARENT wide, so LinearLayout hands out the
			// negative leftover space by weight and the larger weight ends up narrower. In
			// landscape (weights 1 and 2) the field gets roughly two thirds of the row and the
			// button one third; in portrait (2 and 3) the split is roughly three fifths to two
			// fifths.
			phoneEtParams.weight = 1;
		}else if(AppConfig.screenOrientation == CwScreenOrientation.portrait){
			phoneEtParams.weight = 2;
		}

		phoneEt.setLayoutParams(phoneEtParams);
		phoneEt.setBackgroundResource(Res.DrawableRes.editBg);
		phoneEt.setHint(context.getString(Res.StringRes.phoneHint));
		phoneEt.setInputType(InputType.TYPE_CLASS_NUMBER);
		// MaxLengthFilter caps the field at 11 chars. It trims pasted text to fit rather than
		// rejecting it, and never keeps half of a surrogate pair.
		phoneEt.setFilters(new InputFilter[] { new MaxLengthFilter(11) });
		phoneEt.setTextSize(textSize);
		phoneEt.setPadding(DensityUtil.dip2px(context, 5), 0, 0, 0);
		phoneEt.setSingleLine(true);
		phoneEt.setTextColor(Color.BLACK);
		phoneLayout.addView(phoneEt);

		codeBtn = new Button(context);
		LinearLayout.LayoutParams codeBtnParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(context, btnHeight));
		codeBtnParams.leftMargin = DensityUtil.dip2px(context, 20);
		if(AppConfig.screenOrientation == CwScreenOrientation.landscape){
			codeBtnParams.weight = 2;
		}else if(AppConfig.screenOrientation == CwScreenOrientation.portrait){
			codeBtnParams.weight = 3;
		}
		codeBtn.setLayoutParams(codeBtnParams);
		codeBtn.setBackgroundResource(Res.DrawableRes.buttonBg);
		codeBtn.setText(context.getString(Res.StringRes.sendCode));
		codeBtn.setTextColor(Color.WHITE);
		codeBtn.setTextSize(textSize);
		codeBtn.setGravity(Gravity.CENTER);
		phoneLayout.addView(codeBtn);

		// 输入验证码信息
		LinearLayout codeLayout = new LinearLayout(context);
		LinearLayout.LayoutParams codeLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		codeLayoutParams.leftMargin = DensityUtil.dip2px(context, sideMargin);
		codeLayoutParams.rightMargin = DensityUtil.dip2px(context, sideMargin);
		// Only this row gets a top margin; the phone row sits directly under the error line.
		codeLayoutParams.topMargin = DensityUtil.dip2px(context, innerMargin);
		codeLayout.setLayoutParams(codeLayoutParams);
		codeLayout.setGravity(Gravity.CENTER_VERTICAL);
		codeLayout.setOrientation(LinearLayout.HORIZONTAL);
		popUpLayout.addView(codeLayout);
		/*
		 *
		 * 验证码
		 * */

		codeEt = new EditText(context);
		LinearLayout.LayoutParams codeEtParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(context, btnHeight));
		// Uses the same weights and button margin as the phone row, so the code field and submit
		// button line up with the phone field and send-code button above.
		if(AppConfig.screenOrientation == CwScreenOrientation.landscape){
			codeEtParams.weight = 1;
		}else if(AppConfig.screenOrientation == CwScreenOrientation.portrait){
			codeEtParams.weight = 2;
		}
		codeEt.setLayoutParams(codeEtParams);
		codeEt.setBackgroundResource(Res.DrawableRes.editBg);
		codeEt.setHint(context.getString(Res.StringRes.codeHint));
		codeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The same filter caps the verification code at 5 chars.
		codeEt.setFilters(new InputFilter[] { new MaxLengthFilter(5) });
		codeEt.setTextSize(textSize);
		codeEt.setPadding(DensityUtil.dip2px(context, 6), 0, 0, 0);
		codeEt.setSingleLine(true);
		codeEt.setTextColor(Color.BLACK);
		codeLayout.addView(codeEt);


		sureBtn = new Button(context);
		LinearLayout.LayoutParams sureBtnParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(context, btnHeight));
		sureBtnParams.leftMargin = DensityUtil.dip2px(context, 20);
		if(AppConfig.screenOrientation == CwScreenOrientation.landscape){
			sureBtnParams.weight = 2;
		}else if(AppConfig.screenOrientation == CwScreenOrientation.portrait){
			sureBtnParams.weight = 3;
		}
		sureBtn.setLayoutParams(sureBtnParams);
		sureBtn.setBackgroundResource(Res.DrawableRes.buttonBg);
		sureBtn.setText("提交");
		sureBtn.setTextColor(Color.WHITE);
		sureBtn.setTextSize(textSize);
		codeLayout.addView(sureBtn);


		// 其它方式找回
		LinearLayout otherWayLayout = new LinearLayout(context);
		LinearLayout.LayoutParams otherWayLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		otherWayLayoutParams.leftMargin = DensityUtil.dip2px(context, sideMargin);
		// Twice innerMargin, for example 40 dp when innerMargin is 20, separates this line from
		// the form rows above.
		otherWayLayoutParams.topMargin = DensityUtil.dip2px(context, innerMargin+innerMargin);
		otherWayLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		otherWayLayout.setGravity(Gravity.LEFT);
		otherWayLayout.setLayoutParams(otherWayLayoutParams);
		popUpLayout.addView(otherWayLayout);

		// The prefix, the highlighted middle part and the suffix are three separate TextViews in
		// one horizontal row. This lets the middle one carry its own color and be reached through
		// getOtherTv.
		TextView otherWayPrefixTv = new TextView(context);
		LinearLayout.LayoutParams otherWayPrefixTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		otherWayPrefixTv.setLayoutParams(otherWayPrefixTvParams);
		otherWayPrefixTv.setTextColor(Color.rgb(214, 209, 167));
		otherWayPrefixTv.setTextSize(14);
		otherWayPrefixTv.setText("未绑定，通过");
		otherWayPrefixTv.setGravity(Gravity.LEFT);
		otherWayLayout.addView(otherWayPrefixTv);

		otherTv = new TextView(context);
		LinearLayout.LayoutParams otherTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		otherTv.setLayoutParams(otherTvParams);
		otherTv.setTextColor(Color.rgb(254, 234, 17));
		otherTv.setTextSize(14);
		otherTv.setText("其它方式");
		otherTv.setGravity(Gravity.LEFT);
		otherWayLayout.addView(otherTv);

		TextView otherWaySuffixTv = new TextView(context);
		LinearLayout.LayoutParams otherWaySuffixTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		otherWaySuffixTv.setLayoutParams(otherWaySuffixTvParams);
		otherWaySuffixTv.setTextColor(Color.rgb(214, 209, 167));
		otherWaySuffixTv.setTextSize(14);
		otherWaySuffixTv.setText("找回");
		otherWaySuffixTv.setGravity(Gravity.LEFT);
		otherWayLayout.addView(otherWaySuffixTv);
	}

	public EditText getAccountEt() {
		return accountEt;
	}

	public EditText getPhoneEt() {
		return phoneEt;
	}

	public TextView getTickTv() {
		return tickTv;
	}

	public Button getCodeBtn() {
		return codeBtn;
	}

	public EditText getCodeEt() {
		return codeEt;
	}

	public Button getSureBtn() {
		return sureBtn;
	}

	public Button getLeftBtn() {
		return leftBtn;
	}

	public TextView getPhoneErrorTv() {
		return phoneErrorTv;
	}

	public TextView getCodeErrorTv() {
		return codeErrorTv;
	}

	public TextView getAccountErrorTv() {
		return accountErrorTv;
	}
	public TextView getPhoneTipTv(){
		return phoneTipTv;
	}
	public TextView getTitleTv(){
		return titleTv;
	}
	/**
	 * Gives callers the background popup, which is the container every visible row is added to.
	 */
	public LinearLayout getPopUpLayout(){return popUpLayout;}
	public TextView getPwdErrorTv(){
		return pwdErrorTv;
	}

	public TextView getOtherTv() {
		return otherTv;
	}
}
