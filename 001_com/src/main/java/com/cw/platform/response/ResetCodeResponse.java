/*
 * Reply to a password-reset code request, naming the account the code belongs to and that
 * account's mail address; missing keys give empty strings.
 */
package com.cw.platform.response;

import org.json.JSONObject;

/**
 * 找回密码验证码的应答：验证码所属的账号及其邮箱
 */
public class ResetCodeResponse extends BaseResponse {
    private final String username;
    private final String mail;

    public ResetCodeResponse(JSONObject data) {
        username = data.optString("username");
        mail = data.optString("mail");
    }

    public String getUsername() {
        return username;
    }

    public String getMail() {
        return mail;
    }
}
