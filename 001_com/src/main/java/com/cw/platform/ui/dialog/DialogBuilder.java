/*
 * AlertDialog.Builder that sets the platform dialog icon up front; callers add the title, message
 * and buttons as usual.
 */
package com.cw.platform.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.cw.platform.util.Res;

/**
 * 平台的提示框：带平台图标的AlertDialog
 */
public class DialogBuilder extends AlertDialog.Builder {

    public DialogBuilder(Context context) {
        super(context);
        setIcon(Res.DrawableRes.dialog_icon);
    }
}
