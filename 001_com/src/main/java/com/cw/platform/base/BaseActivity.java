/*
 * Base for platform screens, giving them one reusable progress dialog, toasts and alert dialogs
 * built from text and listeners. It also hides the soft keyboard and starts a screen for a result.
 */
package com.cw.platform.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.cw.platform.R;
import com.cw.platform.util.ErrorMessages;
import com.cw.platform.util.StringUtils;

/**
 * 平台界面的基类：进度框、提示、对话框、软键盘
 */
public class BaseActivity extends Activity {
    /**
     * Created on the first showProgress and reused afterwards, so repeated calls update one
     * dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * @param message 为null时显示"请稍候"
     */
    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so back does not dismiss it; only hideProgress closes it.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message != null ? message : getString(R.string.cw_progress_wait));
        // Calling while it is shown only replaces the message.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        // Does nothing if the dialog was never created or is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 提示错误码对应的文字
     */
    public void showError(int errorCode) {
        // The error code picks a string resource through ErrorMessages; no server text is used.
        showToast(getString(ErrorMessages.getMessageRes(errorCode)));
    }

    public void showDialog(String title, String message, String positiveText,
                           DialogInterface.OnClickListener positiveListener) {
        // Cancelable, with no icon and an empty negative text, so only the positive button
        // appears.
        showDialog(true, 0, title, message, positiveText, positiveListener, "", null);
    }

    public void showDialog(String title, String message, String positiveText,
                           DialogInterface.OnClickListener positiveListener, String negativeText,
                           DialogInterface.OnClickListener negativeListener) {
        // Same defaults as above, but with a cancel button when negativeText is non-empty.
        showDialog(true, 0, title, message, positiveText, positiveListener, negativeText,
                negativeListener);
    }

    /**
     * @param iconId       标题图标，0为无
     * @param negativeText 为空时不显示取消按钮
     */
    public void showDialog(boolean cancelable, int iconId, String title, String message,
                           String positiveText, DialogInterface.OnClickListener positiveListener,
                           String negativeText, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(cancelable)
                .setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positiveListener);
        if (iconId != 0) {
            builder.setIcon(iconId);
        }
        if (!StringUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.create().show();
    }

    public void hideKeyboard() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 打开界面并等待其结果（onActivityResult）
     */
    public void openActivity(Context context, Class<?> target) {
        // The request code is always 0, so the result handler cannot tell screens apart by it.
        startActivityForResult(new Intent(context, target), 0);
    }
}
