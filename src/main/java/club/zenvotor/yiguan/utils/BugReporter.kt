/*
 * Forwards log lines to one shared LogReporter, but only in debug builds or for beta users.
 */
package club.zenvotor.yiguan.utils

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.im.Injection
import com.qiniu.android.storage.UploadOptions
import kotlinx.coroutines.launch

object BugReporter {

    private val reporter: LogReporter = DefaultLogReporter()
    private val uploadOptions by lazy {
        UploadOptions(
            null, null, false,
            { _, _ -> }, null
        )
    }

    @JvmStatic
    fun getReporter(): LogReporter = reporter

    fun log(level:Int, tag: String, msg: String): Unit {
        if (!AppConfig.debug() && !AppConfig.isBetaUser()) return
        // The write runs in a coroutine on the injected scope, so log returns before the reporter
        // has handled the line.
        Injection.provideCoroutineScope().launch { getReporter().log(level, tag, msg) }
    }

}
