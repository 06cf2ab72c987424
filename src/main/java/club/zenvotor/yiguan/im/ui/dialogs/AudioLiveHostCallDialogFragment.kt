/*
 * Runs the host's side of on-air calls: the request list, the allow switch, the current caller and
 * hanging up. onCreateView asks AppStore to load the permission, the waiting list and the current
 * call, and the view model's LiveData, observed in onViewCreated, puts the results on screen.
 * Accept requests arrive as LiveAcceptConnectEvent and other listeners' actions as
 * IMChannelActionMessage, both only between onStart and onStop. Each change writes the shared
 * LiveConnectManager state and dispatches actions that reload the store. resetToIdle is the only
 * path here back to having no caller, whether the host hangs up or the caller leaves.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.ConnectTargetUser
import club.zenvotor.yiguan.im.LiveConnectManager
import club.zenvotor.yiguan.im.LiveConnectStatus
import club.zenvotor.yiguan.im.events.LiveAcceptConnectEvent
import club.zenvotor.yiguan.im.messages.IMChannelActionMessage
import club.zenvotor.yiguan.im.redux.ClearCurrentConnectorAction
import club.zenvotor.yiguan.im.redux.GetCurrentLiveConnectInfoAction
import club.zenvotor.yiguan.im.redux.LiveConnectPermissionStateAction
import club.zenvotor.yiguan.im.redux.LiveConnectingUserInfoAction
import club.zenvotor.yiguan.im.redux.WaitingConnectAction
import club.zenvotor.yiguan.im.ui.viewholders.WaitingConnectViewHolder
import club.zenvotor.yiguan.im.ui.viewmodels.AudioLiveConnectViewModel
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.widgets.AvatarView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The host's call dialog in a live room: lets listeners ask to go on air or not, lists those who
 * asked, answers one of them and hangs up on the one on air.
 */
class AudioLiveHostCallDialogFragment : GDialogFragment() {

    /**
     * Must be set before the view is created, because the dispatches and the observed LiveData are
     * all keyed by it.
     */
    private var audioLiveId = ""

    private val connectViewModel: AudioLiveConnectViewModel by lazy {
        ViewModelProviders.of(this).get(AudioLiveConnectViewModel::class.java)
    }

    fun setAudioLiveId(audioLiveId: String) {
        this.audioLiveId = audioLiveId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These start the three loads whose results the observers in onViewCreated show.
        AppStore.dispatch(LiveConnectPermissionStateAction(audioLiveId))
        AppStore.dispatch(WaitingConnectAction(audioLiveId))
        AppStore.dispatch(GetCurrentLiveConnectInfoAction(audioLiveId))
        return inflater.inflate(R.layout.fragment_audio_live_host_call_dialog, container, false)
    }

    override fun getStyle(): Int = DialogFragment.STYLE_NO_FRAME

    override fun getAnimationStyle(): Int = R.style.dialog_fragment_animation_style

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the outside view closes the dialog.
        view.findViewById<View>(R.id.outside).setOnClickListener { dismiss() }

        val adapter = WaitingConnectAdapter()
        view.findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        connectViewModel.waitingConnectList(audioLiveId).observe(this, Observer {
            // the next page, asked for at the list's end, starts after the rows shown
            connectViewModel.waitingConnectListSize = it.size
            adapter.submitList(it)
        })

        val allow = view.findViewById<CompoundButton>(R.id.switchAllowConnect)
        // The switch follows the stored permission, including after a change is reloaded below.
        connectViewModel.liveConnectPerState(audioLiveId).observe(this, Observer { allow.isChecked = it.allowConnect })
        allow.setOnClickListener {
            // The click has already flipped the switch, so isChecked is the state being asked for.
            // Once connectRoom calls back, both loads run again so the switch and the list show
            // what the store now holds.
            LiveConnectManager.connectRoom(audioLiveId, allow.isChecked) {
                AppStore.dispatch(LiveConnectPermissionStateAction(audioLiveId))
                AppStore.dispatch(WaitingConnectAction(audioLiveId))
            }
        }

