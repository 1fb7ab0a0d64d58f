/*
 * Weibo sign-in page: passes 512 and "weibo" to AuthorizeActivity, opens the authorize page under
 * WeiboAuthenticator.apiUrl, and wraps the returned parameters in a Weibo object.
 */
package com.cw.platform.activity;

import android.os.Parcelable;

import com.cw.platform.auth.WeiboAuthenticator;
import com.cw.platform.model.Weibo;

import java.util.Map;

/**
 * 新浪微博授权页，结果码512，结果"weibo"
 */
public class WeiboActivity extends AuthorizeActivity {

    public WeiboActivity() {
        super(512, "weibo");
    }

    @Override
    String authorizeUrl() {
        return WeiboAuthenticator.apiUrl + "oauth2/authorize";
    }

    @Override
    Parcelable result(Map<String, String> params) {
        return new Weibo(params);
    }
}
