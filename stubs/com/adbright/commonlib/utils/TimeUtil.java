// Stand-in for the unpublished adbright common library (TimeUtil), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


public final class TimeUtil {
    private TimeUtil() {
    }

    /** Whether the expiry time has passed at the given time (both in ms). */
    public static boolean isExpired(long expiryTime, long now) {
        return now > expiryTime;
    }
}
