/*
 * Action carrying a tag id with nullable gender and age filter sets.
 */
package club.zenvotor.yiguan.plugin.tag.redux

import org.rekotlin.Action

data class TagDiaryAction(
    val tagId: String,
    val selectGender: MutableSet<Int>?,
    val selectAge: MutableSet<String>?
) : Action
