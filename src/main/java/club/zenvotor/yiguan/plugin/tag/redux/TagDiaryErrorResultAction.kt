/*
 * Action carrying only a tag id, with no diaries or error details.
 */
package club.zenvotor.yiguan.plugin.tag.redux

import org.rekotlin.Action

data class TagDiaryErrorResultAction(
    val tagId: String
) : Action
