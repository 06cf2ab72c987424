/*
 * Acts on the option picked in an audio live comment's action sheet. Any of the three violation
 * labels reports the message with that reason, the delete label withdraws it, and the ban label
 * mutes its sender; the event's lvStr identifies the message.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

import club.zenvotor.yiguan.im.AudioLiveSessionManager
import club.zenvotor.yiguan.im.events.AudioLiveCommentClickEvent
import club.zenvotor.yiguan.ui.widgets.question.GSheetDialogFragment

internal class CommentClickHandler(
  private val infoViolation: String,
  private val sexViolation: String,
  private val adViolation: String,
  private val fragment: BaseAudioLiveFragment,
  private val event: AudioLiveCommentClickEvent,
  private val deleteComment: String,
  private val banUser: String
) : (GSheetDialogFragment, String?) -> Unit {
  override fun invoke(sheet: GSheetDialogFragment, reason: String?) {
    val isViolateMajor =
      listOf(infoViolation, sexViolation, adViolation).contains(
        reason
      )
    val sessionId = fragment.sessionRecord?.id ?: ""
    // Branches are tried in order, so a violation match wins, and a null or unmatched reason does
    // nothing. With no session record the id passed on is empty.
    when {
      isViolateMajor -> {
        AudioLiveSessionManager.reportChatMessage(
          sessionId,
          reason.orEmpty(),
          event.lvStr
        )
      }
      reason == deleteComment -> {
        AudioLiveSessionManager.withdrawComment(
          sessionId,
          event.lvStr
        )
      }
      reason == banUser -> {
        AudioLiveSessionManager.adminMuteUser(
          sessionId,
          event.sender.uid
        )
      }
    }
  }

}
