/*
 * Gives share code two places to run work: one background thread that runs tasks one at a time in
 * the order they were submitted, and the main thread through a Handler, at once or after a delay.
 */
package io.belvinor.android.sso.share.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object ShareExecutors {

    /**
     * A single thread, so worker tasks never overlap.
     */
    private val worker = Executors.newSingleThreadExecutor()

    /**
     * Bound to the main looper, so posting works from any thread.
     */
    private val main = Handler(Looper.getMainLooper())

    fun runOnWorker(task: () -> Unit) {
        worker.execute(task)
    }

    fun runOnMain(task: () -> Unit) {
        main.post(task)
    }

    fun runOnMainDelayed(task: () -> Unit, delayMillis: Long) {
        main.postDelayed(task, delayMillis)
    }
}
