/*
 * Parsed login reply that also serves as the stored login info. Every string field starts empty
 * and loginType starts at chuangwan, so a no-argument instance means "not logged in", with empty
 * strings rather than nulls. The JSON constructor fills fields with optString, optInt and
 * optBoolean, which give "", 0 and false for missing keys.
 */
package com.cw.platform.response;

import org.json.JSONObject;

/**
 * 登录应答，也是保存的登录信息
 */
public class LoginResponse extends BaseResponse {

    /**
     * 登录方式
     */
    public enum LoginType {
        chuangwan, iaround, weibo, qq;

        public static LoginType fromName(String name) {
            for (LoginType type : values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
            // Unknown names, including the empty string from a missing "login_type", return null
            // instead of throwing as valueOf would.
            return null;
        }
    }

    private String uid = "";
    private String openId = "";
    private String token = "";
    private String sessionId = "";
    private String username = "";
    private int msgNum;
    private boolean bound;
    private String balance = "";
    private LoginType loginType = LoginType.chuangwan;

    public LoginResponse() {
    }

    public LoginResponse(JSONObject data) {
        uid = data.optString("uid");
        openId = data.optString("openid");
        token = data.optString("token");
        sessionId = data.optString("sessionid");
        username = data.optString("username");
        msgNum = data.optInt("msgnum");
        bound = data.optBoolean("bound");
        balance = data.optString("balance");
        LoginType type = LoginType.fromName(data.optString("login_type"));
        // A null from fromName keeps the chuangwan default, e.g. "xyz" leaves the type as
        // chuangwan while "qq" sets qq.
        if (type != null) {
            loginType = type;
        }
    }

    public String getUid() {
        return uid;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public boolean isBound() {
        return bound;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public LoginType getLoginType() {
        return loginType;
    }
}
