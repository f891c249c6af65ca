/*
 * Rate-limits clicks through one shared static timestamp that every caller reads and updates.
 */
package com.obtarel.server.ctsprime.function.gametest.util;

public final class ClickThrottle {
    public static final ClickThrottle INSTANCE = new ClickThrottle();
    public static long lastClickTime;

    public static final boolean isIntervalPassed(long interval) {
        long currentTimeMillis = System.currentTimeMillis();
        // Math.abs also rejects a click when the clock moved backwards. For example, with interval
        // 500, last click at 1000 and now 1400, it returns false and keeps the old timestamp.
        if (Math.abs(currentTimeMillis - lastClickTime) <= interval) {
            return false;
        }
        lastClickTime = currentTimeMillis;
        return true;
    }

    public static final boolean allowClick() {
        return isIntervalPassed(500L);
    }
}
