// Stand-in for the unpublished adbright common library (ScreenUtil), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.content.Context;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
