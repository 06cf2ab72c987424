/*
 * Picks one session fragment by the intent's extra_type and places it in a container built in
 * code. The whole extras bundle becomes the fragment's arguments, so each fragment reads the same
 * keys the caller set. start is the entry point and sets this class on the caller's intent.
 */
package club.zenvotor.yiguan.im.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.ui.fragments.C2CChatFragment
import club.zenvotor.yiguan.im.ui.fragments.SessionMsgFragment
import club.zenvotor.yiguan.im.ui.fragments.group.GroupChatFragment
import club.zenvotor.yiguan.im.ui.fragments.group.WatchGroupFragment
import club.zenvotor.yiguan.im.ui.fragments.live.AudienceAudioLiveFragment
import club.zenvotor.yiguan.im.ui.fragments.live.HostAudioLiveFragment
import club.zenvotor.yiguan.im.ui.fragments.room.WatchRoomFragment

/**
 * Host of the IM screens: shows the session screen that its extras name (extra_type,
 * extra_session_record, extra_name…): the one-to-one chat for type 0, a live room (5) as its host or a
 * listener, else the message list.
 */
class IMActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.im_container })
        // On recreation the fragment manager restores the fragment itself; adding one again would
        // stack a second screen.
        if (savedInstanceState == null) {
            val screen: Fragment = when (intent.getIntExtra("extra_type", -1)) {
                0 -> C2CChatFragment()
                1 -> if (intent.getIntExtra("extra_room_action", -1) == 2) WatchGroupFragment() else GroupChatFragment()
                3 -> WatchRoomFragment()
                // Type 5 opens the host screen when the session's other party is the signed-in
                // user, and the audience screen otherwise; a missing or unknown type (-1) falls
                // through to the message list.
                5 -> if (intent.getParcelableExtra<SessionRecord>("extra_session_record")?.other?.uid == AppConfig.currentUser()?.id)
                    HostAudioLiveFragment() else AudienceAudioLiveFragment()
                else -> SessionMsgFragment()
            }
            screen.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.im_container, screen).commit()
        }
    }

    companion object {
        fun start(context: Context, intent: Intent) {
            // Starting from a context that is not an Activity, such as the application, needs a
            // new task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent.setClass(context, IMActivity::class.java))
        }
    }
}
