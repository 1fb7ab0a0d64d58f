/*
 * Builds in code a pop-up panel for binding a phone number to an account. The panel has a header
 * bar with its left button hidden, a warning line, a row with a phone field and a send-code
 * button, a row with a code field and a confirm button, and a text line at the bottom. Only the
 * single-argument constructor runs init. init first picks spacing, field height and text size from
 * AppConfig.screenOrientation and the screen size reported by ScreenUtil, then creates and nests
 * the views with those values. No listeners are attached here, so callers reach the widgets
 * through the getters and wire up their behaviour.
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

import com.cw.platform.open.CwScreenOrientation;
import com.cw.platform.util.AppConfig;
import com.cw.platform.util.DensityUtil;
import com.cw.platform.util.Res;
import com.cw.platform.util.ScreenUtil;

/**
 * Acts as a vertical container whose only child is popUpLayout, and all visible content is nested
 * inside that child.
 */
public class BindAccountView extends LinearLayout {

    /*根布局*/
    private LinearLayout popUpLayout;
    /**
     * Sits right under the header with a fixed warning that the account's security is low and
     * binding a phone is advised. It is visible from the start.
     */
    private TextView pwdErrorTv;
    /*右侧按钮*/
    private Button rightBtn;
    /*账号输入框*/
    private EditText accountEt;
    /*手机号输入框*/
    private EditText phoneEt;
    private TextView tickTv;
    private Button codeBtn;
    private EditText codeEt;
    private Button sureBtn;
    private TextView phoneErrorTv;
    private TextView codeErrorTv;
    private TextView accountErrorTv;
    /**
     * Title view taken from the header bar. init sets the account-binding title, and callers may
     * replace it through getTitleTv.
     */
    private TextView titleTv;
    /**
     * Bottom text line. It is created with no text and a fixed size of 12, ignoring etTextSize, so
     * its content is left to the caller.
     */
    private TextView otherTv;
    private TextView phoneTipTv;

    private static final int BIND_REQUEST_CODE = 0x10A;

