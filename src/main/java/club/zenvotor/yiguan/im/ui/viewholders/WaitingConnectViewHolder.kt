/*
 * Binds one row in the list of users waiting to connect: nickname, avatar and an answer button.
 * Tapping the avatar posts a UserAvatarClickEvent. Tapping answer posts a LiveAcceptConnectEvent
 * with the user's uid, avatar, gender, nickname, channelUid and connectId, but only while
 * LiveConnectManager is not already connecting. Both clicks post on the default EventBus and are
 * then reported to the analytics helper.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.LiveWaitingConnect
import club.zenvotor.yiguan.im.LiveConnectManager
import club.zenvotor.yiguan.im.events.LiveAcceptConnectEvent
import club.zenvotor.yiguan.im.events.UserAvatarClickEvent
import club.zenvotor.yiguan.ui.widgets.AvatarView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer
import org.greenrobot.eventbus.EventBus

class WaitingConnectViewHolder(
    override val containerView: View,
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(data: LiveWaitingConnect) {
        containerView.findViewById<TextView>(R.id.tvNickName).text = data.nickname

        containerView.findViewById<AvatarView>(R.id.avatar)
            .bind(data.avatar?.displayUrl, data.gender, data.nickname)
        containerView.findViewById<AvatarView>(R.id.avatar).setOnClickListener {
            EventBus.getDefault()
                .post(
                    UserAvatarClickEvent(data.uid, data.nickname, data.gender, data.avatar, data.isReal)
                )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Visibility reflects the connect status only at bind time; it is not refreshed when the
        // status changes.
        containerView.findViewById<TextView>(R.id.tvAnswerCall).visibility =
            if (!LiveConnectManager.connectStatus.isConnecting()) View.VISIBLE else View.GONE

        containerView.findViewById<TextView>(R.id.tvAnswerCall).setOnClickListener {
            // The status is checked again at tap time, because the button may still be visible
            // from an older bind while a connection is now in progress.
            if (!LiveConnectManager.connectStatus.isConnecting()) {
                EventBus.getDefault()
                    .post(
                        LiveAcceptConnectEvent(data.uid, data.avatar, data.gender, data.nickname,
                            data.channelUid, data.connectId)
                    )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
