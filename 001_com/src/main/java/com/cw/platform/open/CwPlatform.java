/*
 * Game-facing singleton entry point. init loads the platform settings through PayApi and reports
 * INIT_SUCCESS or INIT_FAILED, setting AppConfig.initSuccess first on success. The login and
 * pay-result listeners are stored here for other platform code to fetch through the getters, which
 * return null until set. enterCwShareBoardView opens the system share chooser with plain text.
 */
package com.cw.platform.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cw.platform.R;
import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.manager.PayApi;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.util.AppConfig;

/**
 * 平台入口：初始化与游戏设置的回调
 */
public class CwPlatform {
    /** 初始化成功 */
    public static final int INIT_SUCCESS = 100;
    /** 初始化失败 */
    public static final int INIT_FAILED = 101;
    /** 支付成功 */
    public static final int PAY_SUCCESS = 104;
    /** 支付未成功 */
    public static final int PAY_FAILED = 106;
    /** 已打开分享 */
    public static final int SHARE_OPENED = 120;

    /**
     * 登录结果：110 登录成功（login为登录信息），103 玩家关闭了登录界面（login为null）
     */
    public interface LoginListener {
        void callback(int code, CwLogin login);
    }

    private static final CwPlatform INSTANCE = new CwPlatform();

    /**
     * Held for the life of the process by the singleton and replaced by each setter call.
     */
    private LoginListener loginListener;
    private CwCallbackListener payResultListener;

    private CwPlatform() {
    }

    public static CwPlatform getInstance() {
        return INSTANCE;
    }

    /**
     * 读取平台设置；成功时置AppConfig.initSuccess并回调INIT_SUCCESS，失败时回调INIT_FAILED
     */
    public void init(Context context, final CwCallbackListener listener) {
        PayApi.loadSettings(context, new ResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Set before the callback, so code run from inside the callback already sees the
                // flag as true.
                AppConfig.initSuccess = true;
                listener.callback(INIT_SUCCESS);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                listener.callback(INIT_FAILED);
            }
        });
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public CwCallbackListener getPayResultListener() {
        return payResultListener;
    }

    public void setPayResultListener(CwCallbackListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    /**
     * 分享面板：以系统的分享选择打开text，listener得到SHARE_OPENED
     *
     * @param shareType 分享的来源（1 悬浮窗）
     */
    public void enterCwShareBoardView(Context context, int shareType, String text,
                                      CwCallbackListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, context.getString(R.string.cw_share));
        // A non-Activity context has no task to start into, and startActivity from one throws
        // unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
        // Reported right after the chooser starts, whether or not the user goes on to share
        // anything.
        listener.callback(SHARE_OPENED);
    }
}
