/*
 * Password-recovery screen: the user types the phone number or email bound to an account and taps
 * the button, which posts that account to uc/findpass. BaseActivity.onCreate builds the views and
 * the progress dialog through createContentView, so both exist before any click reaches
 * onViewClick. PhoneRegisterCallback then shows the dialog while the request runs and, on a code-0
 * answer, toasts the server message and closes the screen.
 */
package com.zenvono.pay.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenvono.pay.net.HttpClient;
import com.zenvono.pay.net.RequestBuilder;

import java.util.HashMap;

/**
 * 找回密码界面（登录失败提示框的“找回密码”打开）：新密码发送到账号绑定的手机号或邮箱
 */
public class AFMissPass extends BaseActivity {
    /** 绑定的手机号或邮箱 */
    EditText accountInput;
    Button findButton;
    /** 提交中进度框 */
    ProgressDialog progressDialog;

    @Override
    public String getTitleText() {
        return getStringByName("anfan_find_pwd");
    }

    @Override
    public View createContentView() {
        View view = inflateView("anfan_findpass");
        accountInput = (EditText) findViewByName(view, "et_email");
        findButton = (Button) findViewByName(view, "anfan_findpass_findbtn");
        // Clicks go to BaseActivity.onClick, which passes every view except the back button to
        // onViewClick.
        findButton.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("提交中...");
        return view;
    }

    @Override
    protected void onViewClick(View v) {
        if (v == findButton) {
            // Trimmed, so input made only of spaces counts as empty and is rejected below.
            String account = accountInput.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                showMessage(getStringByName("anfan_phone_num_or_email"));
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("account", account);
            new HttpClient().post(this, RequestBuilder.buildUrl("uc/findpass"),
                    new PhoneRegisterCallback(this, progressDialog), params);
        }
    }
}
