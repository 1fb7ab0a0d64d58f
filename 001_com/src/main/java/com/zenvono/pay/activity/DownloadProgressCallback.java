/*
 * Receives FileDownloader events for an update download and keeps the link view unclickable while
 * a download runs, so a second tap cannot start another. Start disables the view and reports the
 * start, and progress keeps it disabled. Success re-enables it, reports, and hands the file to the
 * APK installer. An error re-enables it and reports the failure.
 */
package com.zenvono.pay.activity;

import android.widget.TextView;

import com.zenvono.pay.net.FileDownloader;
import com.zenvono.pay.util.AppUtils;

import java.io.File;

final class DownloadProgressCallback implements
        FileDownloader.DownloadListener {
    
    final UpdateClickListener parent;
    private final TextView view;

    DownloadProgressCallback(UpdateClickListener updateClickListener, TextView view) {
        parent=updateClickListener;
        this.view = view;
    }

    @Override
    public final void onProgress(int progress) {
        view.setClickable(false);
    }

    @Override
    public final void onDownloaded(File file) {
        view.setClickable(true);
        parent.activity.showMessage("下载成功");
        AppUtils.installApk(parent.activity, file);
    }

    @Override
    public final void onStart() {
        view.setClickable(false);
        parent.activity.showMessage("下载开始");
    }

    @Override
    public final void onError() {
        view.setClickable(true);
        parent.activity.showMessage("下载失败");
    }
}
