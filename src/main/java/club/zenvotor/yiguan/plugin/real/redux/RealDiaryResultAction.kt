/*
 * Redux action delivering the list of Diary entries loaded for realId.
 */
package club.zenvotor.yiguan.plugin.real.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class RealDiaryResultAction(val realId: String, val list: List<Diary>) : Action
