/*
 * Logging wrapper that writes every message at debug, info, warn or error level under one shared
 * tag.
 */
package io.belvinor.android.push.core

import android.util.Log

internal object PushLog {
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun w(msg: String) {
        Log.w(TAG, msg)
    }

    fun e(msg: String = "", e: Throwable? = null) {
        Log.e(TAG, msg, e)
    }

    private const val TAG = "ifpush"
}
