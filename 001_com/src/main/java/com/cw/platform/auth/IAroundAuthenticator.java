/*
 * Checks an iAround token by requesting the user info endpoint with it on a background thread.
 */
package com.cw.platform.auth;

import android.content.Context;
import android.net.Uri;

import com.cw.platform.model.IAround;

import org.json.JSONObject;

/**
 * 用遇见的用户信息接口检查授权
 */
public final class IAroundAuthenticator {
    /** 遇见开放接口地址（授权页与用户信息） */
    public static String apiUrl = "https://api.iaround.com/";

    private IAroundAuthenticator() {
    }

    /**
     * 成功时回调用户信息（JSONObject），授权无效时回调遇见的错误码与错误
     */
    public static void authenticate(Context context, IAround iAround, AuthCallback callback) {
        // The token is URI-encoded, so characters such as & cannot split the query.
        new UserInfoRequest(apiUrl + "user/info?access_token=" + Uri.encode(iAround.getToken()),
                callback) {
            @Override
            void onResponse(JSONObject json) {
                // The presence of error_code alone decides failure, even when its value is 0; a
                // success hands over the whole reply object.
                if (json.has("error_code")) {
                    fail(json.optInt("error_code"), json.optString("error"));
                } else {
                    success(json);
                }
            }
        }.start();
    }
}
