package com.cw.platform.account;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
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

	public RecoverFormView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Builds the whole panel inside popUpLayout, top to bottom: header, error row, phone row, code
	 * row, and the "other way" row. All sizes depend on AppConfig.screenOrientation and the screen
	 * height.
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
		// button height are dp values that go through DensityUtil.dip2px below. px_text_size goes
		// straight to setTextSize, which reads it as sp.
		int px_margin = 5;
		int px_internal_margin = 10;
		int px_btn_height = 30;
		int px_text_size = 14;
		// The bands cover every integer height exactly once, since 700 falls in the second band
		// and 800 in the fourth. Landscape never changes the text size, so it stays 14.
		if(AppConfig.screenOrientation == CwScreenOrientation.landscape){
			if(height >= 500&&height <= 600){
				px_margin =20;
				px_internal_margin =20;
				px_btn_height=40;
			}else if(height > 600&&height <= 700){
				px_margin =10;
				px_internal_margin = 10;
				px_btn_height= 40;
			}else if(height > 700 && height < 800){
				px_margin =20;
				px_internal_margin =20 ;
				px_btn_height= 50;
			}else if(height >= 800 && height < 900) {
				px_margin =20;
				px_internal_margin =20 ;
				px_btn_height= 50;
			}else if(height >= 900 && height < 1000) {
				px_margin =20;
				px_internal_margin =20 ;
				px_btn_height= 50;
			}else if(height >= 1000) {
				px_margin =20;
				px_internal_margin =20 ;
				px_btn_height= 50;
			}else if(height < 500) {
				px_margin =20;
				px_internal_margin =13 ;
				px_btn_height= 40;
			}
		}else if(AppConfig.screenOrientation == CwScreenOrientation.portrait){
			// For example, a portrait height of 750 gives margin 20, internal margin 20, button
			// height 50 and text size 12. Portrait heights of 900 and above keep the default text
			// size of 14, while smaller bands shrink it to 10 or 12.
			if(height >= 500&&height <= 600){
				px_margin =20;
				px_internal_margin =20;
				px_btn_height=40;
				px_text_size =10;
			}else if(height > 600&&height <= 700){
				px_margin =10;
				px_internal_margin = 10;
				px_btn_height= 40;
				px_text_size =10;
			}else if(height > 700 && height < 800){
				px_margin =20;
				px_internal_margin =20 ;
				px_btn_height= 50;
				px_text_size =12;
			}else if(height >= 800 && height < 900) {
				px_margin =20;
				px_internal_margin =20 ;
				px_btn_height= 50;
				px_text_size =12;
			}else if(height >= 900 && height < 1000) {
				px_margin =20;
				px_internal_margin =20 ;
				px_btn_height= 50;
			}else if(height >= 1000) {
				px_margin =20;
				px_internal_margin =20 ;
				px_btn_height= 50;
			}else if(height < 500) {
				px_margin =20;
				px_internal_margin =13 ;
				px_btn_height= 40;
				px_text_size = 10;
			}
		}


		// 总布局
		setBackgroundColor(Color.TRANSPARENT);
		setOrientation(LinearLayout.VERTICAL);
		// Only portrait centres the panel. In landscape the panel fills the parent anyway.
		if(AppConfig.screenOrientation == CwScreenOrientation.portrait){
			setGravity(Gravity.CENTER);
		}

		// 弹出布局
		popUpLayout = new LinearLayout(context);
		// AppConfig.screenOrientation must be landscape or portrait. Otherwise this stays null and
		// setLayoutParams below throws.
		LinearLayout.LayoutParams lp_pop_up_layout = null;
		if(AppConfig.screenOrientation == CwScreenOrientation.landscape){
			lp_pop_up_layout= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			// Landscape fills the parent minus 75dp on each side and 13dp top and bottom. Portrait
			// uses a fixed 380dp height with 5dp sides.
			lp_pop_up_layout.leftMargin = DensityUtil.dip2px(context, 75);
			lp_pop_up_layout.rightMargin = DensityUtil.dip2px(context, 75);
			lp_pop_up_layout.topMargin = DensityUtil.dip2px(context, 13);
			lp_pop_up_layout.bottomMargin = DensityUtil.dip2px(context, 13);
		}else if(AppConfig.screenOrientation == CwScreenOrientation.portrait){
			lp_pop_up_layout= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					DensityUtil.dip2px(context, 380));
			lp_pop_up_layout.leftMargin = DensityUtil.dip2px(context, 5);
			lp_pop_up_layout.rightMargin = DensityUtil.dip2px(context, 5);
		}

		popUpLayout.setLayoutParams(lp_pop_up_layout);

		popUpLayout.setBackgroundResource(Res.DrawableRes.popupBg);
		popUpLayout.setOrientation(LinearLayout.VERTICAL);
		addView(popUpLayout);

		// 头部 标题切换

		TitleBarView barView = new TitleBarView(context);
		LinearLayout.LayoutParams lp_bar_view = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(context, 50));
		lp_bar_view.topMargin = DensityUtil.dip2px(context, 15);
		barView.setLayoutParams(lp_bar_view);

		leftBtn = barView.getLeftBtn();
		barView.getTitleTv().setText("找回密码");

		Button rightBtn = barView.getRightBtn();
		rightBtn.setVisibility(View.GONE);

		popUpLayout.addView(barView);



		// 第一个错误提示信息
		LinearLayout pwdErrorLayout =new LinearLayout(context);
		LinearLayout.LayoutParams lp_pwd_error_layout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		lp_pwd_error_layout.leftMargin=DensityUtil.dip2px(context, px_margin);
		// Integer division: an internal margin of 13 gives a 6dp top gap.
		lp_pwd_error_layout.topMargin=DensityUtil.dip2px(context, px_internal_margin/2);
		pwdErrorLayout.setGravity(Gravity.CENTER_VERTICAL);
		pwdErrorLayout.setLayoutParams(lp_pwd_error_layout);
		popUpLayout.addView(pwdErrorLayout);

		// 错误提示信息
		pwdErrorTv = new TextView(context);
		LinearLayout.LayoutParams lp_solid_et_error = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		pwdErrorTv.setLayoutParams(lp_solid_et_error);
		pwdErrorTv.setTextColor(Color.rgb(254, 234, 17));
		pwdErrorTv.setTextSize(14);
		pwdErrorTv.setText("account TEST");
		pwdErrorTv.setGravity(Gravity.CENTER_VERTICAL);
		// INVISIBLE rather than GONE keeps the row's height. Showing an error later therefore does
		// not push the fields below it down.
		pwdErrorTv.setVisibility(View.INVISIBLE);
		pwdErrorLayout.addView(pwdErrorTv);




		// 手机号码
		LinearLayout line_phone = new LinearLayout(context);
		LinearLayout.LayoutParams lp_solid_et_lineo = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		lp_solid_et_lineo.leftMargin = DensityUtil.dip2px(context, px_margin);
		lp_solid_et_lineo.rightMargin = DensityUtil.dip2px(context, px_margin);
		line_phone.setLayoutParams(lp_solid_et_lineo);
		line_phone.setGravity(Gravity.CENTER_VERTICAL);
		line_phone.setOrientation(LinearLayout.HORIZONTAL);
		popUpLayout.addView(line_phone);

		phoneEt = new EditText(context);
		// Both children of this row use MATCH_PARENT width, so LinearLayout splits the negative
		// leftover space by weight, and the larger weight gets the narrower view. Landscape 1:2
		// gives the field about two thirds and the button about one third. Portrait 2:3 gives
		// about three fifths and two fifths, less the 20dp gap.
		LinearLayout.LayoutParams lp_phone_et = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(context, px_btn_height));
		if(AppConfig.screenOrientation == CwScreenOrientation.landscape){
			lp_phone_et.weight = 1;
		}else if(AppConfig.screenOrientation == CwScreenOrientation.portrait){
			lp_phone_et.weight = 2;
		}

		phoneEt.setLayoutParams(lp_phone_et);
		phoneEt.setBackgroundResource(Res.DrawableRes.editBg);
		phoneEt.setHint(context.getString(Res.StringRes.phoneHint).toString());
		phoneEt.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
		// Caps the phone number at 11 characters. TYPE_CLASS_NUMBER brings up a numeric keyboard.
		phoneEt.setFilters(new InputFilter[] { new MaxLengthFilter(11) });
		phoneEt.setTextSize(px_text_size);
		phoneEt.setPadding(DensityUtil.dip2px(context, 5), 0, 0, 0);
		phoneEt.setSingleLine(true);
		phoneEt.setTextColor(Color.BLACK);
		line_phone.addView(phoneEt);

		codeBtn = new Button(context);
		LinearLayout.LayoutParams lp_code_btn = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(context, px_btn_height));
		// This gap is a fixed 20dp and does not follow the height bands.
		lp_code_btn.leftMargin = DensityUtil.dip2px(context, 20);
		if(AppConfig.screenOrientation == CwScreenOrientation.landscape){
			lp_code_btn.weight = 2;
		}else if(AppConfig.screenOrientation == CwScreenOrientation.portrait){
			lp_code_btn.weight = 3;
		}
		codeBtn.setLayoutParams(lp_code_btn);
		codeBtn.setBackgroundResource(Res.DrawableRes.buttonBg);
		codeBtn.setText(context.getString(Res.StringRes.sendCode).toString());
		codeBtn.setTextColor(Color.WHITE);
		codeBtn.setTextSize(px_text_size);
		codeBtn.setGravity(Gravity.CENTER);
		line_phone.addView(codeBtn);

		// 输入验证码信息
		LinearLayout line_code = new LinearLayout(context);
		LinearLayout.LayoutParams lp_code_line = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		lp_code_line.leftMargin = DensityUtil.dip2px(context, px_margin);
		lp_code_line.rightMargin = DensityUtil.dip2px(context, px_margin);
		lp_code_line.topMargin = DensityUtil.dip2px(context, px_internal_margin);
		line_code.setLayoutParams(lp_code_line);
		line_code.setGravity(Gravity.CENTER_VERTICAL);
		line_code.setOrientation(LinearLayout.HORIZONTAL);
		popUpLayout.addView(line_code);
		/*
		 *
		 * 验证码
		 * */

		codeEt = new EditText(context);
		LinearLayout.LayoutParams lp_code_et = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(context, px_btn_height));
		// These weights match the phone row, so the code field and submit button line up with the
		// phone field and code button above.
		if(AppConfig.screenOrientation == CwScreenOrientation.landscape){
			lp_code_et.weight = 1;
		}else if(AppConfig.screenOrientation == CwScreenOrientation.portrait){
			lp_code_et.weight = 2;
		}
		codeEt.setLayoutParams(lp_code_et);
		codeEt.setBackgroundResource(Res.DrawableRes.editBg);
		codeEt.setHint(context.getString(Res.StringRes.codeHint).toString());
		codeEt.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
		// Caps the verification code at 5 characters.
		codeEt.setFilters(new InputFilter[] { new MaxLengthFilter(5) });
		codeEt.setTextSize(px_text_size);
		codeEt.setPadding(DensityUtil.dip2px(context, 6), 0, 0, 0);
		codeEt.setSingleLine(true);
		codeEt.setTextColor(Color.BLACK);
		line_code.addView(codeEt);


		sureBtn = new Button(context);
		LinearLayout.LayoutParams lp_sure_btn = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(context, px_btn_height));
		lp_sure_btn.leftMargin = DensityUtil.dip2px(context, 20);
		if(AppConfig.screenOrientation == CwScreenOrientation.landscape){
			lp_sure_btn.weight = 2;
		}else if(AppConfig.screenOrientation == CwScreenOrientation.portrait){
			lp_sure_btn.weight = 3;
		}
		sureBtn.setLayoutParams(lp_sure_btn);
		sureBtn.setBackgroundResource(Res.DrawableRes.buttonBg);
		sureBtn.setText("提交");
		sureBtn.setTextColor(Color.WHITE);
		sureBtn.setTextSize(px_text_size);
		line_code.addView(sureBtn);


		// 其它方式找回
		LinearLayout line_remember = new LinearLayout(context);
		LinearLayout.LayoutParams lp_line_remember = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		lp_line_remember.leftMargin = DensityUtil.dip2px(context, px_margin);
		// Twice the internal margin, so an internal margin of 20 gives 40dp.
		lp_line_remember.topMargin = DensityUtil.dip2px(context, px_internal_margin+px_internal_margin);
		lp_line_remember.gravity = Gravity.CENTER_HORIZONTAL;
		line_remember.setGravity(Gravity.LEFT);
		line_remember.setLayoutParams(lp_line_remember);
		popUpLayout.addView(line_remember);

		// These three TextViews read as one sentence. Only the middle part is stored, in otherTv,
		// and getOtherTv returns it. It uses the same yellow as pwdErrorTv.
		TextView first_weikey_tv = new TextView(context);
		LinearLayout.LayoutParams lp_first_weikey_tv = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		first_weikey_tv.setLayoutParams(lp_first_weikey_tv);
		first_weikey_tv.setTextColor(Color.rgb(214, 209, 167));
		first_weikey_tv.setTextSize(14);
		first_weikey_tv.setText("未绑定，通过");
		first_weikey_tv.setGravity(Gravity.LEFT);
		line_remember.addView(first_weikey_tv);

		otherTv = new TextView(context);
		LinearLayout.LayoutParams lp_other_tv = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		otherTv.setLayoutParams(lp_other_tv);
		otherTv.setTextColor(Color.rgb(254, 234, 17));
		otherTv.setTextSize(14);
		otherTv.setText("其它方式");
		otherTv.setGravity(Gravity.LEFT);
		line_remember.addView(otherTv);

		TextView other_tv = new TextView(context);
		LinearLayout.LayoutParams lp_other_tv1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		other_tv.setLayoutParams(lp_other_tv1);
		other_tv.setTextColor(Color.rgb(214, 209, 167));
		other_tv.setTextSize(14);
		other_tv.setText("找回");
		other_tv.setGravity(Gravity.LEFT);
		line_remember.addView(other_tv);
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

	public TextView getcodeErrorTv() {
		return codeErrorTv;
	}

	public TextView getAccountErrorTv() {
		return accountErrorTv;
	}
	public TextView getphoneTipTv(){
		return phoneTipTv;
	}
	public TextView getTitleTv(){
		return titleTv;
	}
	public LinearLayout getPopUpLayout(){return popUpLayout;}
	public TextView getPwdErrorTv(){
		return pwdErrorTv;
	}

	public TextView getOtherTv() {
		return otherTv;
	}
}
