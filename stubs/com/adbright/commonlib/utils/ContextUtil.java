// Stand-in for the unpublished adbright common library (ContextUtil), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.content.Context;

public final class ContextUtil {
    private ContextUtil() {
    }

    public static void init(Context context) {
        ContextHolder.setContext(context);
    }
}
