// Stand-in for the unpublished adbright common library (SystemUtil), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.os.Build;

public final class SystemUtil {
    private SystemUtil() {
    }

    /** The build id of the system. */
    public static String getSystemId() {
        return Build.ID;
    }
}
