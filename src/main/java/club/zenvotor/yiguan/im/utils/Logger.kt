/*
 * Writes each message to logcat at the chosen priority and, when saving to file, queues a
 * timestamped copy on a background thread.
 */
package club.zenvotor.yiguan.im.utils

import android.util.Log
import club.zenvotor.yiguan.AppConfig
import java.io.File
import java.util.concurrent.Executors

/**
 * Tagged logger; a disabled one drops everything, and saveToFile also appends each line to
 * logs/<tag>.log in the app's files folder.
 */
class Logger(private val tag: String, private val enable: Boolean = true, private val saveToFile: Boolean = false) {

    fun i(message: String) = log(Log.INFO, message)

    fun info(message: String) = log(Log.INFO, message)

    fun w(message: String) = log(Log.WARN, message)

    fun e(message: String) = log(Log.ERROR, message)

    private fun log(priority: Int, message: String) {
        if (!enable) return
        Log.println(priority, tag, message)
        if (saveToFile) {
            // The timestamp is epoch milliseconds taken when the message is logged, before the
            // line is queued.
            val line = "${System.currentTimeMillis()} $message\n"
            fileWriter.execute {
                // A failed write is swallowed, so an error on the writer thread never reaches the
                // caller.
                runCatching {
                    val dir = File(AppConfig.getAppContext().filesDir, "logs").apply { mkdirs() }
                    File(dir, "$tag.log").appendText(line)
                }
            }
        }
    }

    /**
     * One single-thread executor is shared by all loggers, so appended lines are written in the
     * order they were logged.
     */
    private companion object {
        val fileWriter = Executors.newSingleThreadExecutor()
    }
}
