package club.zenvotor.yiguan.library.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Times as the app shows them: near times by the clock, older ones with their date.
 */
object DateFormatter {

    /**
     * Today "HH:mm", yesterday "昨天 HH:mm", earlier this year "MM-dd HH:mm", other years
     * "yyyy-MM-dd HH:mm".
     */
    @JvmStatic
    fun format(date: Date): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { time = date }
        val yesterday = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        val pattern = when {
            sameDay(then, now) -> "HH:mm"
            sameDay(then, yesterday) -> "昨天 HH:mm"
            then.get(Calendar.YEAR) == now.get(Calendar.YEAR) -> "MM-dd HH:mm"
            else -> "yyyy-MM-dd HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.CHINA).format(date)
    }

    /** The current time with milliseconds, for log lines. */
    @JvmStatic
    fun currentTime(): String = SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(Date())

    /** Whether [millis] falls on today's date. */
    @JvmStatic
    fun isToday(millis: Long): Boolean =
        sameDay(Calendar.getInstance().apply { timeInMillis = millis }, Calendar.getInstance())

    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
