/*
 * Receives a platform request result: the parsed reply, or an error code and message.
 */
package com.cw.platform.callback;

import com.cw.platform.response.BaseResponse;

/**
 * 平台接口的回调（在主线程回调）
 */
public interface ResponseCallback {

    void onSuccess(BaseResponse response);

    void onFail(int errorCode, String msg);
}
