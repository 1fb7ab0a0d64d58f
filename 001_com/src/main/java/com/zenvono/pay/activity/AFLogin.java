/*
 * Login Activity. onCreate takes the callback stored by ZenvoNoPaySDK.login. It then either shows
 * an empty form or, when AccountStore holds a last account, asks whether to use it, with
 * UseAccountListener and NoAccountListener handling the two answers. The form becomes visible
 * through showLoginForm, or through scheduleShowForm, which fills in the saved account and posts
 * AutoLoginTask two seconds later. Both paths lead to loginWithAccount, which stores the
 * credentials and posts them to uc/login with a LoginCallback for this activity. showError builds
 * the failure dialog.
 */
package com.zenvono.pay.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvono.pay.ZenvoNoPaySDK;
import com.zenvono.pay.db.AccountStore;
import com.zenvono.pay.entity.UserInfo;
import com.zenvono.pay.net.HttpClient;
import com.zenvono.pay.net.RequestBuilder;

import java.util.HashMap;

/**
 * 登录界面：有保存的账号时先询问是否使用，使用则稍后自动登录（玩家输入则不自动登录）
 */
public class AFLogin extends BaseActivity {
    static String TAG = "AFLogin";
    /** 自动登录前等待的毫秒数 */
    private static final long AUTO_LOGIN_DELAY = 2000L;

    /**
     * Set to true by the login button and by any edit after scheduleShowForm has filled the
     * fields. Nothing here ever sets it back to false.
     */
    boolean manualLogin;
    /**
     * username and password hold the last credentials used. They start as the saved account's uid
     * and password, so quickLogin can send them again.
     */
    String username;
    String password;
    int loginAttempts;
    ZenvoNoPaySDK.LoginCallback loginCallback;
    EditText nameInput;
    EditText passwordInput;
    Button loginButton;
    /** 注册超链接，打开注册界面 */
    View registerLink;
    ProgressDialog progressDialog;
    private View form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only once, at creation, so a callback passed to a later login call is not seen by
        // this instance.
        loginCallback = ZenvoNoPaySDK.getInstance().getLoginCallback();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getStringByName("anfan_login_progress"));
        // Both branches need form to exist, so createContentView must already have run inside
        // super.onCreate.
        UserInfo saved = AccountStore.get(this).getLast();
        if (saved == null) {
            showLoginForm();
        } else {
            username = saved.uid;
            password = saved.password;
            // setCancelable(false) forces a choice, so the back key cannot leave the user on a
            // hidden form with no way forward.
            new AlertDialog.Builder(this)
                    .setMessage(String.format(getStringByName("anfan_login_saved"), saved.uid))
                    .setPositiveButton(getStringByName("anfan_login_use"), new UseAccountListener(this))
                    .setNegativeButton(getStringByName("anfan_login_other"), new NoAccountListener(this))
                    .setCancelable(false)
                    .show();
        }
    }

    @Override
    public String getTitleText() {
        return getStringByName("anfan_login_title");
    }

    @Override
    public View createContentView() {
        form = inflateView("anfan_dialog_login");
        // The form starts INVISIBLE so nothing shows behind the saved-account dialog until a
        // choice is made.
        form.setVisibility(View.INVISIBLE);
        nameInput = (EditText) findViewByName(form, "et_name");
        passwordInput = (EditText) findViewByName(form, "et_pwd");
        loginButton = (Button) findViewByName(form, "anfan_login_loginbtn");
        loginButton.setOnClickListener(this);
        registerLink = findViewByName(form, "anfan_login_regist");
        registerLink.setOnClickListener(this);
        TextView downloadLink = (TextView) findViewByName(form, "btn_update");
        downloadLink.setOnClickListener(new UpdateClickListener(this, downloadLink));
        return form;
    }

    @Override
    protected void onViewClick(View v) {
        if (v == loginButton) {
            manualLogin = true;
            // The name is trimmed, but the password is sent exactly as typed, including any
            // spaces.
            loginWithAccount(nameInput.getText().toString().trim(), passwordInput.getText().toString());
        } else if (v == registerLink) {
            startActivity(new Intent(this, AFRegister.class));
        }
    }

    /** 显示空的登录表单，由玩家输入 */
    void showLoginForm() {
        form.setVisibility(View.VISIBLE);
    }

    /** 显示填好保存账号的表单，稍后自动登录，玩家在此前输入则不自动登录 */
    void scheduleShowForm() {
        nameInput.setText(username);
        passwordInput.setText(password);
        TextWatcher typed = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                manualLogin = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The watchers are added after the setText calls, so filling in the fields does not set
        // manualLogin; only later edits do.
        nameInput.addTextChangedListener(typed);
        passwordInput.addTextChangedListener(typed);
        form.setVisibility(View.VISIBLE);
        // AutoLoginTask runs on the main thread 2000 ms later. Nothing here cancels it when the
        // user types; typing only sets manualLogin.
        form.postDelayed(new AutoLoginTask(this), AUTO_LOGIN_DELAY);
    }

    void loginWithAccount(String name, String pwd) {
        // Stored before the request, so quickLogin repeats the credentials that were actually
        // tried last.
        username = name;
        password = pwd;
        HashMap<String, String> params = new HashMap<>();
        params.put("username", name);
        params.put("password", pwd);
        // RequestBuilder adds the service path uc/login to the base address. The form fields are
        // named username and password.
        new HttpClient().post(this, RequestBuilder.buildUrl("uc/login"), new LoginCallback(this), params);
    }

    /** 用上次的账号重新登录 */
    void quickLogin() {
        // Sends the stored username and password again. These are the saved account's values until
        // a manual login replaces them.
        loginWithAccount(username, password);
    }

    /** 登录失败的提示框：重新输入清空密码，忘记密码打开找回密码 */
    void showError(String message) {
        // The dialog is created first so that LoginDialogClickListener receives it along with both
        // buttons, which it tells apart.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = inflateView("anfan_loginfail");
        ((TextView) findViewByName(view, "loginfail_status")).setText(message);
        Button okButton = (Button) findViewByName(view, "loginfail_input");
        Button forgetButton = (Button) findViewByName(view, "loginfail_find");
        LoginDialogClickListener listener = new LoginDialogClickListener(this, okButton, dialog, forgetButton);
        okButton.setOnClickListener(listener);
        forgetButton.setOnClickListener(listener);
        dialog.setView(view);
        dialog.show();
    }

    Context getContext() {
        return this;
    }

    String getLogTag() {
        return TAG;
    }
}
