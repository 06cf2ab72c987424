// Stand-in for the unpublished adbright common library (ContextHolder), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.content.Context;

public final class ContextHolder {
    private static Context context;

    private ContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
