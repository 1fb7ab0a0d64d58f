/*
 * Base for third-party authorization results, holding the token, user id, lifetime and capture
 * time. Subclasses fill it from redirect parameters, from a string produced by toString, or from a
 * Parcel. The Parcel constructor must read fields in the same order that writeToParcel writes
 * them.
 */
package com.cw.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 第三方的授权结果：token、用户id、有效期与取得时间（毫秒）；toString()保存，(String)构造读回
 */
public abstract class AccessToken implements Parcelable {
    private String token;
    String userId;
    private long expires;
    private long timestamp;

    /**
     * @param params 授权页跳回地址中的参数
     * @param idKey  其中用户id的参数名
     */
    AccessToken(Map<String, String> params, String idKey) {
        token = params.get("access_token");
        userId = params.get(idKey);
        String expiresIn = params.get("expires_in");
        // expires_in is in seconds and is stored as milliseconds, e.g. "7200" gives 7200000; a
        // missing value gives 0, and a non-numeric one throws NumberFormatException to the caller.
        expires = expiresIn == null ? 0 : Long.parseLong(expiresIn) * 1000;
        timestamp = System.currentTimeMillis();
    }

    AccessToken(String saved) {
        try {
            JSONObject json = new JSONObject(saved);
            token = json.optString("token");
            userId = json.optString("id");
            expires = json.optLong("expires");
            timestamp = json.optLong("timestamp");
        } catch (JSONException e) {
            token = "";
        }
    }

    AccessToken(Parcel in) {
        token = in.readString();
        userId = in.readString();
        expires = in.readLong();
        timestamp = in.readLong();
    }

    public String getToken() {
        return token;
    }

    public long getExpires() {
        return expires;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        try {
            // A null token or userId makes JSONObject.put drop that key, and reading it back
            // through optString yields an empty string.
            return new JSONObject().put("token", token).put("id", userId)
                    .put("expires", expires).put("timestamp", timestamp).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(userId);
        dest.writeLong(expires);
        dest.writeLong(timestamp);
    }
}
