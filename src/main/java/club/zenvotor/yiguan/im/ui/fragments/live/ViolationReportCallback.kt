/*
 * Reports the live room when the reason picked in an action sheet equals one of the two violation
 * labels given at construction, and passes that reason along. Any other reason, including null, is
 * ignored.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

import club.zenvotor.yiguan.im.AudioLiveSessionManager
import club.zenvotor.yiguan.ui.widgets.question.GSheetDialogFragment

internal class ViolationReportCallback(
  private val infoViolation: String,
  private val contentViolation: String,
  private val sessionId: String
) : (GSheetDialogFragment, String?) -> Unit {

  override fun invoke(sheet: GSheetDialogFragment, reason: String?) {
    if (reason == infoViolation || reason == contentViolation) {
      AudioLiveSessionManager.reportLiveRoom(sessionId, reason)
    }
  }

}
