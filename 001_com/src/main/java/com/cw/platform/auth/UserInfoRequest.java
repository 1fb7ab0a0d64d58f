/*
 * Base for the third-party token checks. start runs the request on a background thread, and the
 * subclass's onResponse judges the parsed JSON reply. success or fail posts the callback to the
 * main thread.
 */
package com.cw.platform.auth;

import com.cw.platform.util.ErrorMessages;
import com.cw.platform.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * 在后台线程向第三方的用户信息接口取信息，由onResponse判断结果，在主线程回调
 */
abstract class UserInfoRequest implements Runnable {
    private final String url;
    private final AuthCallback callback;

    UserInfoRequest(String url, AuthCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    /**
     * 判断应答，调用success或fail
     */
    abstract void onResponse(JSONObject json);

    void start() {
        HttpUtil.runInBackground(this);
    }

    @Override
    public void run() {
        try {
            // The whole reply must be a JSON object; an array or a non-JSON body throws
            // JSONException.
            onResponse(new JSONObject(HttpUtil.request(url, null)));
        } catch (IOException e) {
            // Network and parse errors look the same to the caller: ERROR_NETWORK with an empty
            // message.
            fail(ErrorMessages.ERROR_NETWORK, "");
        } catch (JSONException e) {
            fail(ErrorMessages.ERROR_NETWORK, "");
        }
    }

    void success(final Object obj) {
        HttpUtil.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(obj);
            }
        });
    }

    void fail(final int errorCode, final String msg) {
        HttpUtil.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onFail(errorCode, msg);
            }
        });
    }
}
