/*
 * Redux action delivering an additional list of Diary entries for realId.
 */
package club.zenvotor.yiguan.plugin.real.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class MoreRealDiaryResultAction(val realId: String, val diaries: List<Diary>) : Action
