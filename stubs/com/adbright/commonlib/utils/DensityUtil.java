// Stand-in for the unpublished adbright common library (DensityUtil), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.content.res.Resources;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
