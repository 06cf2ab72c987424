/*
 * Every 500 ms on the main thread, reads this app process's Dalvik private dirty memory and shows
 * it in megabytes. The process entry is found once by matching the package name in the running
 * process list, then cached, so later ticks query only its pid. stop disposes the interval
 * subscription that start creates.
 */
package io.belvinor.android.sdk.watcher.core.monitor

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.widget.TextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

internal class MemoryMonitor(
  private val memoryView: TextView
) {
  private var disposable: Disposable? = null
  private var cachedProcessInfo: RunningAppProcessInfo? = null
  private val context = memoryView.context
  private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
  private val packageName = context.packageName
  /**
   * Two decimals with a literal suffix, for example 12.5 becomes "12.50 MB".
   */
  private val formatter = DecimalFormat("#0.00' MB'")

  fun start() {
    // An initial delay of 0 gives the first reading at once, and main-thread emission lets
    // doOnNext set the text directly.
    disposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      .doOnNext { memoryView.text = formatter.format(readMemoryMb()) }
      .subscribe()
  }

  fun stop() {
    disposable?.dispose()
  }

  private fun readMemoryMb(): Double {
    cachedProcessInfo?.also {
      // The value is in kB, and the Double division gives MB, for example 2048 kB becomes 2.00.
      return getPrivateDirtyKb(it) / 1024
    }

    // -1.0 means no reading, which the formatter shows as "-1.00 MB".
    val processInfos = activityManager.runningAppProcesses ?: return -1.0

    processInfos.forEach {
      val processName = it.processName

      val memoryKb = getPrivateDirtyKb(it)

      if (processName == packageName) {
        cachedProcessInfo = it
        return@readMemoryMb memoryKb / 1024
      }
    }

    return -1.0
  }

  private fun getPrivateDirtyKb(info: RunningAppProcessInfo): Double {
    val pids = intArrayOf(info.pid)
    val memoryInfos = activityManager.getProcessMemoryInfo(pids)
    return memoryInfos[0].dalvikPrivateDirty.toDouble()
  }
}
