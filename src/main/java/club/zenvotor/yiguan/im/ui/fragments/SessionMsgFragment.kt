package club.zenvotor.yiguan.im.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.events.LeaveRoomEvent
import club.zenvotor.yiguan.im.events.MessageListTouchEvent
import club.zenvotor.yiguan.im.events.ScrollEvent
import club.zenvotor.yiguan.im.models.OwnerInfo
import club.zenvotor.yiguan.im.ui.IMActivity
import club.zenvotor.yiguan.im.ui.adapters.AudioLiveAdapter
import club.zenvotor.yiguan.im.ui.adapters.LetterAdapter
import club.zenvotor.yiguan.im.ui.adapters.RoomAdapter
import club.zenvotor.yiguan.im.ui.viewmodels.RoomSessionViewModel
import club.zenvotor.yiguan.im.ui.viewmodels.SessionMsgViewModel
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.utils.setFragmentArgument

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SessionMsgFragment : Fragment() {

    private val logger = Logger("session_msg_fragment")
    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)
    /**
     * The default of -1 matches no branch below, so no adapter is set, no data observer is
     * registered and no list is shown.
     */
    private val sessionType by lazy { arguments?.getInt("extra_type") ?: -1 }
    private val sessionRecord by lazy { arguments?.getParcelable<SessionRecord>("extra_session_record") }
    private val roomAction by lazy { arguments?.getInt("extra_room_action") ?: -1 }
    private val inputName by lazy { arguments?.getString("extra_name") }
    private val isRandomCard by lazy { arguments?.getBoolean("extra_random_card") ?: false }
    private val viewModelFactory by lazy { Injection.provideViewModelFactory(requireContext()) }
    private val sessionViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(SessionMsgViewModel::class.java)
    }
    private val roomViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(RoomSessionViewModel::class.java)
    }

    // Keeps the list pinned to the newest message while the user is near the bottom
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // The layout is reversed, so position 0 is the newest message at the bottom. Inserts
            // anywhere else are older history and must not move the view.
            if (positionStart != 0) {
                return
            }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            // A first visible position of 5 or less counts as the user being near the bottom.
            // Further up, the list stays where the user left it.
            if (firstVisible <= 5) {
                // A zero-count insert scrolls smoothly; any real insert jumps straight to the
                // bottom.
                if (itemCount == 0) {
                    recyclerView.smoothScrollToPosition(0)
                } else {
                    recyclerView.scrollToPosition(0)
                }
            }
        }

    }

    // Cleanup actions run when the view is destroyed
    private val pendingRunnables = mutableListOf<Runnable>()

    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop. Scroll or leave events posted while
        // stopped are missed.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_session_msg, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Drops any leftover cleanup before this view's setup adds its own release actions.
        pendingRunnables.clear()
        // The layout is reversed and stacked from the end, so item 0 sits at the bottom and a
        // short list rests against the bottom edge.
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        linearLayoutManager.stackFromEnd = true
        recyclerView.layoutManager = linearLayoutManager
        when (sessionType) {
            0 -> setupC2CAdapter()
            1 -> setupGroupAdapter()
            3 -> setupChatRoomAdapter()
            5 -> setupAudioLiveAdapter()
        }

        recyclerView.setOnTouchListener { _, _ ->
            EventBus.getDefault().post(MessageListTouchEvent())
            // Returning false leaves the touch to the RecyclerView, so scrolling still works.
            false
        }
        recyclerView.itemAnimator = null
        // This runs after the setup call so that the adapter exists. The same adapter instance is
        // unregistered in onDestroyView.
        recyclerView.adapter?.registerAdapterDataObserver(adapterDataObserver)
        trackEntrySource()
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun trackEntrySource() {
        // Entry source is recorded only when "extra_flash_card" is present. Its value is ignored;
        // "extra_random_card" picks between the two.
        if (arguments?.containsKey("extra_flash_card") == true) {
            if (arguments?.getBoolean("extra_random_card", false) == true) {
                setFragmentArgument(this, "From", "Random")
            } else {
                setFragmentArgument(this, "From", "FlashCard")
            }
        }
    }

    override fun onDestroyView() {
        recyclerView.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        pendingRunnables.forEach {
            it.run()
        }
        pendingRunnables.clear()
        super.onDestroyView()
    }

    private fun setupC2CAdapter() {
        val adapter = LetterAdapter({
            sessionViewModel.resendMessage(requireContext(), it)
        })
        recyclerView.adapter = adapter
        // Each emission resets the unread count, since the list is on screen.
        sessionViewModel.letters.observe(viewLifecycleOwner) { l ->
            SessionManager.updateSessionFields(
                sessionViewModel.currentSid(),
                0,
                unread = 0
            )
            adapter.submitList(l)

            // Show the action layout once the list holds a message not sent by the user
            var hasOther = false
            // A null entry counts as not sent by the user. The layout is only ever made visible
            // here, never hidden.
            for (i in l) {
                if (i?.isSelf != true) {
                    hasOther = true
                    break
                }
            }
            if (hasOther) {
                sessionViewModel.updateActionLayoutVisibility(true)
            }
        }
        sessionViewModel.p2pSession.observe(viewLifecycleOwner) {
            it ?: return@observe
            adapter.updateSession(it)
        }
        // The identity switch appears only in temp sessions that are not audio live, when the
        // login user has a real profile, and when the session is not a random card.
        sessionViewModel.isTemp.observe(viewLifecycleOwner) {
            if (it == true && !sessionViewModel.tempIsAudioLive()) {
                observeRealSwitch(adapter)
                val loginUser = AppConfig.currentUser()
                if (loginUser?.real != null && !isRandomCard) {
                    requireView().findViewById<LinearLayout>(R.id.switchRealLayout).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.switchRealLayout).visibility = View.GONE
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.switchRealLayout).visibility = View.GONE
            }
        }
        requireView().findViewById<TextView>(R.id.switchIsReal).setOnClickListener {
            val intent = Intent(requireContext(), IMActivity::class.java)
            // The new screen gets a copy of all arguments, so it opens the same session. When
            // currently real, it is opened as not real and without the typed name. Otherwise the
            // flag is removed.
            intent.putExtras(arguments ?: Bundle())
            if (sessionViewModel.isReal.value == true) {
                intent.putExtra("extra_is_real", false)
                intent.removeExtra("extra_name")
            } else {
                intent.removeExtra("extra_is_real")
            }
            IMActivity.start(requireContext(), intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Adapter release is deferred until onDestroyView.
        pendingRunnables.add(Runnable {
            adapter.clearResendListener()
        })
        setFragmentArgument(this, "Type", "Chat")
    }

    private fun observeRealSwitch(adapter: LetterAdapter) {
        // The label names the identity the user would switch to, not the current one.
        sessionViewModel.isReal.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (it == true) {
                requireView().findViewById<TextView>(R.id.switchIsReal).text = "切换为分身"
            } else {
                requireView().findViewById<TextView>(R.id.switchIsReal).text = "切换为真身"
            }
            if (it) {
                // With no real profile on the login user, this returns before setSelf, so the
                // adapter keeps its previous self.
                val user = AppConfig.currentUser()?.real ?: return@observe
                val embeddedUser = EmbeddedUser(
                    user.nickname ?: "",
                    user.gender,
                    avatar = user.avatar,
                    isReal = true
                )
                adapter.self = embeddedUser
            } else {
                // The alias uses the name passed in, or an empty one.
                val name = inputName ?: ""
                val user = EmbeddedUser(name, AppConfig.currentUser()?.gender)
                adapter.self = user
            }
            // A temp session stores the chosen self together with the real flag.
            if (sessionViewModel.isTemp.value == true) {
                val self = adapter.self
                if (self != null) {
                    sessionViewModel.updateTempParamSelf(self, it)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupChatRoomAdapter() {
        val adapter = RoomAdapter {
            sessionViewModel.resendMessage(requireContext(), it)
        }.apply {
            setRoom(sessionRecord?.room)
            setAction(roomAction)
        }
        recyclerView.adapter = adapter
        roomViewModel.ownerInfo.observe(viewLifecycleOwner) {
            adapter.setOwner(it)
            adapter.notifyDataSetChanged()
        }
        sessionViewModel.roomMessages.observe(viewLifecycleOwner) {
            SessionManager.updateSessionFields(
                sessionViewModel.currentSid(),
                3,
                unread = 0
            )
            adapter.submitList(it)
        }
        pendingRunnables.add(Runnable {
            adapter.clearResendListener()
        })
        setFragmentArgument(this, "Type", "ChatRoom")
        // Any other action, including the default of -1, records no Status.
        when (roomAction) {
            0 -> setFragmentArgument(this, "Status", "Join")
            1 -> setFragmentArgument(this, "Status", "PreCreate")
            2 -> setFragmentArgument(this, "Status", "PreJoin")
        }
        val room = sessionRecord?.room
        if (room != null) {
            // Game takes precedence over category. Categories other than 0 and 1 record no
            // Subtype.
            if (room.isGame) {
                setFragmentArgument(this, "Subtype", "Game")
            } else if (room.category == 1) {
                setFragmentArgument(this, "Subtype", "Sound")
            } else if (room.category == 0) {
                setFragmentArgument(this, "Subtype", "Word")
            }
        }
    }

    private fun setupAudioLiveAdapter() {
        val adapter = AudioLiveAdapter {
            sessionViewModel.resendMessage(requireContext(), it)
        }.apply {
            setRoom(sessionRecord?.room)
            setAction(roomAction)
        }
        recyclerView.adapter = adapter
        roomViewModel.ownerInfo.observe(viewLifecycleOwner) {
            adapter.setOwner(it)
            adapter.notifyDataSetChanged()
        }
        sessionViewModel.audioLiveMessages.observe(viewLifecycleOwner) {
            SessionManager.updateSessionFields(
                sessionViewModel.currentSid(),
                5,
                unread = 0
            )
            adapter.submitList(it)
        }
        pendingRunnables.add(Runnable {
            adapter.clearResendListener()
        })
        setFragmentArgument(this, "Type", "ChatRoom")
        when (roomAction) {
            0 -> setFragmentArgument(this, "Status", "Join")
            1 -> setFragmentArgument(this, "Status", "PreCreate")
            2 -> setFragmentArgument(this, "Status", "PreJoin")
        }
        val room = sessionRecord?.room
        if (room != null) {
            if (room.isGame) {
                setFragmentArgument(this, "Subtype", "Game")
            } else if (room.category == 1) {
                setFragmentArgument(this, "Subtype", "Sound")
            } else if (room.category == 0) {
                setFragmentArgument(this, "Subtype", "Word")
            }
        }
    }

    private fun setupGroupAdapter() {
        val adapter = RoomAdapter {
            sessionViewModel.resendMessage(requireContext(), it)
        }.apply {
            setRoom(sessionRecord?.room)
            setAction(roomAction)
        }
        recyclerView.adapter = adapter
        // A group's owner is fixed from the session record and is never observed. It is an empty
        // id when there is no room.
        adapter.setOwner(
            OwnerInfo(
                sessionRecord?.room?.ownerId ?: "",
                0
            )
        )
        sessionViewModel.groupMessages.observe(viewLifecycleOwner) {
            SessionManager.updateSessionFields(
                sessionViewModel.currentSid(),
                1,
                unread = 0
            )
            adapter.submitList(it)
        }
        pendingRunnables.add(Runnable {
            adapter.clearResendListener()
        })
        setFragmentArgument(this, "Type", "Group")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeScrollEvent(event: ScrollEvent) {
        // The scroll is delayed 100 ms and posted on the list, so it runs after the current
        // frame's layout.
        recyclerView.postDelayed({
            if (event.smooth) {
                recyclerView.smoothScrollToPosition(event.position)
            } else {
                recyclerView.scrollToPosition(event.position)
            }
        }, 100L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeLeaveRoomEvent(event: LeaveRoomEvent) {
        // Only a leave by the current owner of this room clears the owner. The owner id is blanked
        // and all rows are rebound.
        if (event.roomId == sessionRecord?.id) {
            val adapter = recyclerView.adapter
            // The check only passes for a RoomAdapter, which the group and chat room types use.
            if (adapter is RoomAdapter) {
                val owner = adapter.getOwner()
                if (owner?.uid == event.uid) {
                    adapter.setOwner(owner?.copy(""))
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {

        /**
         * The passed bundle itself becomes the arguments, so it is changed in place. Any existing
         * "extra_type" is overwritten.
         */
        fun newInstance(type: Int, bundle: Bundle?): Fragment {
            val fragment = SessionMsgFragment()
            val arguments = bundle ?: Bundle()
            arguments.putInt("extra_type", type)
            fragment.arguments = arguments
            return fragment
        }
    }

}
