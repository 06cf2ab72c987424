// Stand-in for the unpublished adbright common library (NetworkUtil2), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil2 {
    private NetworkUtil2() {
    }

    /** Whether the app holds the given permission. */
    public static boolean check(Context context, String permission) {
        return context != null && permission != null && !permission.isEmpty()
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A download may start when the device is online. */
    public static boolean canDownload(Activity activity) {
        return isNetworkAvailable(activity);
    }
}
