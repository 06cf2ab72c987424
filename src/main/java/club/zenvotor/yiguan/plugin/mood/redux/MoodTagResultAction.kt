/*
 * Rekotlin action pairing the String mid with a list of Tag.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import club.zenvotor.yiguan.data.net.model.Tag
import org.rekotlin.Action

data class MoodTagResultAction(val mid: String, val tags: List<Tag>) : Action
