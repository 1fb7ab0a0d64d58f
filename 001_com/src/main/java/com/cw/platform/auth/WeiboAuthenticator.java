/*
 * Checks a Weibo token and uid by calling users/show in the background.
 */
package com.cw.platform.auth;

import android.content.Context;
import android.net.Uri;

import com.cw.platform.model.Weibo;

import org.json.JSONObject;

/**
 * 用新浪微博的用户信息接口（users/show）检查授权
 */
public final class WeiboAuthenticator {
    /** 微博开放接口地址（授权页与用户信息） */
    public static String apiUrl = "https://api.weibo.com/";

    private WeiboAuthenticator() {
    }

    /**
     * 有应答时回调WeiboUserInfo（授权无效时其中为微博的错误）
     */
    public static void authenticate(Context context, Weibo weibo, AuthCallback callback) {
        new UserInfoRequest(apiUrl + "2/users/show.json?access_token=" + Uri.encode(weibo.getToken())
                + "&uid=" + Uri.encode(weibo.getUid()), callback) {
            @Override
            void onResponse(JSONObject json) {
                // Every parsed reply counts as success, including an error reply, so the caller
                // must look at WeiboUserInfo.getError. Only network or parse errors reach onFail.
                success(new WeiboUserInfo(json));
            }
        }.start();
    }
}
