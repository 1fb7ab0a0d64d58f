/*
 * Completes a password reset after mail verification. It receives the username, mail address and
 * validation code as Intent extras and finishes at once if any of them is empty. The new password
 * and its repeat are checked locally and then sent to PayApi.resetPasswordByMail. On success the
 * stored account in SharedPrefs is adjusted and a dialog sends the user back to
 * LoginAndRegisterActivity. The left button and the back key both return to RetrieveActivity.
 */
package com.cw.platform.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cw.platform.base.BaseActivity;
import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.manager.PayApi;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.util.ClickUtil;
import com.cw.platform.util.Res;
import com.cw.platform.util.SharedPrefs;
import com.cw.platform.util.StringUtils;
import com.cw.platform.view.ResetPwdView;

/**
 * 通过遗忘密码邮箱验证后再次输入密码修改密码的Activity
 */
public class MailResetPwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 传递参数-用户账号名
     */
    public static final String EXTRA_USERNAME_KEY = "intent_username";
    /**
     * 传递参数-验证邮箱
     */
    public static final String EXTRA_MAIL_KEY = "intent_mail";
    /**
     * 传递参数-邮件验证码
     */
    public static final String EXTRA_VALIDATE_CODE_KEY = "intent_validatecode";
    // View
    private ResetPwdView resetView;
    // 用户名
    private String username;
    // 验证邮箱
    private String mail;
    // 邮件验证码
    private String validateCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, so this ordering must
        // stay.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        resetView = new ResetPwdView(this);
        setContentView(resetView);
        resetView.getLeftBtn().setOnClickListener(this);
        resetView.getSureBtn().setOnClickListener(this);
        // Extras are read after the view is set up, so a missing value finishes an activity whose
        // view already exists.
        readIntentExtras();
    }

    /**
     * 读取Intent传递参数
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        username = intent.getStringExtra(EXTRA_USERNAME_KEY);
        mail = intent.getStringExtra(EXTRA_MAIL_KEY);
        // 邮件验证码
        validateCode = intent.getStringExtra(EXTRA_VALIDATE_CODE_KEY);
        // All three values are needed later by resetPasswordByMail. An empty one finishes the
        // activity instead of letting the user submit.
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(mail)
                || StringUtils.isEmpty(validateCode)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtil reports as too fast are ignored, so a double tap sends only one
        // reset request.
        if (!ClickUtil.isFastClick()) {
            hideKeyboard();
            if (v.equals(resetView.getLeftBtn())) {
                startActivity(new Intent(this, RetrieveActivity.class));
                finish();
            } else if (v.equals(resetView.getSureBtn())) {
                submitNewPassword();
            }
        }
    }

    private void submitNewPassword() {
        // Checks run in order: empty new password, then fewer than 6 characters, then empty
        // repeat, then mismatch, then characters above 0xFF. Only the first failure is shown; for
        // example "abc12" stops at the too-short message.
        String newPassword = resetView.getNewPwdEt().getText().toString();
        String renewPassword = resetView.getRenewPwdEt().getText().toString();
        // 验证新密码的输入是否符合规则
        if (StringUtils.isEmpty(newPassword)) {
            // Each error branch shows exactly one of the two error labels and hides the other.
            resetView.getpwdErrorTv().setVisibility(View.VISIBLE);
            resetView.getresetErrorTv().setVisibility(View.INVISIBLE);
            resetView.getpwdErrorTv()
                    .setText(Res.StringRes.new_pwd_empty);
        } else if (newPassword.length() < 6) {
            resetView.getpwdErrorTv().setVisibility(View.VISIBLE);
            resetView.getresetErrorTv().setVisibility(View.INVISIBLE);
            resetView.getpwdErrorTv()
                    .setText(Res.StringRes.new_pwd_too_short);
        } else {
            // 验证再次密码的输入是否符合规则
            if (StringUtils.isEmpty(renewPassword)) {
                resetView.getpwdErrorTv().setVisibility(View.INVISIBLE);
                resetView.getresetErrorTv().setVisibility(View.VISIBLE);
                resetView.getresetErrorTv()
                        .setText(Res.StringRes.renew_pwd_empty);
            } else {
                if (newPassword.equals(renewPassword)) {
                    // Any character above 0xFF rejects the password, so only characters up to 0xFF
                    // pass. For example, a CJK character fails here even when both fields match.
                    for (char c : newPassword.toCharArray()) {
                        if (c > 0xFF) {
                            resetView.getpwdErrorTv().setVisibility(View.VISIBLE);
                            resetView.getresetErrorTv().setVisibility(
                                    View.INVISIBLE);
                            resetView.getpwdErrorTv().setText(
                                    Res.StringRes.pwd_invalid_char);
                            return;
                        }
                    }
                    resetView.getpwdErrorTv().setVisibility(View.INVISIBLE);
                    resetView.getresetErrorTv().setVisibility(View.INVISIBLE);
                    // The progress indicator is hidden in both onSuccess and onFail.
                    showProgress(null);
                    // 调用邮箱重置密码接口
                    PayApi.resetPasswordByMail(this, username, mail, validateCode, newPassword,
                            new ResponseCallback() {

                                @Override
                                public void onSuccess(
                                        BaseResponse response) {
                                    hideProgress();
                                    // Preference updates and the dialog are posted to the UI
                                    // thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 清除邮箱验证码
                                            SharedPrefs.getInstance(MailResetPwdActivity.this).saveString(
                                                    "mail_pwd_code", "");
                                            // 保存的用户账号
                                            String savedAccount = SharedPrefs.getInstance(MailResetPwdActivity.this).
                                                    getString("username", "");
                                            // 如果保存的账号为空，则添加该账号
                                            if (StringUtils.isEmpty(savedAccount)) {
                                                // When no account is saved, the reset account
                                                // becomes the saved one, and its password stays
                                                // empty.
                                                SharedPrefs.getInstance(MailResetPwdActivity.this).saveString(
                                                        "username", username);
                                            }
                                            // 保存的用户账号如果与输入账号相等，清空密码，让用户重新登录
                                            if (savedAccount.equalsIgnoreCase(username)) {
                                                // Clearing the password for the matching saved
                                                // account (case-insensitive) stops
                                                // LoginAndRegisterActivity from logging in
                                                // automatically with the old password.
                                                SharedPrefs.getInstance(MailResetPwdActivity.this).saveString(
                                                        "password", "");
                                            }
                                            showDialog(getString(
                                                    Res.StringRes.dialog_title), getString(
                                                    Res.StringRes.reset_pwd_success), getString(
                                                    Res.StringRes.go_login),
                                                    new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(
                                                                DialogInterface dialog,
                                                                int which) {
                                                            // NEW_TASK plus CLEAR_TOP reopens
                                                            // LoginAndRegisterActivity and drops the activities
                                                            // above it, and this screen then finishes itself.
                                                            Intent startIntent = new Intent();
                                                            startIntent
                                                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            startIntent
                                                                    .setClass(
                                                                            MailResetPwdActivity.this,
                                                                            LoginAndRegisterActivity.class);
                                                            startActivity(startIntent);
                                                            dialog.dismiss();
                                                            finish();
                                                        }

                                                    });
                                        }
                                    });

                                }

                                @Override
                                public void onFail(
                                        int statusCode, String msg) {
                                    // The status code goes to showError, and the user stays on
                                    // this screen to try again.
                                    hideProgress();
                                    showError(statusCode);
                                }

                            });

                } else {
                    resetView.getpwdErrorTv().setVisibility(View.INVISIBLE);
                    resetView.getresetErrorTv().setVisibility(View.VISIBLE);
                    resetView.getresetErrorTv()
                            .setText(Res.StringRes.pwd_not_match);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled; repeated key events fall through to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            Intent intent = new Intent(MailResetPwdActivity.this,
                    RetrieveActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes reach this method, so tapping empty space hides the
        // keyboard.
        hideKeyboard();
        return super.onTouchEvent(event);
    }

}
