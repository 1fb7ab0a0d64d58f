/*
 * Writes the username, session id and current time to the local database, but only while the login
 * info from AccountManager holds a session id.
 */
package com.cw.platform.manager;

import android.content.Context;

import com.cw.platform.db.DatabaseHelper;
import com.cw.platform.response.LoginResponse;
import com.cw.platform.util.StringUtils;

/**
 * 把当前的登录状态记入本地数据库
 */
public final class StateManager {
    private final Context context;

    private StateManager(Context context) {
        this.context = context;
    }

    public static StateManager getInstance(Context context) {
        // Each call builds a new instance around the given context; nothing is shared between
        // instances.
        return new StateManager(context);
    }

    /**
     * 已登录时记下账号、会话和时间
     */
    public void updateState() {
        LoginResponse login = AccountManager.getLoginInfo(context);
        // An empty session id means no one is logged in, so nothing is written.
        if (!StringUtils.isEmpty(login.getSessionId())) {
            DatabaseHelper.getInstance(context).saveState(login.getUsername(), login.getSessionId(),
                    System.currentTimeMillis());
        }
    }
}
