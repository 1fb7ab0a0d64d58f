/*
 * Parses a JSON array of server entries into Server objects and answers which one is the default
 * and what the first id is.
 */
package com.cw.platform.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏的服务器列表（平台初始化时下发）
 */
public class ServerGroup {

    public static class Server {
        private final String id;
        private final boolean isDefault;

        Server(String id, boolean isDefault) {
            this.id = id;
            this.isDefault = isDefault;
        }

        public String getId() {
            return id;
        }
    }

    private final List<Server> servers = new ArrayList<Server>();

    public ServerGroup(JSONArray array) {
        if (array == null) {
            // A null array leaves the list empty. Entries that are not objects are skipped, and a
            // missing id or default reads as "" or false.
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                servers.add(new Server(item.optString("id"), item.optBoolean("default")));
            }
        }
    }

    public Server getDefaultServer() {
        for (Server server : servers) {
            if (server.isDefault) {
                // The first entry flagged default wins; the method returns null when none is
                // flagged.
                return server;
            }
        }
        return null;
    }

    public String getFirstServerId() {
        return servers.isEmpty() ? "" : servers.get(0).getId();
    }
}
