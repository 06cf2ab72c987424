package club.zenvotor.yiguan.library.util

/** Durations in milliseconds shown as minutes and seconds ("03:07"), with hours in front from one hour on. */
object DurationFormatter {
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }

    fun format(millis: Long): String = formatDuration(millis)
}