        connectViewModel.connectingUserInfoLiveData(audioLiveId).observe(this, Observer { showConnecting(it) })
        view.findViewById<View>(R.id.tvHangUp).setOnClickListener {
            LiveConnectManager.leaveWithTimeLIMIT(audioLiveId) { resetToIdle() }
        }
    }

    private fun showConnecting(user: ConnectTargetUser) {
        // Skipped while the fragment is detached, when requireView would throw.
        if (!isAdded) return
        requireView().findViewById<View>(R.id.layConnecting).visibility = View.VISIBLE
        requireView().findViewById<AvatarView>(R.id.avatar).bind(user.avatar?.displayUrl, user.gender, user.nickName)
        requireView().findViewById<TextView>(R.id.tvNickName).text = user.nickName
    }

    /** The call is over: nobody on air, and the listeners' answer buttons come back. */
    private fun resetToIdle() {
        // Clears the manager's record of the call (status, caller and start time) before the store
        // is told.
        LiveConnectManager.connectStatus = LiveConnectStatus.IDLE
        LiveConnectManager.connectInfo = null
        LiveConnectManager.connectStartTime = 0
        AppStore.dispatch(ClearCurrentConnectorAction())
        AppStore.dispatch(WaitingConnectAction(audioLiveId))
        // Only this view step needs the fragment attached; the manager and the store are reset
        // either way.
        if (isAdded) requireView().findViewById<View>(R.id.layConnecting).visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeAcceptConnectEvent(event: LiveAcceptConnectEvent) {
        // Answers the request by its connectId. Only on success is the caller recorded, with a
        // start time of now, the status CONNECTING, and the store told of the caller. A failed
        // answer only reloads the waiting list.
        LiveConnectManager.anchorRequestConnect(audioLiveId, event.connectId, success = {
            val user = ConnectTargetUser(event.uId, event.avatar, event.gender, event.nickname, event.channelUid)
            LiveConnectManager.connectInfo = user
            LiveConnectManager.connectStartTime = System.currentTimeMillis()
            LiveConnectManager.connectStatus = LiveConnectStatus.CONNECTING
            AppStore.dispatch(LiveConnectingUserInfoAction(audioLiveId, user))
            AppStore.dispatch(WaitingConnectAction(audioLiveId))
        }, failed = {
            AppStore.dispatch(WaitingConnectAction(audioLiveId))
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeChannelEvent(channelActionMessage: IMChannelActionMessage) {
        // Messages for other rooms are ignored.
        if (channelActionMessage.roomId != audioLiveId) return
        // For type 4, if neither the leaver's uid nor a current caller is known, both sides are
        // null, they compare equal, and the call is still reset.
        when (channelActionMessage.type) {
            // a listener asked, or took the request back
            3, 7 -> AppStore.dispatch(WaitingConnectAction(audioLiveId))
            // the listener on air left
            4 -> if (channelActionMessage.offUser?.uid == LiveConnectManager.connectInfo?.uId) resetToIdle()
        }
    }

    override fun onStart() {
        // Events posted while the dialog is stopped are not delivered here.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** The waiting listeners; the store's "empty_id" row shows as the empty list. */
    private class WaitingConnectAdapter : ItemListAdapter() {
        override fun getItemViewType(position: Int): Int {
            val waiting = getItem(position)?.liveWaitingConnect
            // A row with no waiting listener also shows as the placeholder.
            return if (waiting == null || waiting.uid == "empty_id") ItemType.EmptyPlaceHolder.value
            else ItemType.LiveWaitingConnect.value
        }

        /**
         * Every other view type, the placeholder included, is left to ItemListAdapter.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == ItemType.LiveWaitingConnect.value) WaitingConnectViewHolder(parent.inflate(R.layout.item_live_waiting_connect))
            else super.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only rows typed LiveWaitingConnect get this holder, and they were typed so because
            // their waiting listener was non-null. Other holders get no binding here.
            if (holder is WaitingConnectViewHolder) holder.bind(getItem(position)!!.liveWaitingConnect!!)
        }
    }
}
