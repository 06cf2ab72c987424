// Stand-in for the unpublished adbright common library (ScreenUtils), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getDpWidth(Context context) {
        DisplayMetrics dm = metrics(context);
        return dm.widthPixels / dm.density;
    }

    public static float getDpHeight(Activity activity) {
        DisplayMetrics dm = metrics(activity);
        return dm.heightPixels / dm.density;
    }
}
