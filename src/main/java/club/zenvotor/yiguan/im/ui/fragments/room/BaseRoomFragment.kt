/*
 * Hosts a chat room screen. On view creation it writes the session id and type into a message view
 * model shared through the activity, may join an audio channel, and mounts a member header and a
 * message list as child fragments. EventBus subscriber methods are delivered on the main thread.
 * They filter room events by the current sid and the session type, then forward them to the room
 * view model or finish the activity. Found views are held in a map that is emptied when the view
 * is destroyed.
 */
package club.zenvotor.yiguan.im.ui.fragments.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.AudioChannelManager
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.events.DismissRoomEvent
import club.zenvotor.yiguan.im.events.JoinRoomEvent
import club.zenvotor.yiguan.im.events.LeaveRoomEvent
import club.zenvotor.yiguan.im.events.OwnerChangeEvent
import club.zenvotor.yiguan.im.events.RoomStatEvent
import club.zenvotor.yiguan.im.messages.IMChannelActionMessage
import club.zenvotor.yiguan.im.messenger.ClientMessenger
import club.zenvotor.yiguan.im.models.CardMessage
import club.zenvotor.yiguan.im.models.OwnerInfo
import club.zenvotor.yiguan.im.services.RoomUserInfo
import club.zenvotor.yiguan.im.ui.SessionViewModelFactory
import club.zenvotor.yiguan.im.ui.fragments.ChatInputFragment
import club.zenvotor.yiguan.im.ui.fragments.SessionMsgFragment
import club.zenvotor.yiguan.im.ui.viewmodels.RoomSessionViewModel
import club.zenvotor.yiguan.im.ui.viewmodels.SessionMsgViewModel
import club.zenvotor.yiguan.im.utils.Logger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses can override setupChildFragments, updateRoomTitle and onKickedFromRoom. The base
 * versions mount the two default children, show the room name and number, and do nothing on a
 * kick.
 */
abstract class BaseRoomFragment:ChatInputFragment() {
    private val logger = Logger("base_room_fragment", enable = true)
    /**
     * Read lazily from the arguments under "extra_session_record". It is null when there are no
     * arguments or no record.
     */
    val sessionRecord:SessionRecord? by lazy {
        arguments?.getParcelable<SessionRecord?>("extra_session_record")
    }
    /**
     * Used as sessionType, passed to SessionMsgFragment, and matched against the sessionType of
     * incoming join, leave, dismiss, owner and stat events.
     */
    val type = 3
    /**
     * Events that would close the screen leave it open when this is 2. Bundle.getInt returns 0 for
     * a missing key, so this is null only when there are no arguments.
     */
    private val roomAction: Int? by lazy{
        arguments?.getInt("extra_room_action")
    }

    private val viewModelFactory: SessionViewModelFactory by lazy {
            val app = requireContext()
            Injection.provideViewModelFactory(app)
    }

    /**
     * Scoped to the activity, so other fragments of that activity that request it from the same
     * provider get this same instance.
     */
    val sessionMsgViewModel: SessionMsgViewModel by lazy {
        val factory = viewModelFactory
        ViewModelProviders.of(requireActivity(), factory).get(SessionMsgViewModel::class.java)
    }

    protected val roomViewModel: RoomSessionViewModel by lazy {
        val factory = viewModelFactory
        ViewModelProviders.of(requireActivity(), factory).get(RoomSessionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_base_chat_room, container, false)

    override val chatName: String
        get() = name

    /**
     * Null until selfInfo holds a value.
     */
    override val avatar: Photo?
        get() = roomViewModel.selfInfo.value?.avatar

    override val sessionType: Int
        get() = type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the sid and type on the shared view model before the child fragments are added.
        initRoomState()
        setupChildFragments()
        (findCachedView(R.id.actionClose) as TextView).setOnClickListener {
            val ctx = it.context
            sessionMsgViewModel.leaveRoom(ctx)
            activity?.finish()
        }
        (findCachedView(R.id.actionHangUp) as TextView).setOnClickListener {
            val ctx = it.context
            sessionMsgViewModel.hangUpRoom(ctx)
            activity?.finish()
        }
        // LiveData delivers to this observer only once the view lifecycle is started, so the
        // placeholder text set below shows until then.
        roomViewModel.roomMembers.observe(viewLifecycleOwner, Observer {
            updateRoomTitle(it)
        })
        (findCachedView(R.id.roomName) as TextView).text = "聊天房间"
    }

    override fun onResume() {
        super.onResume()
        // Notifies the navigator only when the shared view model already holds a sid.
        val sid = sessionMsgViewModel.sid.value
        if(sid != null){
            ChatNavigator.onSessionResumed(requireContext(), sid)
        }
    }

