/*
 * Password recovery in two steps on one form. The code button checks the phone number or mail
 * address and asks the platform to send a code, keeping the account name and mail from the reply.
 * The sure button checks the same input plus the code, opens MailResetPwdActivity with account,
 * mail and code, then closes. Tapping the other-way text switches the form to mail, and all
 * messages appear in the form's tip line.
 */
package com.cw.platform.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.Window;

import com.cw.platform.account.RecoverFormView;
import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.manager.PayApi;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.response.ResetCodeResponse;
import com.cw.platform.util.ErrorMessages;
import com.cw.platform.util.Res;
import com.cw.platform.util.StringUtils;

/**
 * 找回密码界面：显示RecoverFormView，其左按钮关闭本界面。获取验证码请平台把验证码发到绑定的手机
 * （其它方式：发到邮箱），提交后在MailResetPwdActivity设置新密码
 */
public class RetrieveActivity extends Activity implements View.OnClickListener {
    private RecoverFormView formView;
    // 经邮箱找回（其它方式），否则经手机
    private boolean byMail;
    // 验证码所属的账号及其邮箱（平台的应答）
    private String username;
    private String mail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        formView = new RecoverFormView(this);
        setContentView(formView);
        formView.getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        formView.getCodeBtn().setOnClickListener(this);
        formView.getSureBtn().setOnClickListener(this);
        formView.getOtherTv().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String input = formView.getPhoneEt().getText().toString();
        String code = formView.getCodeEt().getText().toString();
        // The checks run in this order, so both buttons need a non-empty, well-formed address
        // before anything is sent.
        if (v.equals(formView.getOtherTv())) {
            useMail();
        } else if (StringUtils.isEmpty(input)) {
            showTip(getString(byMail ? Res.StringRes.mailHint : Res.StringRes.phoneHint));
        } else if (byMail ? !Patterns.EMAIL_ADDRESS.matcher(input).matches() : !input.matches("1\\d{10}")) {
            showTip(getString(byMail ? Res.StringRes.mailFormatError : Res.StringRes.phoneFormatError));
        } else if (v.equals(formView.getCodeBtn())) {
            sendCode(input);
        } else if (username == null) {
            showTip(getString(Res.StringRes.getCodeFirst));
        } else if (StringUtils.isEmpty(code)) {
            showTip(getString(Res.StringRes.codeHint));
        } else {
            startActivity(new Intent(this, MailResetPwdActivity.class)
                    .putExtra(MailResetPwdActivity.EXTRA_USERNAME_KEY, username)
                    .putExtra(MailResetPwdActivity.EXTRA_MAIL_KEY, mail)
                    .putExtra(MailResetPwdActivity.EXTRA_VALIDATE_CODE_KEY, code));
            // Finishing hands recovery over to MailResetPwdActivity, so back does not return to
            // this form.
            finish();
        }
    }

    /**
     * 其它方式：改为经邮箱找回
     */
    private void useMail() {
        byMail = true;
        formView.getPhoneEt().setText("");
        formView.getPhoneEt().setHint(Res.StringRes.mailHint);
        formView.getPhoneEt().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // An empty filter array drops whatever input filters the field had for phone input.
        formView.getPhoneEt().setFilters(new InputFilter[0]);
        // Hides any tip left from phone input; the next step hides the other-way row, so the
        // switch can happen only once.
        formView.getPwdErrorTv().setVisibility(View.INVISIBLE);
        ((View) formView.getOtherTv().getParent()).setVisibility(View.GONE);
    }

    private void sendCode(String address) {
        // The way string becomes the parameter name, so the request carries phone=number or
        // mail=address.
        PayApi.sendResetCode(this, byMail ? "mail" : "phone", address, new ResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                username = ((ResetCodeResponse) response).getUsername();
                mail = ((ResetCodeResponse) response).getMail();
                showTip(getString(Res.StringRes.codeSent));
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // Server text wins; an empty message falls back to the string resource for
                // errorCode.
                showTip(StringUtils.isEmpty(msg) ? getString(ErrorMessages.getMessageRes(errorCode)) : msg);
            }
        });
    }

    /**
     * 在表单的提示行显示
     */
    private void showTip(String tip) {
        // VISIBLE is needed because useMail sets this line INVISIBLE.
        formView.getPwdErrorTv().setText(tip);
        formView.getPwdErrorTv().setVisibility(View.VISIBLE);
    }
}
