// Stand-in for the unpublished adbright common library (ClickUtil), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.os.SystemClock;

public final class ClickUtil {
    private static long lastClick;

    private ClickUtil() {
    }

    /** True when this click comes within interval ms of the last accepted one. */
    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < interval) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
