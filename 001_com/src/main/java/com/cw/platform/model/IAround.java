/*
 * Authorization result for the IAround login, taking the user id from "openid". It also keeps the
 * "error" and "error_description" parameters reported when authorization is refused.
 */
package com.cw.platform.model;

import android.os.Parcel;

import java.util.Map;

/**
 * 遇见的授权结果（拒绝授权时带错误与错误说明）
 */
public class IAround extends AccessToken {
    private String error;
    private String errorDesc;

    public IAround(Map<String, String> params) {
        super(params, "openid");
        error = params.get("error");
        errorDesc = params.get("error_description");
    }

    public IAround(String saved) {
        // A token restored from its saved string carries no error fields, since toString stores
        // only the base fields; both stay null here.
        super(saved);
    }

    private IAround(Parcel in) {
        super(in);
        error = in.readString();
        errorDesc = in.readString();
    }

    public String getOpenId() {
        return userId;
    }

    public String getError() {
        return error;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two error strings follow the base fields, matching the read order in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(error);
        dest.writeString(errorDesc);
    }

    public static final Creator<IAround> CREATOR = new Creator<IAround>() {
        @Override
        public IAround createFromParcel(Parcel in) {
            return new IAround(in);
        }

        @Override
        public IAround[] newArray(int size) {
            return new IAround[size];
        }
    };
}
