/*
 * Carries a further page of comments, merged into the diary's id list.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import club.zenvotor.yiguan.data.net.model.Comment
import org.rekotlin.Action

data class MoreCommentResultAction(val diaryId: String, val data: List<Comment>) : Action {}
