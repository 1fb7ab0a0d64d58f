/*
 * Keeps one process-wide record of the last synced data and its time, which reset clears and sync
 * sets.
 */
package com.cw.platform.manager;

/**
 * 登录后的同步：登录界面打开时重置，登录后记下同步的数据与时间
 */
public final class SyncManager {
    private static final SyncManager INSTANCE = new SyncManager();

    private Object syncedData;
    private long syncTime;

    private SyncManager() {
    }

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    public static void reset() {
        // Locks the same monitor as the synchronized sync method, so a reset and a sync never
        // interleave; a syncTime of 0 marks the cleared state.
        synchronized (INSTANCE) {
            INSTANCE.syncedData = null;
            INSTANCE.syncTime = 0;
        }
    }

    /**
     * @param data 随这次同步记下的数据，可为null
     */
    public synchronized void sync(Object data) {
        syncedData = data;
        syncTime = System.currentTimeMillis();
    }
}
