// Stand-in for the unpublished adbright common library (StringUtil), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
