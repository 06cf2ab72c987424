// Stand-in for the unpublished adbright common library (DisplayUtil), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.content.Context;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
