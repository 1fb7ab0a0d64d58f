/*
 * Static list of tab change listeners, added in order and removed last-first.
 */
package com.cw.platform.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录注册界面的tab刷新通知。登录注册界面与其tab中的登录界面都在听：
 * 后注册的先注销（tab中的子界面在其所在的界面之前关闭）
 */
public final class ActivityHelper {

    public enum TabType {
        tab_log_change
    }

    public interface TabChangeListener {
        void onTabChange(TabType type);
    }

    private static final List<TabChangeListener> listeners = new ArrayList<TabChangeListener>();

    private ActivityHelper() {
    }

    public static synchronized void register(TabChangeListener tabChangeListener) {
        listeners.add(tabChangeListener);
    }

    /**
     * 注销最后注册的监听
     */
    public static synchronized void unregister() {
        if (!listeners.isEmpty()) {
            // Removes by position, not by identity, so callers must unregister in reverse order of
            // registering.
            listeners.remove(listeners.size() - 1);
        }
    }

    public static void notifyTabChange(TabType type) {
        List<TabChangeListener> current;
        synchronized (ActivityHelper.class) {
            // Listeners are called on a copy, outside the lock, so a listener may register or
            // unregister during the callback without disturbing the loop.
            current = new ArrayList<TabChangeListener>(listeners);
        }
        for (TabChangeListener listener : current) {
            listener.onTabChange(type);
        }
    }
}
