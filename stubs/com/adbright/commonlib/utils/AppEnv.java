// Stand-in for the unpublished adbright common library (AppEnv), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import java.util.TimeZone;

/** Records the device environment values that the SDK sends with its requests. */
public final class AppEnv {
    private static final AppEnv INSTANCE = new AppEnv();

    private AppEnv() {
    }

    public static AppEnv getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        ContextUtil.init(context);
        SpUtils.putString(Constants.SpKeys.TIME_ZONE, TimeZone.getDefault().getID());
        SpUtils.putString(Constants.SpKeys.ROM_VERSION, Build.DISPLAY);
        SpUtils.putString(Constants.SpKeys.HARDWARE_MODEL, Build.HARDWARE);
        SpUtils.putString(Constants.SpKeys.BOOT_MARK, String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime()));
        SpUtils.putString(Constants.SpKeys.UPDATE_MARK, String.valueOf(Build.TIME));
        ConfigManager.getInstance().sync();
    }
}
