/*
 * Action naming just a tag id; it carries no error payload.
 */
package club.zenvotor.yiguan.plugin.tag.redux

import org.rekotlin.Action

data class TagDiaryRecommendErrorResultAction(
    val tagId: String
) : Action