    /**
     * Neither this constructor nor the two-argument one calls init, so a view built through them
     * has no children and every getter returns null. defStyle is not used.
     */
    public BindAccountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    public BindAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor builds the panel. Every getter depends on the fields that init assigns
     * here.
     */
    public BindAccountView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs once per instance. Sizes are picked first because every widget created afterwards reads
     * separateWidth, itemMarginTop, editHeight or etTextSize.
     */
    private void init(Context context) {
        // height is used by the portrait branch. The landscape branches read the height again
        // inline where they need an exact resolution.
        int height = ScreenUtil.getHeight(context);
        int width = ScreenUtil.getWidth(context);

        // 根据屏幕尺寸调整间距、控件高度和字号
        int separateWidth = 10;
        // These defaults stay in effect for a landscape width that matches no branch, except that
        // landscape always raises etTextSize to 14. For example, width 1024 keeps 10, 5 and 30.
        int itemMarginTop = 5;
        int editHeight = 30;
        int etTextSize = 12;

        if (AppConfig.screenOrientation == CwScreenOrientation.landscape) {

            width = ScreenUtil.getWidth(context);
            etTextSize = 14;
            // The branches are tested in order, so exact resolutions must come before the width >=
            // 1280 catch-all. 1280x720 gives editHeight 48 and 1920x1080 gives 40, while 1280x800
            // or 2560x1440 reaches the catch-all and gets 20, 20 and 55.
            if (width == 800 || width == 854) {
                separateWidth = 20;
                itemMarginTop = 5;
                editHeight = 45;
                etTextSize = 14;
            } else if (width == 960 && 640 == ScreenUtil.getHeight(context)) {
                separateWidth = 10;
                itemMarginTop = 10;
                editHeight = 35;
                etTextSize = 14;
            } else if (width == 960) {
                separateWidth = 20;
                itemMarginTop = 10;
                editHeight = 35;
                etTextSize = 14;
            } else if (width == 1280 && 720 == ScreenUtil.getHeight(context)) {
                separateWidth = 20;
                itemMarginTop = 10;
                editHeight = 48;
                etTextSize = 14;
            } else if (width == 1920 && 1080 == ScreenUtil.getHeight(context)) {
                separateWidth = 20;
                itemMarginTop = 18;
                editHeight = 40;
                etTextSize = 14;
            } else if (width >= 1280) {
                separateWidth = 20;
                itemMarginTop = 20;
                editHeight = 55;
                etTextSize = 14;
            } else if (width == 480) {
                separateWidth = 10;
                itemMarginTop = 5;
                editHeight = 30;
                etTextSize = 14;
            }
        } else if (AppConfig.screenOrientation == CwScreenOrientation.portrait) {
            width = ScreenUtil.getWidth(context);
            separateWidth = 10;
            itemMarginTop = 5;
            editHeight = 40;
            etTextSize = 12;

            // The height ranges are contiguous and together cover every value, so exactly one
            // branch runs. 600 belongs to this first range and 700 to the next. For example,
            // height 720 gives 10, 20 and 35, and height 850 gives 15, 20 and 40.
            if (height >= 500 && height <= 600) {
                separateWidth = 10;
                itemMarginTop = 10;
                editHeight = 30;
                etTextSize = 12;
            } else if (height > 600 && height <= 700) {
                separateWidth = 10;
                itemMarginTop = 10;
                editHeight = 30;
                etTextSize = 12;
            } else if (height > 700 && height < 800) {
                separateWidth = 10;
                itemMarginTop = 20;
                editHeight = 35;
                etTextSize = 12;
            } else if (height >= 800 && height < 900) {
                separateWidth = 15;
                itemMarginTop = 20;
                editHeight = 40;
                etTextSize = 12;
            } else if (height >= 900 && height < 1000) {
                separateWidth = 20;
                itemMarginTop = 20;
                editHeight = 45;
                etTextSize = 12;
            } else if (height >= 1000) {
                separateWidth = 20;
                itemMarginTop = 35;
                editHeight = 45;
                etTextSize = 12;
            } else if (height < 500) {
                separateWidth = 10;
                itemMarginTop = 8;
                editHeight = 30;
                etTextSize = 12;
            }
        }
        // The outer view paints nothing, so only the popupBg drawable of popUpLayout shows.
        setBackgroundColor(Color.TRANSPARENT);

        setOrientation(LinearLayout.VERTICAL);
        // Centering applies only in portrait, where popUpLayout has a fixed height and so leaves
        // room to center. In landscape the popup fills the parent.
        if (AppConfig.screenOrientation == CwScreenOrientation.portrait) {
            setGravity(Gravity.CENTER);
        }
        //弹框布局
        popUpLayout = new LinearLayout(context);
        // Stays null unless the orientation is landscape or portrait, so one of those two must be
        // set before this view is built.
        LinearLayout.LayoutParams popUpLayoutParams = null;
        if (AppConfig.screenOrientation == CwScreenOrientation.landscape) {
            popUpLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // In landscape the popup fills the parent, inset by 75 on each side, 25 at the top and
            // 26 at the bottom. Every size in init passes through DensityUtil.dip2px like these.
            popUpLayoutParams.leftMargin = DensityUtil.dip2px(context, 75);
            popUpLayoutParams.rightMargin = DensityUtil.dip2px(context, 75);
            popUpLayoutParams.topMargin = DensityUtil.dip2px(context, 25);
            popUpLayoutParams.bottomMargin = DensityUtil.dip2px(context, 26);
        } else if (AppConfig.screenOrientation == CwScreenOrientation.portrait) {
            // In portrait the popup has a fixed height of 380 and side margins of 5, and its
            // gravity setting above centers it vertically.
            popUpLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(context, 380));
            popUpLayoutParams.leftMargin = DensityUtil.dip2px(context, 5);
            popUpLayoutParams.rightMargin = DensityUtil.dip2px(context, 5);
        }

