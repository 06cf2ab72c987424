/*
 * Action carrying a tag id, optional gender and age filter sets, and a score string.
 */
package club.zenvotor.yiguan.plugin.tag.redux

import org.rekotlin.Action

data class MoreTagDiaryAction(
    val tagId: String,
    val selectGender: MutableSet<Int>?,
    val selectAge: MutableSet<String>?,
    val score: String
) : Action
