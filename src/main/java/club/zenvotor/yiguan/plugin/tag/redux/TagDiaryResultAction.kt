/*
 * Action holding a tag id and the Diary list for it.
 */
package club.zenvotor.yiguan.plugin.tag.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class TagDiaryResultAction(
    val tagId: String,
    val data: List<Diary>
) : Action
