/*
 * Action carrying a tag id and a score string, with no filter sets.
 */
package club.zenvotor.yiguan.plugin.tag.redux

import org.rekotlin.Action

data class MoreTagDiaryRecommendAction(
    val tagId: String,
    val score: String
) : Action
