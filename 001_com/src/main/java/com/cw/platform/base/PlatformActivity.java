/*
 * Base for tab-hosting platform screens, giving them one non-cancelable progress dialog that is
 * created lazily and reused.
 */
package com.cw.platform.base;

import android.app.ActivityGroup;
import android.app.ProgressDialog;

/**
 * 以tab承载子界面的平台界面的基类：进度框
 */
public class PlatformActivity extends ActivityGroup {
    private ProgressDialog progressDialog;

    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // Unlike BaseActivity, no default text is supplied; the message is set as given.
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        // Does nothing when the dialog was never shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
