// Stand-in for the unpublished adbright common library (ClickUtils), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


public final class ClickUtils {
    private ClickUtils() {
    }

    public static boolean isFastClick(long interval) {
        return ClickUtil.isFastClick(interval);
    }
}
