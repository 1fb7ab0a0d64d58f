/*
 * Stand-in for the unified SDK's sign-in service (outside code; plain): keeps the parameters of
 * the last login and a table of accounts (channel uid -> unified uid, a new one on first
 * login). A login without a session fails.
 */
package com.tortatix.sdk.core.open;

import android.app.Activity;

import com.tortatix.sdk.core.param.BaseLoginParams;
import com.tortatix.sdk.core.task.LoginTask;

import java.util.HashMap;

public class SDKCoreFacade {

    private static SDKCoreFacade instance;

    private final HashMap<String, String> accounts = new HashMap<String, String>();
    private HashMap<String, String> lastParams;

    public static SDKCoreFacade getInstance() {
        if (instance == null) {
            instance = new SDKCoreFacade();
        }
        return instance;
    }

    public void loginCommonSDK(Activity activity, BaseLoginParams params, LoginTask.LoginCallBack callBack) {
        lastParams = params.toRequestParams();
        String session = lastParams.get("session");
        if (session == null || session.isEmpty()) {
            callBack.failed("session invalid");
            return;
        }
        String uid = accounts.get(lastParams.get("uid"));
        if (uid == null) {
            uid = String.valueOf(10001 + accounts.size());
            accounts.put(lastParams.get("uid"), uid);
        }
        callBack.succeed(uid);
    }

    /** What the last login sent. */
    public HashMap<String, String> getLastParams() {
        return lastParams;
    }
}
