/*
 * Action carrying only a tag id, with no filters or score.
 */
package club.zenvotor.yiguan.plugin.tag.redux

import org.rekotlin.Action

data class TagDiaryRecommendAction(
    val tagId: String
) : Action
