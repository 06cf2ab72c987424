package io.belvinor.android.sdk.watcher.http.room

import android.content.Context

/**
 * The captured requests of this process. They are kept in memory: the board shows the traffic
 * of the running app, and a new start begins with an empty list.
 */
class FloatHttpDatabase private constructor() {

    val captureDao = HttpCaptureDao()

    companion object {

        @JvmStatic
        val instance = FloatHttpDatabase()

        /**
         * Nothing to open: the captures live in memory.
         */
        @JvmStatic
        fun install(context: Context): FloatHttpDatabase = instance
    }
}
