package club.zenvotor.yiguan.plugin.tag.redux

import org.rekotlin.Action

/**
 * This is the only action here keyed by tid rather than tagId.
 */
data class TagDetailAction(
    val tid: String
) : Action
