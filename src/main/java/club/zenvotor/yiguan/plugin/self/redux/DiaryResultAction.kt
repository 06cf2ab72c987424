/*
 * Rekotlin action carrying diaries; as a plain class it compares by identity.
 */
package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

class DiaryResultAction(val diaries: List<Diary>) : Action
