/*
 * Makes a blocking HTTP call on whatever thread calls request. Two helpers move work either to a
 * new background thread or back to the main looper. The usual flow runs request inside
 * runInBackground and passes the result to runOnMain, because Android does not allow network calls
 * on the main thread.
 */
package com.cw.platform.util;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP请求（在调用线程执行）与回到主线程
 */
public final class HttpUtil {
    /**
     * The connect timeout and the read timeout are each 15 seconds.
     */
    private static final int TIMEOUT = 15000;

    private HttpUtil() {
    }

    /**
     * params为null时GET，否则以表单POST
     *
     * @return 应答内容
     */
    public static String request(String url, Map<String, String> params) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            if (params != null) {
                StringBuilder form = new StringBuilder();
                // Pairs are joined in the map's iteration order. For example, user="a b" and
                // pwd="1&2" become user=a+b&pwd=1%262, and a null value is sent as the text null.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                // The body must be written before the response code is read, because
                // getResponseCode is what sends the request.
                OutputStream out = conn.getOutputStream();
                out.write(form.toString().getBytes("UTF-8"));
                out.close();
            }
            // Any final status other than 200, including 201 or 204, throws an IOException that
            // carries the code and the URL.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop. The whole body is
            // held in memory before it is decoded as UTF-8.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            // disconnect runs both on success and on every exception thrown above.
            conn.disconnect();
        }
    }

    /**
     * 在后台线程执行task
     */
    public static void runInBackground(Runnable task) {
        // Every call starts a new thread that is not pooled.
        new Thread(task).start();
    }

    public static void runOnMain(Runnable task) {
        // A new Handler on the main looper is made on each call, so task runs later on the main
        // thread, even when the caller is already on it.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
