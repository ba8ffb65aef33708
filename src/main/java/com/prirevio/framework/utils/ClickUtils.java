package com.prirevio.framework.utils;

public class ClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime;

    /**
     * True when the previous accepted click was less than 500 ms earlier. A click at the same
     * instant, or after the clock was set back, is not fast.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        long elapsed = now - lastClickTime;
        if (elapsed > 0 && elapsed < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
