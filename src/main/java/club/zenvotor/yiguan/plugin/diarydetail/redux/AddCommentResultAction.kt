/*
 * Action pairing a diary id with a single Comment object.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import club.zenvotor.yiguan.data.net.model.Comment
import org.rekotlin.Action

data class AddCommentResultAction(val diaryId:String, val comment: Comment): Action
