/*
 * Finds the current process's name, so the app can tell whether it runs in its main process.
 */
package club.zenvotor.yiguan.library.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/** The name of the running process, and whether it is the app's main process. */
object ProcessUtil {

    fun currentProcessName(): String? {
        // From API 28 the platform gives the name directly. Older versions read it from /proc.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        return try {
            // cmdline is padded with NUL characters, so NULs, spaces and newlines are trimmed. Any
            // read failure gives null.
            java.io.File("/proc/${Process.myPid()}/cmdline").readText().trim('\u0000', ' ', '\n')
        } catch (e: Exception) {
            null
        }
    }

    fun isMainProcess(context: Context): Boolean {
        // If the name is still unknown, this looks it up among the running processes by pid.
        val name = currentProcessName() ?: (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        // An unknown name counts as the main process.
        return name == null || name == context.packageName
    }
}
