/*
 * Handles uncaught exceptions: when a SQLite database is corrupt, it deletes the current user's
 * database file. It then prints the stack trace, passes the exception to thirdHandler and kills
 * its own process. GApplication installs it and supplies both handlers.
 */
package club.zenvotor.yiguan

import android.database.sqlite.SQLiteDatabaseCorruptException
import android.os.Process
import club.zenvotor.yiguan.im.db.GDatabase
import io.belvinor.android.looker.Looker
import kotlin.system.exitProcess

class CrashHandler(
        private val systemCrashHandler: Thread.UncaughtExceptionHandler,
        private val thirdHandler: Thread.UncaughtExceptionHandler,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Only the corrupt-database case gets special handling. With no current user or a null id,
        // nothing is deleted. The file name is derived from the user id, so only that user's
        // database is removed.
        if (e is SQLiteDatabaseCorruptException) {
            AppConfig.currentUser()?.id?.let {
                val result = AppConfig.getAppContext().deleteDatabase(GDatabase.getDbName(it))
                Looker.log("manually delete db: $it, result: $result")
            }
        }
        e.printStackTrace()
        // 交给下一个处理器后杀死本进程
        invokeAndExit {
            thirdHandler.uncaughtException(t, e)
        }
    }

    /**
     * killProcess followed by exitProcess(10) ends the process even when the next handler returns
     * without doing so. Both run only after block returns normally.
     */
    private fun invokeAndExit(block: () -> Unit) {
        block.invoke()
        Process.killProcess(Process.myPid())
        exitProcess(10)
    }

}
