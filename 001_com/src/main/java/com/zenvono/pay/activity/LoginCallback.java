/*
 * Handles a login request for the AFLogin screen. onFinish, which runs as the request starts,
 * locks the login button and shows the progress dialog; onSuccess and onFailure both undo that
 * before doing anything else. A code-23 answer carries the user as JSON text in its message: that
 * user becomes the SDK's current user, is saved to AccountStore, is reported to the screen's
 * loginCallback and closes the screen. Code 1 retries through quickLogin and counts the tries in
 * the screen's loginAttempts.
 */
package com.zenvono.pay.activity;

import com.zenvono.pay.ZenvoNoPaySDK;
import com.zenvono.pay.KeyConstants;
import com.zenvono.pay.db.AccountStore;
import com.zenvono.pay.entity.UserInfo;
import com.zenvono.pay.net.HttpCallback;
import com.zenvono.pay.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginCallback implements HttpCallback {
    
    final AFLogin activity;

    LoginCallback(AFLogin afLogin) {
        activity=afLogin;
    }

    @Override
    public final void onFinish() {
                // 禁用登录按钮
                if (activity.loginButton != null) {
                    activity.loginButton.setClickable(false);
                }
    
                // 显示进度框
                if (activity.progressDialog != null) {
                    activity.progressDialog.show();
                }
    }

    @Override
    public final void onSuccess(String url, String result) {
        // 隐藏进度框
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // 启用登录按钮
        if (activity.loginButton != null) {
            activity.loginButton.setClickable(true);
        }

        try {
            JSONObject json = new JSONObject(result);
            int code = json.getInt(KeyConstants.KEY_CODE);
            String message = json.getString(KeyConstants.KEY_MESSAGE);
            // Only 23 means success here, whereas UcCallback treats 0 as success.
            if (code == 23) {// 登录成功
                UserInfo userInfo = UserInfo.newUserInfoWithJson(message);
                if (userInfo != null) {
                    ZenvoNoPaySDK.getInstance().setUserInfo(userInfo);
                    
                    // 保存账号信息
                    AccountStore.get(activity.getContext()).save(
                        new UserInfo(userInfo.uid, userInfo.password));
                    
                    if (activity.loginCallback != null) {
                        activity.loginCallback.onLoginSuccess(userInfo.uid, userInfo.uuid, userInfo.ucid);
                    }
                    
                    // login change,clear bind time
                    PrefsUtil.putLong(activity, "bindtime", 0L);
                    
                    activity.finish();
                } else {
                    // An unreadable user is handled like a failed request, so the caller hears
                    // onLoginFailure.
                    onFailure(url, "");
                }
            } else if (code == 1) {
                // Starting from 0, the first two code-1 answers call quickLogin and raise the
                // count to 1 and then 2; the third shows the error and resets the count to 0.
                if (activity.loginAttempts == 2) {// 弹出网络错误
                    activity.showError("网络连接错误,请检查您的网络");
                    activity.loginAttempts = 0; // 恢复到初始值
                } else {
                    activity.quickLogin();// 自动登录
                    activity.loginAttempts ++;
                }
            } else {
                // Other codes only show the server message; loginCallback is not told.
                activity.showError("操作失败：" + message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(url, e.getMessage());
        }
    }

    @Override
    public final void onFailure(String url, String error) {
        // 隐藏进度框
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // 启用登录按钮
        if (activity.loginButton != null) {
            activity.loginButton.setClickable(true);
        }
        
        if (activity.loginCallback != null) {
            activity.loginCallback.onLoginFailure();
        }
        
    }
}
