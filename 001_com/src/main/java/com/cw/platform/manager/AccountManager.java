/*
 * Static holder for the platform settings loaded by PayApi.loadSettings and the current login
 * saved by PayApi's login parser. Instances are thin wrappers that read the current login through
 * their context. Settings start from an empty JSON object, so reads before loading return empty
 * strings, false and an empty server list.
 */
package com.cw.platform.manager;

import android.content.Context;

import com.cw.platform.entity.ServerGroup;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.response.LoginResponse;
import com.cw.platform.util.SharedPrefs;

import org.json.JSONObject;

/**
 * 当前登录的账号与初始化时读取的平台设置
 */
public final class AccountManager {

    /**
     * 初始化时读取的平台设置
     */
    public static class Config extends BaseResponse {
        private final String servicePhone;
        private final KeyInfo keyInfo;
        private final ServerGroup serverGroup;
        private final boolean shareEnabled;

        /**
         * Missing keys read as empty strings or false; a missing servers array gives an empty
         * ServerGroup.
         */
        Config(JSONObject data) {
            servicePhone = data.optString("service_phone");
            keyInfo = new KeyInfo(data.optString("key"));
            serverGroup = new ServerGroup(data.optJSONArray("servers"));
            shareEnabled = data.optBoolean("share");
        }

        public String getServicePhone() {
            return servicePhone;
        }
    }

    /**
     * 账号文件的密钥
     */
    public static class KeyInfo {
        private final String content;

        KeyInfo(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Built from an empty object, so config is never null.
     */
    private static Config config = new Config(new JSONObject());
    private static LoginResponse loginInfo;

    private final Context context;

    private AccountManager(Context context) {
        this.context = context;
    }

    public static AccountManager getInstance(Context context) {
        // Each call makes a new instance; the state they read is static and shared.
        return new AccountManager(context);
    }

    static void saveConfig(Config loaded) {
        // Called from the settings parser on the request's background thread.
        config = loaded;
    }

    public static Config getConfig(Context context) {
        return config;
    }

    public static KeyInfo getKeyInfo(Context context) {
        return config.keyInfo;
    }

    public static ServerGroup getServerGroup() {
        return config.serverGroup;
    }

    /**
     * @return 当前登录，未登录时为空的LoginResponse
     */
    public static LoginResponse getLoginInfo(Context context) {
        LoginResponse login = loginInfo;
        // Callers never get null; before login or after clearing they get an empty LoginResponse.
        return login != null ? login : new LoginResponse();
    }

    /**
     * 保存当前登录（null为清除）及其登录方式
     */
    public static void saveLoginInfo(Context context, LoginResponse login) {
        loginInfo = login;
        if (login != null) {
            // login_type is stored only when a login is set; clearing with null keeps the last
            // stored value.
            SharedPrefs.getInstance(context).saveString("login_type", login.getLoginType().name());
        }
    }

    public static void clearCache(Context context) {
        // Clears only the login; loaded settings stay.
        loginInfo = null;
    }

    public boolean isShareEnabled() {
        return config.shareEnabled;
    }

    public String getUid() {
        return getLoginInfo(context).getUid();
    }

    public String getUsername() {
        return getLoginInfo(context).getUsername();
    }

    public boolean isBound() {
        return getLoginInfo(context).isBound();
    }

    public LoginResponse.LoginType getAccountType() {
        return getLoginInfo(context).getLoginType();
    }
}
