/*
 * Draws the room's members as a horizontal row of text views, one for each member. The row is
 * rebuilt whenever the activity-scoped RoomSessionViewModel publishes a new list. Volume events,
 * received only between onStart and onStop, redraw the cached members list with loud channel uids
 * marked. A new member list clears every mark until the next volume event arrives.
 */
package club.zenvotor.yiguan.im.ui.fragments.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.events.ChannelVolumeEvent
import club.zenvotor.yiguan.im.services.RoomUserInfo
import club.zenvotor.yiguan.im.ui.viewmodels.RoomSessionViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The members of the room above its messages, by nickname; those speaking in a voice room are marked. */
class RoomMemberHeaderFragment : Fragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance.
     */
    private val roomViewModel by lazy {
        ViewModelProviders.of(requireActivity(), Injection.provideViewModelFactory(requireContext()))
            .get(RoomSessionViewModel::class.java)
    }

    /**
     * This list stays empty until the first LiveData value, so an earlier volume event draws an
     * empty row.
     */
    private var members: List<RoomUserInfo> = emptyList()

    /**
     * show() depends on this view being a LinearLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.HORIZONTAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        roomViewModel.roomMembers.observe(viewLifecycleOwner, Observer { show(it, emptySet()) })
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun show(list: List<RoomUserInfo>, speaking: Set<Int>) {
        // The list is stored before the view check, so it is kept even when no view exists yet.
        members = list
        val row = view as? LinearLayout ?: return
        row.removeAllViews()
        list.forEach { member ->
            row.addView(TextView(row.context).apply {
                text = if (member.channelUid in speaking) "${member.nickname} ♪" else member.nickname
                setPadding(16, 8, 16, 8)
            })
        }
    }

    /** The channel users louder than the low threshold are speaking. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeUserVolume(event: ChannelVolumeEvent) {
        // Each event replaces the whole speaking set. Volume 65 marks a user and 64 does not, and
        // a user missing from the latest event loses the mark.
        show(members, event.info.filter { it.second.volume > 64 }.map { it.first }.toSet())
    }

    companion object {
        /**
         * The bundle, which may be null, becomes the fragment's arguments.
         */
        fun newInstance(arguments: Bundle?): Fragment = RoomMemberHeaderFragment().apply { this.arguments = arguments }
    }
}
