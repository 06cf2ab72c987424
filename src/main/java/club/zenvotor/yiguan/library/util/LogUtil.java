package club.zenvotor.yiguan.library.util;

import android.util.Log;

/**
 * The app's static log helpers over android.util.Log; a call without a tag logs under "yiguan".
 */
public final class LogUtil {
    private static final String TAG = "yiguan";

    private LogUtil() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
