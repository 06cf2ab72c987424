// Stand-in for the unpublished adbright common library (DensityUtils), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dip2px(float dp) {
        return DensityUtil.dp2px(dp);
    }
}
