/*
 * Turns a target timestamp into a countdown text that refreshes once per second while observed.
 * execute stores the timestamp and restarts an Rx interval whose ticks, delivered on the main
 * thread, go to format. onInactive disposes the timer, and onActive calls execute again with the
 * stored timestamp, so the countdown resumes where the clock now is. When the remaining time
 * reaches zero, format clears the text and forgets the timestamp, so a later reactivation shows an
 * empty string.
 */
package club.zenvotor.yiguan.plugin.session.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.utils.toMillis
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PoisonCountdownLiveData : LiveData<String>() {

    private var timerTask: Disposable? = null
    private var lastTimestamp: Long? = null

    /**
     * 执行定时器，格式化输出时间
     */
    fun execute(timestamp: Long?) {
        // The interval emits its first tick after one second, so the text for a new timestamp
        // appears only then.
        lastTimestamp = timestamp
        // 停止定时器
        timerTask?.dispose()
        if (timestamp == null) {
            value = ""
            return
        }
        // 定时器，每秒刷新一次倒计时
        timerTask = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe({
                // 格式化输出
                format((timestamp.toMillis() - System.currentTimeMillis()) / 1000)
            }, {
                // 打印异常
                it.printStackTrace()
            })
    }

    /**
     * 数据分发时
     */
    override fun onActive() {
        super.onActive()
        execute(lastTimestamp)
    }

    /**
     * 数据不再分发时
     */
    override fun onInactive() {
        super.onInactive()
        timerTask?.dispose()
    }

    /**
     * 格式化输出
     */
    private fun format(time: Long) {
        // Disposing here stops the interval once the time is up; without it the ticks would keep
        // clearing the value.
        if (time <= 0) {
            timerTask?.dispose()
            value = ""
            lastTimestamp = null
            return
        }
        val min: Long = 60
        val hour = 3600
        value = when {
            time < min -> wrap(time)
            // For example, 3725 seconds gives 01:02:05, 125 gives 02:05 and 45 gives 45.
            time < hour -> wrap(time / min) + ":" + wrap(time % min)
            else -> wrap(time / hour) + ":" + wrap(time % hour / min) + ":" + wrap(time % min)
        }
    }

    /**
     * 不足两位时补0
     */
    private fun wrap(num: Long): String {
        // Negative numbers cannot reach here because format returns early for time at or below
        // zero.
        return if (num < 10) "0$num" else "$num"
    }
}
