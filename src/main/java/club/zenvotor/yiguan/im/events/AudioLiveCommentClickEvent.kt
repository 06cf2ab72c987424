/*
 * Bundles a clicked comment's sender, its text and the lvStr string into one value, compared field
 * by field.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.im.db.entity.EmbeddedSender

data class AudioLiveCommentClickEvent(
    val sender: EmbeddedSender,
    val comment: String,
    val lvStr :String
)
