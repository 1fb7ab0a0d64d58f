/*
 * Starts an app-update download when the update link is tapped. It reads the download URL from
 * Config and refuses with a network-error message when there is no active connected network. It
 * downloads only http or https URLs. DownloadProgressCallback reports progress and completion and
 * keeps the link view locked while the download runs.
 */
package com.zenvono.pay.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.zenvono.pay.Config;
import com.zenvono.pay.net.FileDownloader;
import com.zenvono.pay.util.Logger;

final class UpdateClickListener implements View.OnClickListener {
    
    final AFLogin activity;
    private final TextView linkView;

    UpdateClickListener(AFLogin afLogin, TextView linkView) {
        activity=afLogin;
        this.linkView = linkView;
    }

    @Override
    public final void onClick(View v) {
        String url =Config.getDownloadUrl();

        Logger.d(activity.getLogTag(), "下载地址:" + url);

        // 判断网络连接
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        // A missing connectivity service or no active network both count as disconnected.
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == State.CONNECTED) {
                connected = true;
            }
        }

        if (!connected) {
            activity.showMessage("网络错误");
            return;
        }

        // 下载
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            FileDownloader.download(url, new DownloadProgressCallback(this,linkView));
        }
    }
    
}
