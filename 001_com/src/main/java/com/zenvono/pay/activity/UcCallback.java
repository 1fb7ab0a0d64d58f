/*
 * Base of the user-center answers: onFinish shows the screen's progress dialog as the request
 * starts, and onSuccess and onFailure dismiss it first. A JSON answer with code 0 goes to the
 * subclass's onOk with the server message; any other code shows that message as a failure.
 * Unreadable JSON is handled like a network failure.
 */
package com.zenvono.pay.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.zenvono.pay.KeyConstants;
import com.zenvono.pay.ZenvoNoPaySDK;
import com.zenvono.pay.db.AccountStore;
import com.zenvono.pay.entity.UserInfo;
import com.zenvono.pay.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心请求的应答：请求中显示进度框；code 为 0 时交给 onOk，否则提示服务器的消息
 */
abstract class UcCallback implements HttpCallback {

    final BaseActivity screen;
    private final ProgressDialog progressDialog;

    UcCallback(BaseActivity screen, ProgressDialog progressDialog) {
        this.screen = screen;
        this.progressDialog = progressDialog;
    }

    /** 操作成功，message 为服务器的提示 */
    abstract void onOk(String message);

    /** 解绑成功：登录用户不再绑定 account，username 非空时它是新的账号名；然后关闭界面 */
    final void onUnbound(String account, String username, String message) {
        UserInfo userInfo = ZenvoNoPaySDK.getInstance().getUserInfo();
        // Bound fields become empty strings rather than null, which matches what
        // newUserInfoWithJson gives for a missing field.
        if (account.equals(userInfo.email)) {
            userInfo.email = "";
        }
        if (account.equals(userInfo.phoneNum)) {
            userInfo.phoneNum = "";
        }
        if (!TextUtils.isEmpty(username)) {
            // Renames the stored row found under the old uid, so this must run before userInfo.uid
            // is overwritten.
            AccountStore.get(screen).rename(userInfo.uid, username);
            userInfo.uid = username;
        }
        screen.showMessage(message);
        screen.finish();
    }

    @Override
    public final void onFinish() {
        progressDialog.show();
    }

    @Override
    public final void onSuccess(String url, String result) {
        progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(result);
            // getString throws when the message is missing, so such an answer ends in the
            // network-error toast.
            String message = json.getString(KeyConstants.KEY_MESSAGE);
            if (json.getInt(KeyConstants.KEY_CODE) == 0) {
                onOk(message);
            } else {
                screen.showMessage("操作失败：" + message);
            }
        } catch (JSONException e) {
            onFailure(url, e.toString());
        }
    }

    @Override
    public final void onFailure(String url, String error) {
        progressDialog.dismiss();
        screen.showMessage("网络连接错误,请检查您的网络");
    }
}
