/*
 * Receives a third-party check result: a result object, or an error code and message.
 */
package com.cw.platform.auth;

/**
 * 第三方授权检查的结果（在主线程回调）
 */
public interface AuthCallback {

    void onSuccess(Object obj);

    void onFail(int errorCode, String msg);
}
