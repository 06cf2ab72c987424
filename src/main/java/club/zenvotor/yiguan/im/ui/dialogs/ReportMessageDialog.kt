/*
 * Builds an alert dialog with a free-text reason field; its send button posts a report of the set
 * message to the group or chat-room endpoint on an IO thread and shows a toast on the main thread
 * when it succeeds. The caller sets roomId, entity (directly or through setMessage) and desc
 * before showing it. desc is read only when the dialog is built.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.util.ToastUtils

/**
 * Reports a message of a group or chat room ([entity], in the room [roomId]) with the reason the
 * user writes; [desc] tells where the message is from.
 */
class ReportMessageDialog : DialogFragment() {
    /**
     * When null, the message's own sid is used as the room id.
     */
    var roomId: String? = null
    var entity: RoomMsgEntity? = null
    var desc: String = ""

    fun setMessage(entity: RoomMsgEntity) {
        this.entity = entity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The id lets the framework save and restore the typed reason along with the dialog's
        // views.
        val reason = EditText(requireContext()).apply { id = R.id.reportReason }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.report_message_title)
            .setMessage(desc)
            .setView(reason)
            .setPositiveButton(R.string.report_message_send) { _, _ -> report(reason.text.toString()) }
            .create()
    }

    private fun report(reason: String) {
        // With no message set, the send button does nothing.
        val message = entity ?: return
        val id = roomId ?: message.sid
        val api = Injection.provideAPIService()
        // sessionType 1 picks the group report call and any other value picks the chat-room one.
        // Both get the sender's uid and the message's lvStr.
        val request = if (message.sessionType == 1) api.reportGroupMessage(id, reason, message.sender.uid, message.lvStr)
            else api.reportChatRoomMessage(id, reason, message.sender.uid, message.lvStr)
        request.subscribeOnIO()
            .observeOnMain()
            .compose(ResponseTransformer())
            .subscribe(object : DefaultObserver<Any>() {
                override fun onNext(t: Any) {
                    // Only success gets a toast here; errors are left to DefaultObserver.
                    ToastUtils.show("举报成功")
                }
            })
    }
}
