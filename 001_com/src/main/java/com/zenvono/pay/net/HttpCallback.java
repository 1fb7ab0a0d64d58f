/*
 * Contract HttpClient follows: onFinish once before sending, then onSuccess or onFailure.
 */
package com.zenvono.pay.net;

/**
 * HttpClient 的应答：请求开始时 onFinish，之后在主线程 onSuccess 或 onFailure
 */
public interface HttpCallback {
	void onFinish();

	void onSuccess(String url, String result);

	void onFailure(String url, String error);
}
