/*
 * Process-wide singleton holding a synchronized key-value cache; in this code only clearCache
 * touches the map.
 */
package com.cw.platform.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台界面的内存缓存，登录界面关闭时清空
 */
public final class CacheManager {
    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, Object> cache = new HashMap<String, Object>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void clearCache() {
        cache.clear();
    }
}
