/*
 * Pairs an embedded sender with the text of one audio-live comment.
 */
package club.zenvotor.yiguan.ui.widgets.question

import club.zenvotor.yiguan.im.db.entity.EmbeddedSender

data class AudioLiveComment(val sender: EmbeddedSender, val comment: String)
