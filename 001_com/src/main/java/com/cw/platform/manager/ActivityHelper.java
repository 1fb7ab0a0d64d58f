package com.cw.platform.manager;

/**
 * 登录注册界面的tab刷新通知
 */
public final class ActivityHelper {

    public enum TabType {
        tab_log_change
    }

    public interface TabChangeListener {
        void onTabChange(TabType type);
    }

    private static TabChangeListener listener;

    private ActivityHelper() {
    }

    public static void register(TabChangeListener tabChangeListener) {
        listener = tabChangeListener;
    }

    public static void unregister() {
        listener = null;
    }

    public static void notifyTabChange(TabType type) {
        TabChangeListener current = listener;
        if (current != null) {
            current.onTabChange(type);
        }
    }
}
