/*
 * Authorization result for the Weibo login, taking the user id from the "uid" parameter; it can
 * also be restored from the string that toString produces, and getUid returns that id.
 */
package com.cw.platform.model;

import android.os.Parcel;

import java.util.Map;

/**
 * 新浪微博的授权结果
 */
public class Weibo extends AccessToken {

    public Weibo(Map<String, String> params) {
        super(params, "uid");
    }

    public Weibo(String saved) {
        super(saved);
    }

    private Weibo(Parcel in) {
        super(in);
    }

    public String getUid() {
        return userId;
    }

    public static final Creator<Weibo> CREATOR = new Creator<Weibo>() {
        @Override
        public Weibo createFromParcel(Parcel in) {
            return new Weibo(in);
        }

        @Override
        public Weibo[] newArray(int size) {
            return new Weibo[size];
        }
    };
}
