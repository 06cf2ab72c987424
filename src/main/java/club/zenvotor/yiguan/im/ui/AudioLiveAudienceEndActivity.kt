/*
 * Builds the end screen for a listener entirely in code from the Host parcelled into extra_host,
 * as a vertical, centred column of text rows; following is dispatched to RealStore as a
 * RealFollowAction.
 */
package club.zenvotor.yiguan.im.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import club.zenvotor.yiguan.data.net.model.Host
import club.zenvotor.yiguan.plugin.real.RealStore
import club.zenvotor.yiguan.plugin.real.redux.RealFollowAction
import club.zenvotor.yiguan.utils.DisplayUtils

/** What a listener sees when a live has ended: the host, with a follow button while not followed. */
class AudioLiveAudienceEndActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to a default Host, so the screen still opens.
        val host = intent.getParcelableExtra<Host>("extra_host") ?: Host()
        val padding = DisplayUtils.dp2px(16)
        fun text(value: String) = TextView(this).apply {
            text = value
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(text("直播已结束"))
            addView(text(host.nickname))
            // The follow row exists only while the host is not yet followed; a tap dispatches the
            // follow for host.uid and hides the row itself, since visibility here belongs to the
            // row.
            if (!host.isFollowed) addView(text("关注主播").apply {
                setOnClickListener {
                    RealStore.dispatch(RealFollowAction(host.uid))
                    visibility = View.GONE
                }
            })
        })
    }

    companion object {
        /**
         * Packs the host, cover URL and room id as extras; onCreate here reads only extra_host.
         */
        fun navigateTo(activity: Activity, host: Host, coverUrl: String, roomId: String) {
            activity.startActivity(Intent(activity, AudioLiveAudienceEndActivity::class.java)
                .putExtra("extra_host", host).putExtra("extra_cover", coverUrl).putExtra("extra_room_id", roomId))
        }
    }
}
