package club.zenvotor.yiguan.plugin.self.redux

import org.rekotlin.Action

/**
 * Both mid and score are plain Strings, and neither is validated here.
 */
data class MoreSelfDiaryByMoodAction(val mid: String, val score: String) : Action
