/*
 * Singleton debug module that saves console entries to a Room database, highlights text by a
 * configured pattern and posts console notifications. configure replaces the pattern, the color
 * and a flag that gates postNotification. The board cell and the notification helper are each
 * built lazily on first use and then reused.
 */
package io.belvinor.android.sdk.console

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import io.belvinor.android.sdk.console.room.FloatConsoleDatabase
import io.belvinor.android.sdk.console.ui.DebugConsoleQueryFragment
import io.belvinor.android.sdk.console.ui.FloatBoardConsoleCell
import io.belvinor.android.sdk.watcher.core.Watcher
import io.belvinor.android.sdk.watcher.core.notification.DebugNotificationHelper
import io.belvinor.android.sdk.watcher.core.view.DebugModule
import io.belvinor.android.sdk.watcher.core.view.DebugModuleView
import java.util.regex.Pattern

object FloatConsole: DebugModule {
    private val DEFAULT_HIGHLIGHT_COLOR = Color.parseColor("#4ce4583e")

    private var highlightColor: Int = DEFAULT_HIGHLIGHT_COLOR

    private var highlightEnabled: Boolean = true

    /**
     * Null until configure runs, and while it is null highlight returns the text without any span.
     */
    private var highlightPattern: Pattern? = null

    private val cellLazy = lazy {
        FloatBoardConsoleCell()
    }

    private fun resolveCell() = cellLazy.value

    private val notifyLazy = lazy {
        DebugNotificationHelper(Watcher.appContext, DebugConsoleQueryFragment::class.java).apply {
            tags = "event" to "事件"
            notificationId = 233001
        }
    }

    private fun resolveNotifyHelper() = notifyLazy.value

    override val view: DebugModuleView get() = getConsoleCell()

    @JvmStatic
    fun configure(highlightPattern: Pattern, highLightColor: Int, highLightEnabled: Boolean): FloatConsole = FloatConsole.apply {
        this.highlightPattern = highlightPattern
        this.highlightColor = highLightColor
        this.highlightEnabled = highLightEnabled
    }

    @JvmStatic
    fun saveData(consoleData: ConsoleData) {
        FloatConsoleDatabase.get().floatConsoleDao().insert(consoleData)
    }

    /**
     * Marks only the first pattern match, at the first index where its matched text occurs in raw;
     * for pattern "err" on "an err, err" the span covers indices 3 to 6.
     */
    fun highlight(raw: String): SpannableString = try {
        SpannableString(raw).also { ss ->
            highlightPattern?.let { p ->
                p.matcher(raw).apply {
                    if (find()) {
                        val bcs = BackgroundColorSpan(highlightColor)
                        val keyStr = group()
                        val keyIndex = raw.indexOf(keyStr)
                        ss.setSpan(bcs, keyIndex, keyIndex + keyStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    } catch (e: Throwable) {
        SpannableString(raw)
    }

    fun getConsoleCell() = resolveCell()

    override fun clearData() {
        FloatConsoleDatabase.get().floatConsoleDao().clear()
    }

    fun postNotification(data: ConsoleData) {
        // Posting is skipped when configure turned highlighting off; otherwise the helper runs on
        // the Watcher handler's thread.
        if (!highlightEnabled) return
        Watcher.handler.post {
            resolveNotifyHelper().post(data)
        }
    }
}
