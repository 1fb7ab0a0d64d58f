/*
 * Reads id and error from the users/show reply; id is 0 and error is empty when the reply lacks
 * them.
 */
package com.cw.platform.auth;

import org.json.JSONObject;

/**
 * 微博用户信息接口的应答：用户id，或授权无效时的错误
 */
public class WeiboUserInfo {
    private final long id;
    private final String error;

    WeiboUserInfo(JSONObject json) {
        id = json.optLong("id");
        error = json.optString("error");
    }

    public long getId() {
        return id;
    }

    public String getError() {
        return error;
    }
}
