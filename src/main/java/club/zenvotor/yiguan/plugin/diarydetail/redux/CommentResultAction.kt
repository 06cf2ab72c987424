/*
 * Action pairing a diary id with a list of Comment objects.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import club.zenvotor.yiguan.data.net.model.Comment
import org.rekotlin.Action

data class CommentResultAction(val diaryId: String, val data:List<Comment>): Action
