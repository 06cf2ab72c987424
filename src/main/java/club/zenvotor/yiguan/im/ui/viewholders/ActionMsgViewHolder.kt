/*
 * Binds an action-message row by showing the message's content and subContent text and making the
 * whole row clickable. A tap picks an action from the message's arg1: it posts one of three
 * EventBus events or opens a deep link, then reports the click to Sensors analytics.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.TextView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.events.ActionMsgPrimaryEvent
import club.zenvotor.yiguan.im.events.ActionMsgSecondaryEvent
import club.zenvotor.yiguan.im.events.ShowGiftDialogEvent
import club.zenvotor.yiguan.utils.DeepLinker

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus

open class ActionMsgViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {

    fun bindContent(item: RoomMsgEntity) {
        itemView.findViewById<TextView>(R.id.tvContent).text = item.content
        itemView.findViewById<TextView>(R.id.tvGo).text = item.subContent
        // Setting a new listener replaces the old one, so a recycled row acts on the item from its
        // latest bindContent call.
        itemView.setOnClickListener {
            onItemClick(item, this, it)
        }
    }

    /**
     * Values of arg1 other than 0, 1, 2 and 4 post nothing, but the click is still tracked below.
     */
    private fun onItemClick(item: RoomMsgEntity, holder: ActionMsgViewHolder, view: View) {
        // arg1 selects the action triggered by tapping the message
        when (item.arg1) {
            1 -> EventBus.getDefault().post(ActionMsgPrimaryEvent())
            0 -> EventBus.getDefault().post(ShowGiftDialogEvent())
            2 -> EventBus.getDefault().post(ActionMsgSecondaryEvent())
            // A null extra is passed as an empty string instead of skipping the deep link call.
            4 -> DeepLinker.openDeepLinkFromView(holder.itemView, item.extra.orEmpty())
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
