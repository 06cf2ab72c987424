package club.zenvotor.yiguan.plugin.tag.redux

import club.zenvotor.yiguan.data.net.model.Tag
import org.rekotlin.Action

/**
 * This is the only action here keyed by tid rather than tagId.
 */
data class TagDetailAction(
    val tid: String
) : Action

/** A tag's details, with its announced diary. */
data class TagAnnouncedAction(val tag: Tag) : Action
