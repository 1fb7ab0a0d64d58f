/*
 * Picks the game server id used at login from three sources in order: the id saved under
 * "appserver_id" in SharedPrefs, then the server group's default server, then the group's first
 * server id.
 */
package com.cw.platform.manager;

import android.content.Context;

import com.cw.platform.entity.ServerGroup;
import com.cw.platform.util.SharedPrefs;
import com.cw.platform.util.StringUtils;

/**
 * 登录时使用的游戏服务器id
 */
public final class ServerProvider {
    private static final ServerProvider INSTANCE = new ServerProvider();

    private ServerProvider() {
    }

    public static ServerProvider getInstance() {
        return INSTANCE;
    }

    /**
     * @return 上次保存的服务器id，没有时为服务器列表的默认（或第一个）服务器
     */
    public String getServerId(Context context) {
        // An empty saved value counts as absent, so the lookup falls through to the server group
        // from AccountManager.
        String saved = SharedPrefs.getInstance(context).getString("appserver_id", "");
        if (!StringUtils.isEmpty(saved)) {
            return saved;
        }
        ServerGroup group = AccountManager.getServerGroup();
        if (group.getDefaultServer() != null) {
            return group.getDefaultServer().getId();
        }
        return group.getFirstServerId();
    }
}
