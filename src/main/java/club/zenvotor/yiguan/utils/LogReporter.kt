package club.zenvotor.yiguan.utils

import android.util.Log

/**
 * Receives the messages that BugReporter keeps.
 */
interface LogReporter {
    fun log(level: Int, tag: String, msg: String)
}

/**
 * Writes each message to the system log at its level (Log.VERBOSE … Log.ASSERT).
 */
class DefaultLogReporter : LogReporter {
    override fun log(level: Int, tag: String, msg: String) {
        Log.println(level, tag, msg)
    }
}