        popUpLayout.setLayoutParams(popUpLayoutParams);
        popUpLayout.setBackgroundResource(Res.DrawableRes.popupBg);
        popUpLayout.setOrientation(LinearLayout.VERTICAL);
        addView(popUpLayout);

        //header
        TitleBarView headerBar = new TitleBarView(context);
        // FILL_PARENT is the older name for MATCH_PARENT, so the header spans the popup's width.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                DensityUtil.dip2px(context, 50));
        headerParams.topMargin = DensityUtil.dip2px(context, 15);
        headerBar.setLayoutParams(headerParams);
        rightBtn = headerBar.getRightBtn();
        Button leftBtn = headerBar.getLeftBtn();
        leftBtn.setVisibility(View.GONE);
        titleTv = headerBar.getTitleTv();
        titleTv.setText("账号绑定");

        popUpLayout.addView(headerBar);

        // Wrapper row holding only pwdErrorTv. It is indented by 20 on the left with no right
        // margin.
        LinearLayout tipCodeLayout = new LinearLayout(context);
        LinearLayout.LayoutParams pwdErrorLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pwdErrorLayoutParams.leftMargin = DensityUtil.dip2px(context, 20);
        pwdErrorLayoutParams.topMargin = DensityUtil.dip2px(context, 2);
        tipCodeLayout.setGravity(Gravity.CENTER_VERTICAL);
        tipCodeLayout.setLayoutParams(pwdErrorLayoutParams);
        popUpLayout.addView(tipCodeLayout);

        pwdErrorTv = new TextView(context);
        LinearLayout.LayoutParams pwdErrorParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        pwdErrorTv.setLayoutParams(pwdErrorParams);
        pwdErrorTv.setTextColor(0xFFFEEA11);
        pwdErrorTv.setTextSize(etTextSize);
        pwdErrorTv.setText("你当前账号安全系数较低，建议绑定手机！");
        pwdErrorTv.setGravity(Gravity.CENTER_VERTICAL);
        pwdErrorTv.setVisibility(View.VISIBLE);
        tipCodeLayout.addView(pwdErrorTv);

        //手机号
        LinearLayout phoneLayout = new LinearLayout(context);
        LinearLayout.LayoutParams phoneLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        phoneLayoutParams.leftMargin = DensityUtil
                .dip2px(context, 20);
        phoneLayoutParams.rightMargin = DensityUtil
                .dip2px(context, 20);
        // Only portrait adds a top gap above the phone row. In landscape it sits directly under
        // the warning line.
        if (AppConfig.screenOrientation == CwScreenOrientation.portrait) {
            phoneLayoutParams.topMargin = DensityUtil.dip2px(context, 5);
        }
        phoneLayout.setLayoutParams(phoneLayoutParams);
        phoneLayout.setGravity(Gravity.CENTER_VERTICAL);
        phoneLayout.setOrientation(HORIZONTAL);
        popUpLayout.addView(phoneLayout);

