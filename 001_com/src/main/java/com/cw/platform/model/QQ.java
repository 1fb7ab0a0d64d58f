/*
 * Authorization result for the QQ login, taking the user id from the "openid" parameter; unlike
 * the other results, it can only be built from parameters or a Parcel, not from a saved string.
 */
package com.cw.platform.model;

import android.os.Parcel;

import java.util.Map;

/**
 * QQ的授权结果
 */
public class QQ extends AccessToken {

    public QQ(Map<String, String> params) {
        super(params, "openid");
    }

    private QQ(Parcel in) {
        super(in);
    }

    public String getOpenId() {
        return userId;
    }

    public static final Creator<QQ> CREATOR = new Creator<QQ>() {
        @Override
        public QQ createFromParcel(Parcel in) {
            return new QQ(in);
        }

        @Override
        public QQ[] newArray(int size) {
            return new QQ[size];
        }
    };
}
