// Stand-in for the unpublished adbright common library (LogUtil), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.util.Log;

/** The flag of each call marks a debug-only message, printed only in DEBUG_MODE. */
public final class LogUtil {
    private static final String TAG = "AdSdk";
    public static boolean DEBUG_MODE = false;

    private LogUtil() {
    }

    private static void write(int level, String tag, String msg, boolean debugOnly) {
        if (debugOnly && !DEBUG_MODE) {
            return;
        }
        Log.println(level, tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(msg));
    }

    public static void setDebug(String tag, boolean debug) {
        DEBUG_MODE = debug;
        write(Log.INFO, tag, "debug " + debug, false);
    }

    public static void i(String msg, boolean debugOnly) { write(Log.INFO, TAG, msg, debugOnly); }
    public static void i(String tag, String msg, boolean debugOnly) { write(Log.INFO, tag, msg, debugOnly); }
    public static void info(String msg, boolean debugOnly) { write(Log.INFO, TAG, msg, debugOnly); }
    public static void info(String tag, String msg, boolean debugOnly) { write(Log.INFO, tag, msg, debugOnly); }
    public static void logInfo(String msg, boolean debugOnly) { write(Log.INFO, TAG, msg, debugOnly); }
    public static void logInfo(String tag, String msg, boolean debugOnly) { write(Log.INFO, tag, msg, debugOnly); }
    public static void log(String msg, boolean debugOnly) { write(Log.INFO, TAG, msg, debugOnly); }
    public static void log(String tag, String msg, boolean debugOnly) { write(Log.INFO, tag, msg, debugOnly); }
    public static void logTagged(String tag, String msg, boolean debugOnly) { write(Log.INFO, tag, msg, debugOnly); }
    public static void logWithTag(String tag, String msg, boolean debugOnly) { write(Log.INFO, tag, msg, debugOnly); }
    public static void print(String tag, String msg, boolean debugOnly) { write(Log.INFO, tag, msg, debugOnly); }
    public static void debug(String msg, boolean debugOnly) { write(Log.DEBUG, TAG, msg, debugOnly); }
    public static void debug(String tag, String msg, boolean debugOnly) { write(Log.DEBUG, tag, msg, debugOnly); }
    public static void debugWithTag(String tag, String msg, boolean debugOnly) { write(Log.DEBUG, tag, msg, debugOnly); }
    public static void verbose(String msg, boolean debugOnly) { write(Log.VERBOSE, TAG, msg, debugOnly); }
    public static void warn(String msg, boolean debugOnly) { write(Log.WARN, TAG, msg, debugOnly); }
    public static void warn(String tag, String msg, boolean debugOnly) { write(Log.WARN, tag, msg, debugOnly); }
    public static void logWarn(String tag, String msg, boolean debugOnly) { write(Log.WARN, tag, msg, debugOnly); }
    public static void error(String msg, boolean debugOnly) { write(Log.ERROR, TAG, msg, debugOnly); }
    public static void error(String tag, String msg, boolean debugOnly) { write(Log.ERROR, tag, msg, debugOnly); }
    public static void logError(String msg, boolean debugOnly) { write(Log.ERROR, TAG, msg, debugOnly); }
}
