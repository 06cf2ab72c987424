/*
 * Labels the active network's transport. The package-private capability lookup is also used by
 * ScreenUtil's VPN check.
 */
package club.zenvotor.yiguan.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import club.zenvotor.yiguan.AppConfig;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    /** "wifi", "mobile", "other", or "none" without a network. */
    public static String getNetworkType() {
        NetworkCapabilities capabilities = activeCapabilities();
        // With no active network, or no connectivity service, the result is "none".
        if (capabilities == null) return "none";
        // Wi-Fi is checked before cellular, so a network that reports both is labelled wifi.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "mobile";
        // Any other transport, such as ethernet or VPN alone, falls here.
        return "other";
    }

    /** What the active network can do, or null without one. */
    static NetworkCapabilities activeCapabilities() {
        ConnectivityManager manager = (ConnectivityManager) AppConfig.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        // A missing manager or no active network both give null, which callers read as no network.
        return network == null ? null : manager.getNetworkCapabilities(network);
    }
}
