/*
 * Renders a session-state letter whose content is a status code, with the action that fits it.
 * Status 1 offers opening the session and 4 offers confirming it, while 2 and 3 hide the action
 * button. A successful open stores "3" as the message content and as the session status. A
 * confirmation deletes the letter, sets status 0 and opens the chat.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.TextView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.im.utils.applySchedulers

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SessionActionViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {

    private val tvCloseItem: TextView by bindView(R.id.tv_close_item)
    private val tvCloseAction: TextView by bindView(R.id.tv_chat_closed_item)
    /**
     * Captured at construction, before any bind changes the view. This lets statuses 1 and 2
     * restore the layout's text and icons on a row recycled from status 3 or 4.
     */
    private val defaultCloseText: CharSequence = tvCloseItem.text
    private val defaultCloseDrawables = tvCloseItem.compoundDrawables

    override fun bindLetterContent(item: LetterEntity) {
        val status = item.content?.toIntOrNull()
        when (status) {
            1 -> {
                showDefaultCloseItem()
                tvCloseAction.visibility = View.VISIBLE
                tvCloseAction.setOnClickListener { view ->
                    openSession(item)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
            2 -> {
                showDefaultCloseItem()
                tvCloseAction.visibility = View.GONE
            }
            3 -> {
                // Sets only the right icon and clears the rest. showDefaultCloseItem undoes this.
                tvCloseItem.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_pop_right_yellow,0)
                tvCloseItem.text = itemView.context.resources.getString(R.string.chat_closed_reopen)
                tvCloseAction.visibility = View.GONE
            }
            4 -> {
                tvCloseItem.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_pop_right_yellow,0)
                tvCloseItem.setText(R.string.chat_closed_reopen_a)
                tvCloseAction.visibility = View.VISIBLE
                tvCloseAction.setOnClickListener { view ->
                    confirmSession(item)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
            else -> {
                // Unknown or non-numeric content hides the button but leaves the close text as
                // last bound.
                tvCloseAction.visibility = View.GONE
            }
        }
    }

    /** The close item as the layout has it, in place of a recycled row's reopen text and icon. */
    private fun showDefaultCloseItem() {
        tvCloseItem.setCompoundDrawables(defaultCloseDrawables[0], defaultCloseDrawables[1], defaultCloseDrawables[2], defaultCloseDrawables[3])
        tvCloseItem.text = defaultCloseText
    }

    private fun openSession(entity: LetterEntity) {
        val call = Injection.provideAPIService().openSession(entity.sid)
        // The local update runs in doOnNext, so it happens only when the API emits. On error
        // nothing local changes.
        call.applySchedulers()
                .doOnNext { updateSessionStatus(entity.sid, entity, 3) }
                .subscribe(DefaultObserver())
    }

    private fun confirmSession(entity: LetterEntity) {
        val call = Injection.provideAPIService().openConfirm(entity.sid)
        call.applySchedulers()
                .doOnNext {
                    DbSaver.deleteLetter(entity.uniqueId)
                    entity.sid?.also {
                        // The chat opens in the callback given to setSessionStatus.
                        SessionManager.setSessionStatus(it, 0) {
                            ChatNavigator.openSession(itemView.context, it)
                        }
                    }
                }
                .subscribe(DefaultObserver())
    }

    /**
     * Stores the status as the message text, e.g. 3 becomes "3", which bindLetterContent parses
     * back. The session status is set only when sid is non-null.
     */
    private fun updateSessionStatus(sid: String?, entity: LetterEntity, status: Int) {
        DbSaver.updateMsgContent(entity.uniqueId, status.toString())
        sid?.also { SessionManager.setSessionStatus(it, status) }
    }

    override fun bindRoomMsgContent(item: RoomMsgEntity) {}
}
