/*
 * Collects the device and build facts that requests report: model, OS release, version code,
 * channel, screen size, device id, a root check and whether a VPN is active. The package lookups
 * fall back to defaults rather than throwing.
 */
package club.zenvotor.yiguan.library.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import club.zenvotor.yiguan.AppConfig;

import java.io.File;

/**
 * What the requests report of this device and build.
 */
public final class ScreenUtil {
    /**
     * This channel is reported when the manifest gives none.
     */
    private static final String DEFAULT_CHANNEL = "official";

    private ScreenUtil() {
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static long getVersionCode() {
        Context context = AppConfig.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for an unknown version when the package info cannot be read.
            return 0;
        }
    }

    /** The distribution channel, from the manifest's CHANNEL meta-data when the build sets one. */
    public static String getChannel() {
        Context context = AppConfig.getAppContext();
        try {
            android.os.Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // getString gives null for a missing bundle, a missing key or a non-string value, and
            // each of these falls back to the default.
            String channel = metaData == null ? null : metaData.getString("CHANNEL");
            return channel == null ? DEFAULT_CHANNEL : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return DEFAULT_CHANNEL;
        }
    }

    /** Width x height in pixels, e.g. "1080x1920". */
    public static String getScreenSize() {
        DisplayMetrics metrics = AppConfig.getAppContext().getResources().getDisplayMetrics();
        // Both values follow the current orientation, so a rotated 1080x1920 screen reports
        // 1920x1080.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getDeviceId() {
        String id = Settings.Secure.getString(AppConfig.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is reported as an empty string.
        return id == null ? "" : id;
    }

    /** True when an su binary lies in one of the usual places. */
    public static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/bin/"}) {
            // The first directory that holds a file named su returns true.
            if (new File(dir + "su").exists()) return true;
        }
        return false;
    }

    public static boolean isVpnConnected() {
        NetworkCapabilities capabilities = NetworkUtil.activeCapabilities();
        // Uses the shared capability lookup. No active network counts as no VPN.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