        phoneEt = new EditText(context);
        LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, editHeight));
        // Both children of this row are MATCH_PARENT wide, so LinearLayout shares out the negative
        // leftover space by weight and the child with the smaller weight ends up wider. In
        // landscape, weights 1 and 2 give the field about two thirds of the row and the button
        // about one third. In portrait, weights 2 and 3 give about three fifths and two fifths.
        if (AppConfig.screenOrientation == CwScreenOrientation.landscape) {
            phoneParams.weight = 1;
        } else if (AppConfig.screenOrientation == CwScreenOrientation.portrait) {
            phoneParams.weight = 2;
        }
        phoneEt.setLayoutParams(phoneParams);
        phoneEt.setBackgroundResource(Res.DrawableRes.editBg);
        phoneEt.setHint(context.getString(Res.StringRes.phoneHint));
        // A numeric input type brings up a number keyboard for the phone digits.
        phoneEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters the EditText already had, so MaxLengthFilter built with
        // 11 is the only filter on this field. The code field below follows the same pattern with
        // 5.
        phoneEt.setFilters(new InputFilter[] {new MaxLengthFilter(11)});
        phoneEt.setTextSize(etTextSize);
        phoneEt.setPadding(DensityUtil.dip2px(context, 5), 0, 0, 0);
        phoneEt.setSingleLine(true);
        phoneEt.setTextColor(Color.BLACK);
        phoneLayout.addView(phoneEt);

        codeBtn = new Button(context);
        LinearLayout.LayoutParams codeBtnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, editHeight));
        if (AppConfig.screenOrientation == CwScreenOrientation.landscape) {
            codeBtnParams.weight = 2;
        } else if (AppConfig.screenOrientation == CwScreenOrientation.portrait) {
            codeBtnParams.weight = 3;
        }
        // separateWidth is the gap between the field and its button. The code row uses the same
        // gap, weights and side margins, so the two buttons line up in one column.
        codeBtnParams.leftMargin = DensityUtil.dip2px(context,
                separateWidth);
        codeBtn.setLayoutParams(codeBtnParams);
        codeBtn.setBackgroundResource(Res.DrawableRes.buttonBg);
        codeBtn.setText(context.getString(Res.StringRes.sendCode));
        codeBtn.setTextColor(Color.WHITE);
        codeBtn.setTextSize(etTextSize);
        codeBtn.setGravity(Gravity.CENTER);
        phoneLayout.addView(codeBtn);

        LinearLayout codeLayout = new LinearLayout(context);
        LinearLayout.LayoutParams codeLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        codeLayoutParam.leftMargin = DensityUtil.dip2px(context, 20);
        codeLayoutParam.rightMargin = DensityUtil.dip2px(context, 20);
        // Landscape uses the full itemMarginTop, while portrait halves it with integer division.
        // For example, 35 becomes 17 and 5 becomes 2.
        if (AppConfig.screenOrientation == CwScreenOrientation.landscape) {
            codeLayoutParam.topMargin = DensityUtil.dip2px(context, itemMarginTop);
        } else if (AppConfig.screenOrientation == CwScreenOrientation.portrait) {
            codeLayoutParam.topMargin = DensityUtil.dip2px(context, itemMarginTop / 2);
        }
        codeLayout.setLayoutParams(codeLayoutParam);
        codeLayout.setGravity(Gravity.CENTER_VERTICAL);
        codeLayout.setOrientation(HORIZONTAL);
        popUpLayout.addView(codeLayout);

        codeEt = new EditText(context);
        LinearLayout.LayoutParams codeEtParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, editHeight));
        if (AppConfig.screenOrientation == CwScreenOrientation.landscape) {
            codeEtParams.weight = 1;
        } else if (AppConfig.screenOrientation == CwScreenOrientation.portrait) {
            codeEtParams.weight = 2;
        }
        codeEt.setLayoutParams(codeEtParams);
        codeEt.setBackgroundResource(Res.DrawableRes.editBg);
        codeEt.setHint(context.getString(Res.StringRes.codeHint));
        codeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeEt.setFilters(new InputFilter[] {new MaxLengthFilter(5)});
        codeEt.setTextSize(etTextSize);
        codeEt.setPadding(DensityUtil.dip2px(context, 6), 0, 0, 0);
        codeEt.setSingleLine(true);
        codeEt.setTextColor(Color.BLACK);
        codeLayout.addView(codeEt);

        // Confirm button for the code row. Its width follows the same weight rule as codeBtn in
        // the row above.
        sureBtn = new Button(context);
        LinearLayout.LayoutParams sureBtnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, editHeight));
        sureBtnParams.leftMargin = DensityUtil.dip2px(context,
                separateWidth);
        if (AppConfig.screenOrientation == CwScreenOrientation.landscape) {
            sureBtnParams.weight = 2;
        } else if (AppConfig.screenOrientation == CwScreenOrientation.portrait) {
            sureBtnParams.weight = 3;
        }
        sureBtn.setLayoutParams(sureBtnParams);
        sureBtn.setBackgroundResource(Res.DrawableRes.buttonBg);
        sureBtn.setText("立即绑定");
        sureBtn.setTextColor(Color.WHITE);
        sureBtn.setTextSize(etTextSize);
        codeLayout.addView(sureBtn);

        // This row holds otherTv, and phoneTipParams below are otherTv's layout parameters.
        LinearLayout phoneTipLayout = new LinearLayout(context);
        LinearLayout.LayoutParams phoneTipLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // In landscape this row uses separateWidth for its side margins instead of the 20 used by
        // the rows above, so its left edge differs from theirs.
        if (AppConfig.screenOrientation == CwScreenOrientation.landscape) {
            phoneTipLayoutParams.leftMargin = DensityUtil.dip2px(context, separateWidth);
            phoneTipLayoutParams.rightMargin = DensityUtil.dip2px(context, separateWidth);
            phoneTipLayoutParams.topMargin = DensityUtil.dip2px(context, 2);
        } else if (AppConfig.screenOrientation == CwScreenOrientation.portrait) {
            phoneTipLayoutParams.leftMargin = DensityUtil.dip2px(context, 20);
            phoneTipLayoutParams.rightMargin = DensityUtil.dip2px(context, 20);
            // Portrait spaces this row like the code row, with half of itemMarginTop. Landscape
            // uses a fixed 2.
            phoneTipLayoutParams.topMargin = DensityUtil.dip2px(context, itemMarginTop / 2);
        }
        phoneTipLayout.setGravity(Gravity.LEFT);
        phoneTipLayout.setLayoutParams(phoneTipLayoutParams);
        popUpLayout.addView(phoneTipLayout);

        otherTv = new TextView(context);
        LinearLayout.LayoutParams phoneTipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        otherTv.setLayoutParams(phoneTipParams);
        // Fixed size 12 in both orientations, unlike the other texts, which follow etTextSize.
        otherTv.setTextSize(12);
        otherTv.setTextColor(0xFFD6D1A7);
        otherTv.setGravity(Gravity.LEFT);

        phoneTipLayout.addView(otherTv);
    }

    /**
     * Right button from the header bar. This class sets no click handling on it, so the caller
     * must attach its own.
     */
    public Button getRightBtn() {
        return rightBtn;
    }

    public EditText getAccountEt() {
        return accountEt;
    }

    /**
     * The phone field, code field and both buttons carry no listeners. The caller reads the text
     * of phoneEt and codeEt and handles clicks on codeBtn and sureBtn.
     */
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

    public TextView getPhoneErrorTv() {
        return phoneErrorTv;
    }

    public TextView getCodeErrorTv() {
        return codeErrorTv;
    }

    public TextView getAccountErrorTv() {
        return accountErrorTv;
    }

    public TextView getPhoneTipTv() {
        return phoneTipTv;
    }

    /**
     * Lets callers replace the account-binding title that init sets.
     */
    public TextView getTitleTv() {
        return titleTv;
    }

    /**
     * Panel that holds all the content. Callers can add rows to it or change its background
     * through it.
     */
    public LinearLayout getPopUpLayout() {
        return popUpLayout;
    }

    /**
     * Warning line under the header. It is visible from construction, so callers must hide it or
     * change its text themselves.
     */
    public TextView getPwdErrorTv() {
        return pwdErrorTv;
    }

    /**
     * Empty bottom line that the caller fills.
     */
    public TextView getOtherTv() {
        return otherTv;
    }

}