    open fun setupChildFragments(){
        // Replaces whatever is in both containers and passes this fragment's own arguments to the
        // new children. commitAllowingStateLoss lets the commit run even after state is saved, but
        // the transaction may then be lost on restore.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.member_fragment, RoomMemberHeaderFragment.newInstance(this@BaseRoomFragment.arguments))
            replace(R.id.msg_fragment, SessionMsgFragment.newInstance(type, this@BaseRoomFragment.arguments))
        }.commitAllowingStateLoss()
    }

    private fun initRoomState(){
        // Without a record the sid is the literal "UNKNOWN", so the room id checks in the event
        // handlers compare against that string.
        sessionMsgViewModel.updateSid(sessionRecord?.id?:"UNKNOWN")
        sessionMsgViewModel.updateType(type)
        sessionRecord?.room?.let { room ->
            // Category 1 rooms join the audio channel and keep the screen on
            if (room.category == 1) {
                // Joining needs the user's own channel id from the record. Without it the channel
                // is skipped, but the screen is still kept on.
                sessionRecord?.self?.channelId?.let {
                    AudioChannelManager.joinChannel(requireContext(), room.id, it)
                }
                view?.keepScreenOn = true
            }
        }
    }

    open fun updateRoomTitle(members:List<RoomUserInfo>){
        (findCachedView(R.id.roomName) as TextView).text = sessionRecord?.room?.name+" #"+sessionRecord?.room?.number
    }

    /**
     * Falls back in order: the live selfInfo nickname, the record's own nickname, the "extra_name"
     * argument, then an empty string.
     */
    val name: String
        get() = roomViewModel.selfInfo.value?.nickname?:sessionRecord?.self?.nickname?: arguments?.getString("extra_name")?:""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeChannelEvent(event: IMChannelActionMessage) {
        // Type 0 is not filtered by room; it acts only when the uid is the current user. Types 5
        // and 6 change the member list only for the current sid.
        when (event.type) {
            0 -> {
                if (event.uid == AppConfig.currentUser()?.id) {
                    onKickedFromRoom()
                }
            }
            5 -> {
                if (event.roomId == sessionMsgViewModel.currentSid()) {
                    roomViewModel.onMemberMute(event.uid)
                }
            }
            6 -> {
                if (event.roomId == sessionMsgViewModel.currentSid()) {
                    roomViewModel.onMemberUnmute(event.uid)
                }
            }
            2 -> {
                event.roomId == sessionMsgViewModel.currentSid()
            }
            4 -> {
                event.roomId == sessionMsgViewModel.currentSid()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeAddMember(event: JoinRoomEvent) {
        // Unlike the other room handlers, this one matches on session type only, not on room id.
        if(event.sessionType == sessionType){
            roomViewModel.joinMember(event.userInfo)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeRemoveMember(event: LeaveRoomEvent) {
        logger.i("subscribe leave event: $event")
        if (event.roomId == sessionMsgViewModel.currentSid() && event.sessionType == sessionType) {
            // When the current user leaves, the screen closes unless roomAction is 2. When any
            // other user leaves, only that member is removed.
            if (event.uid == AppConfig.currentUser()?.id) {
                if(roomAction == null || roomAction != 2) {
                    activity?.finish()
                }
            } else {
                roomViewModel.leftMember(event.uid)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeDismissRoom(event: DismissRoomEvent){
        if(event.roomId == sessionMsgViewModel.currentSid() && event.sessionType == sessionType){
            if(roomAction == null || roomAction != 2) {
                activity?.finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeRoomStat(event: RoomStatEvent) {
        logger.i(event.toString())
        // The room number check runs first, then the game card, the members and the owner are
        // updated.
        if (event.stat.roomId == sessionMsgViewModel.currentSid() && event.stat.type == sessionType) {
            checkRoomNumber(event.stat.roomId, event.stat.users)
            if (event.stat.gameCard != null) {
                // The cast throws if the stat's game card is not a CardMessage.
                roomViewModel.updateGameCard(event.stat.gameCard as CardMessage)
            }
            // The owner is looked up in the incoming user list. If the owner uid is not there, the
            // owner info becomes an empty uid with level 0.
            val owner = event.stat.users.firstOrNull { it.uid == event.stat.ownerUid }
            roomViewModel.resetMembers(event.stat.users)
            roomViewModel.updateOwnerInfo(OwnerInfo(owner?.uid ?: "", owner?.mcLevel ?: 0))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeGameCard(card: CardMessage) {
        roomViewModel.updateGameCard(card)
    }

    // Reports a room without members to the messenger
    private fun checkRoomNumber(roomId:String, userList:List<RoomUserInfo>){
        logger.i("checkRoomNumber: ${userList.size}")
        if (userList.isEmpty()) {
            ChatNavigator.notifyRoomDataChanged(roomId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeOwnerInfo(event:OwnerChangeEvent){
        if(event.roomId == sessionMsgViewModel.currentSid() && event.sessionType == sessionType){
            roomViewModel.updateOwnerInfo(event.ownerInfo)
        }
    }

    /**
     * Maps view ids to found views for the life of one view hierarchy. It is cleared in
     * onDestroyView so no view from an old hierarchy is returned.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            // A failed lookup returns null straight out of findCachedView without storing
            // anything, so a missing id is searched again on the next call.
            view?.findViewById<View?>(id)?.apply { viewCache[id] = this } ?: return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Called when a type 0 channel event names the current user. The base version does nothing.
     */
    open fun onKickedFromRoom(){}
}
