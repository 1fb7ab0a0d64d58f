/*
 * Plain holder for the login result handed to the game: open id, token and username, filled
 * through setters; any field left unset stays null.
 */
package com.cw.platform.open;

/**
 * 交给游戏的登录结果
 */
public class CwLogin {
    private String openId;
    private String token;
    private String username;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
