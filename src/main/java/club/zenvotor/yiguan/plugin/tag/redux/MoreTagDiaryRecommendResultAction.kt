/*
 * Action pairing a tag id with a list of Diary values.
 */
package club.zenvotor.yiguan.plugin.tag.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class MoreTagDiaryRecommendResultAction(
    val tagId: String,
    val data: List<Diary>
) : Action
