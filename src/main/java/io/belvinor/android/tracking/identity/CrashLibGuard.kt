/*
 * Detects crashes whose stack trace touches the mdid library and stores a marker so later launches
 * can skip that library. install must run first. After that, every uncaught exception is checked
 * and then passed on to the handler that was set before.
 */
package io.belvinor.android.tracking.identity

internal object CrashLibGuard : Thread.UncaughtExceptionHandler {

  private var previousHandler: Thread.UncaughtExceptionHandler? = null

  fun install() {
    previousHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler(this)
  }

  override fun uncaughtException(thread: Thread, throwable: Throwable) {
    checkMdidCrash(throwable)
    previousHandler?.uncaughtException(thread, throwable)
  }

  private fun checkMdidCrash(throwable: Throwable) {
    throwable.stackTrace?.any {
      it.className.contains("com.bun.miitmdid")
    }?.let { isMdidCrash ->
      if (isMdidCrash) {
        IdentityStore.setLastCrashLibVersion("2.3.1")
      }
    }
  }

  fun isLastCrashLibVersionBad(): Boolean {
    return IdentityStore.getLastCrashLibVersion() == "2.3.1"
  }
}
