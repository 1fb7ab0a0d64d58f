/*
 * One listener serves both buttons of a share dialog and tells them apart by identity. Cancel only
 * closes the dialog; open closes it and then asks the AFShare screen to launch the app named by
 * pkgName, passing title along. Clicks on any other view are ignored.
 */
package com.zenvono.pay.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

/** 分享对话框的按钮：打开对应的应用或取消 */
final class ShareClickListener implements View.OnClickListener {

    final AFShare activity;
    private final Button cancelButton;
    private final AlertDialog dialog;
    private final Button openButton;
    private final String pkgName;
    private final String title;

    ShareClickListener(AFShare afShare, Button cancelButton, AlertDialog dialog, Button openButton,
            String pkgName, String title) {
        activity = afShare;
        this.cancelButton = cancelButton;
        this.dialog = dialog;
        this.openButton = openButton;
        this.pkgName = pkgName;
        this.title = title;
    }

    @Override
    public final void onClick(View v) {
        if (v == cancelButton) {
            dialog.dismiss();
        } else if (v == openButton) {
            dialog.dismiss();
            activity.launchApp(pkgName, title);
        }
    }
}
