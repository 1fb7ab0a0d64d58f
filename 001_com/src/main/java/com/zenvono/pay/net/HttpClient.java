/*
 * Sends GET or form-encoded POST requests on a fresh thread per call and reports the outcome
 * through an HttpCallback. request first calls onFinish on the caller's thread, then send runs on
 * the new thread. The body text, or the IOException, is posted to the main looper as onSuccess or
 * onFailure, and any status other than 200 counts as a failure.
 */
package com.zenvono.pay.net;

import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 在后台线程发出 HTTP 请求，在主线程回调
 */
public class HttpClient {
	private static final int TIMEOUT = 15000;

	/** 以表单提交 params */
	public void post(Context context, String url, HttpCallback callback, HashMap<String, String> params) {
		StringBuilder body = new StringBuilder();
		// Pairs are joined with & in the HashMap's iteration order, which is unspecified; e.g. an
		// account of "a b" encodes to account=a+b.
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
		}
		request(context, url, callback, body.toString());
	}

	public void get(Context context, String url, HttpCallback callback) {
		request(context, url, callback, null);
	}

	private void request(Context context, final String url, final HttpCallback callback, final String body) {
		// Runs before the thread starts, so a callback that shows a dialog there does so on the
		// caller's thread.
		callback.onFinish();
		final Handler handler = new Handler(context.getMainLooper());
		new Thread(() -> {
			try {
				String result = send(url, body);
				handler.post(() -> callback.onSuccess(url, result));
			} catch (IOException e) {
				handler.post(() -> callback.onFailure(url, e.toString()));
			}
		}).start();
	}

	private static String send(String url, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			// A null body means GET; only a body switches the request to POST with output enabled.
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// onFailure receives this exception's toString, e.g. "java.io.IOException: HTTP
				// 404".
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			try (InputStream in = conn.getInputStream()) {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0; ) {
					result.write(buf, 0, n);
				}
			}
			return result.toString(StandardCharsets.UTF_8);
		} finally {
			conn.disconnect();
		}
	}
}
