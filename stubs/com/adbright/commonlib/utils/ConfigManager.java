// Stand-in for the unpublished adbright common library (ConfigManager), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Refreshes the network values that the SDK sends with its requests. */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void sync() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        SpUtils.putString(Constants.SpKeys.NETWORK_TYPE, info == null ? "" : info.getTypeName());
    }
}
