/*
 * Checks a QQ token and openid by calling get_user_info in the background and reporting by the
 * reply's ret field.
 */
package com.cw.platform.auth;

import android.content.Context;
import android.net.Uri;

import com.cw.platform.model.QQ;

import org.json.JSONObject;

/**
 * 用QQ的用户信息接口（get_user_info）检查授权
 */
public final class QqAuthenticator {
    /** QQ开放接口地址（授权页与用户信息） */
    public static String apiUrl = "https://graph.qq.com/";

    private QqAuthenticator() {
    }

    /**
     * 成功（ret为0）时回调QqUserInfo，否则回调ret与msg
     */
    public static void authenticate(Context context, QQ qq, AuthCallback callback) {
        new UserInfoRequest(apiUrl + "user/get_user_info?access_token=" + Uri.encode(qq.getToken())
                + "&openid=" + Uri.encode(qq.getOpenId()), callback) {
            @Override
            void onResponse(JSONObject json) {
                // A missing ret reads as -1, so a reply without it counts as failure.
                int ret = json.optInt("ret", -1);
                if (ret == 0) {
                    // QqUserInfo holds no fields; success only means the token was accepted.
                    success(new QqUserInfo());
                } else {
                    fail(ret, json.optString("msg"));
                }
            }
        }.start();
    }
}
