/*
 * Builds the reset-password screen entirely in code. It has a TitleBarView with the right button
 * hidden, then a padded vertical form with two password fields, each followed by a hidden red
 * error line, and a confirm button. The view holds no logic of its own. Callers get the fields and
 * buttons through the getters, attach listeners, and show errors by making the error rows visible.
 */
package com.cw.platform.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.platform.account.TitleBarView;
import com.cw.platform.util.DensityUtil;
import com.cw.platform.util.Res.DrawableRes;

/**
 * 邮箱找回密码后设置新密码的界面（代码构建）：标题栏（左按钮返回），新密码、再次输入新密码
 * 及其错误提示行，确定按钮
 */
public class ResetPwdView extends LinearLayout {
    private Button leftBtn;
    private EditText newPwdEt;
    private TextView pwdErrorTv;
    private EditText renewPwdEt;
    private TextView resetErrorTv;
    private Button sureBtn;

    public ResetPwdView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#2b2b2b"));
        TitleBarView titleBar = new TitleBarView(context);
        titleBar.getTitleTv().setText("重置密码");
        titleBar.getRightBtn().setVisibility(View.GONE);
        leftBtn = titleBar.getLeftBtn();
        // The title bar is a fixed 50 dp high, for example 75 px at density 1.5.
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50f)));

        LinearLayout form = new LinearLayout(context);
        form.setOrientation(VERTICAL);
        int padding = DensityUtil.dip2px(context, 20f);
        form.setPadding(padding, padding, padding, padding);
        // Added without layout params, so the vertical LinearLayout gives the form full width and
        // wrap-content height.
        addView(form);
        // The order of these calls is the order on screen: each field is followed directly by its
        // own error row.
        newPwdEt = passwordField(context, form, "请输入新密码（至少6位）");
        pwdErrorTv = errorRow(context, form);
        renewPwdEt = passwordField(context, form, "请再次输入新密码");
        resetErrorTv = errorRow(context, form);

        sureBtn = new Button(context);
        sureBtn.setBackgroundResource(DrawableRes.btnBackground);
        sureBtn.setText("确定");
        sureBtn.setTextColor(Color.WHITE);
        sureBtn.setTextSize(18f);
        // The button spans the form's width and is 44 dp high.
        form.addView(sureBtn, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 44f)));
    }

    private static EditText passwordField(Context context, LinearLayout parent, String hint) {
        EditText et = new EditText(context);
        et.setBackgroundResource(DrawableRes.editBg);
        et.setHint(hint);
        et.setSingleLine();
        // The password variation only masks input when it is combined with TYPE_CLASS_TEXT.
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        parent.addView(et);
        return et;
    }

    private static TextView errorRow(Context context, LinearLayout parent) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.RED);
        // INVISIBLE rather than GONE keeps the row's space, so showing an error does not move the
        // fields below it.
        tv.setVisibility(View.INVISIBLE);
        parent.addView(tv);
        return tv;
    }

    public Button getLeftBtn() {
        return leftBtn;
    }

    public EditText getNewPwdEt() {
        return newPwdEt;
    }

    /**
     * The getters keep their lowercase p and r as written, so callers must use getpwdErrorTv and
     * getresetErrorTv.
     */
    public TextView getpwdErrorTv() {
        return pwdErrorTv;
    }

    public EditText getRenewPwdEt() {
        return renewPwdEt;
    }

    public TextView getresetErrorTv() {
        return resetErrorTv;
    }

    public Button getSureBtn() {
        return sureBtn;
    }
}
