/*
 * Downloads one URL on a new thread into the public Download folder, naming the file after the
 * last segment of the URL path. download calls onStart on the caller's thread, then fetch streams
 * the body to disk while posting percent changes through a main-looper Handler. Afterwards a
 * single posted call reports onDownloaded with the file, or onError when fetch returned null after
 * a non-200 status or any exception.
 */
package com.zenvono.pay.net;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a file into the Download folder on a worker thread; the listener hears on the main thread. */
public final class FileDownloader {

    public interface DownloadListener {
        void onStart();

        void onProgress(int progress);

        void onDownloaded(File file);

        void onError();
    }

    private FileDownloader() {
    }

    public static void download(final String url, final DownloadListener listener) {
        // Bound to the main looper, so every listener call after onStart runs on the main thread
        // whatever thread called download.
        final Handler handler = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = fetch(url, listener, handler);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (file == null) {
                            listener.onError();
                        } else {
                            listener.onDownloaded(file);
                        }
                    }
                });
            }
        }).start();
    }

    private static File fetch(String url, final DownloadListener listener, Handler handler) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Any status other than 200 ends here with null, so the listener hears onError.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            String name = conn.getURL().getPath();
            // Keeps the text after the last slash: a path /files/app.apk gives app.apk, and a path
            // ending in a slash gives an empty name and so download.apk.
            name = name.substring(name.lastIndexOf('/') + 1);
            File file = new File(dir, name.length() == 0 ? "download.apk" : name);
            // getContentLength returns -1 when the length is unknown, and progress then stays at
            // 0.
            long total = conn.getContentLength();
            long done = 0;
            int shown = -1;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    // Whole percent, e.g. 16384 of 200000 bytes gives 8. It is posted only when it
                    // differs from the last posted value, so the main thread does not get one post
                    // per 8 KB block.
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != shown) {
                        shown = progress;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
