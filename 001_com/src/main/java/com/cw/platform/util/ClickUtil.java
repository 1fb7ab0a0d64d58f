/*
 * Debounces taps across the whole app using one shared timestamp, so a tap on any button counts
 * against every other button.
 */
package com.cw.platform.util;

public final class ClickUtil {
    private static final long INTERVAL = 500;
    private static long lastClickTime;

    private ClickUtil() {
    }

    /**
     * @return 距上次点击不足INTERVAL毫秒时为true（本次点击应忽略）
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A rejected tap leaves lastClickTime as it was. For taps at 0, 400 and 800 ms, the first
        // and third pass and the second is ignored.
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
