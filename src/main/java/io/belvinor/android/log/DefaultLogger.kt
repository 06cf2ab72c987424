/*
 * Logs to logcat at the given priority, putting any throwable's stack trace on a new line.
 */
package io.belvinor.android.log

import android.util.Log

/**
 * Writes to logcat.
 */
object DefaultLogger {

    fun log(priority: Int, tag: String, message: String, t: Throwable? = null) {
        Log.println(priority, tag, if (t == null) message else message + '\n' + Log.getStackTraceString(t))
    }
}
