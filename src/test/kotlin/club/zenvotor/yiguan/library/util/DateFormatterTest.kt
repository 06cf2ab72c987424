/*
 * Checks DateFormatter.format against the real clock. A time today gives the bare "HH:mm" clock,
 * and yesterday gives "昨天 " plus the clock. A date long ago gives "yyyy-MM-dd HH:mm", and isToday
 * is false for it.
 */
package club.zenvotor.yiguan.library.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class DateFormatterTest {
    /**
     * Formats hours and minutes with a 24-hour clock.
     */
    private fun clock(c: Calendar) = SimpleDateFormat("HH:mm", Locale.CHINA).format(c.time)

    @Test
    fun nearTimesShowTheClockOlderOnesTheirDate() {
        val today = Calendar.getInstance()
        assertEquals(clock(today), DateFormatter.format(today.time))

        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        assertEquals("昨天 ${clock(yesterday)}", DateFormatter.format(yesterday.time))

        // set leaves seconds and milliseconds from now, which the minute-level output ignores:
        // 2001-03-04 05:06.
        val longAgo = Calendar.getInstance().apply { set(2001, Calendar.MARCH, 4, 5, 6) }
        assertEquals("2001-03-04 05:06", DateFormatter.format(longAgo.time))
        assertEquals(false, DateFormatter.isToday(longAgo.timeInMillis))
    }
}
