/*
 * Runs one process-wide voice-channel session on the Agora RTC engine. It creates the engine on
 * demand, fetches a token and channel name from the API service, joins that channel and records
 * the channel, uid and live id it is in. Engine callbacks feed back into this state: volume
 * reports become ChannelVolumeEvent posts, token expiry triggers a renewal, and mixing state
 * changes drive LiveBGMManager. currentRole guards switches between the audience and broadcaster
 * roles, and IM channel action messages arriving over EventBus change the current user's role.
 * Every engine call goes through the nullable rtcEngine, so each one does nothing until an engine
 * has been created.
 */
package club.zenvotor.yiguan.im

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.AudioChannelToken
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.events.BgmPlayErrorEvent
import club.zenvotor.yiguan.im.events.ChannelVolumeEvent
import club.zenvotor.yiguan.im.events.VolumeInfo
import club.zenvotor.yiguan.im.messages.IMChannelActionMessage
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.activities.bindToLifecycle
import club.zenvotor.yiguan.ui.widgets.CustomConfirmDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object AudioChannelManager {

    /**
     * Assigned only in createRtcEngine, after the engine is configured; it stays null if creation
     * throws before that point.
     */
    var rtcEngine: RtcEngine? = null
        private set
    /**
     * Set when the engine accepts a join with 0 and cleared by leaveChannel; joinTask compares it
     * against the server's channel name to skip or replace a join.
     */
    var channelName: String? = null
    /**
     * Replaces the engine's uid 0 for the local speaker in volume reports; fetchToken skips
     * renewal while it is null.
     */
    var currentUid: Int? = null
    /**
     * Passed to token renewal and matched by leaveChannelIfCurrent.
     */
    var currentAudioLiveId: String? = null
    private var pendingTimestamp = 0L

    private val logger = Logger("audio_channel_manager", enable = true)
    private val eventBus = EventBus.getDefault()

    var preferredRole = Constants.CLIENT_ROLE_BROADCASTER
    /**
     * Cached role used to skip redundant setClientRole calls; it changes only when rtcEngine is
     * non-null, because the ?.let needs a non-null result.
     */
    var currentRole = Constants.CLIENT_ROLE_AUDIENCE
    private const val joinTimeoutMillis = 15 * 60 * 1000

    /**
     * Most callbacks only log; the others update shared state, renew the token, or drive the BGM
     * manager.
     */
    private val eventHandler = object : IRtcEngineEventHandler() {
        override fun onError(err: Int) {
            logger.e("onError :$err")
        }

        override fun onWarning(warn: Int) {
            logger.w("onWarning: $warn")

        }

        // joinTask mutes all remote audio before joining; it is unmuted 200 ms after success
        // through the injected handler.
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            logger.i("joinChannel success: $channel, $uid, $elapsed")
            Injection.provideHandler().postDelayed({
                unmuteRemoteAudio()
            }, 200)
        }

        private fun unmuteRemoteAudio() {
            rtcEngine?.muteAllRemoteAudioStreams(false)
        }

        override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats) {
            logger.i("leaveChannel success: $stats")
        }

        override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
            logger.i("client role changed: $oldRole -> $newRole")
        }

        // Renews the token for the current uid and live id without leaving the channel.
        override fun onTokenPrivilegeWillExpire(token: String?) {
            logger.i("token privilege expire")
            fetchToken()
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            logger.i("onUserJoined: $uid, $elapsed")
        }

        // Maps the engine's reason codes 0, 1 and 2 to readable text for the log, with a generic
        // text for any other code.
        override fun onUserOffline(uid: Int, reason: Int) {
            val desc = when (reason) {
                0 -> "用户主动离开"
                1 -> "超时掉线"
                2 -> "用户身份从主播切换为观众"
                else -> "未知原因"
            }
            logger.i("onUserOffline: $uid, $desc")
        }

        override fun onMicrophoneEnabled(enabled: Boolean) {
            logger.i("onMicrophoneEnabled: ${if (enabled) "已开启" else "已关闭"}")
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            logger.i("onUserMuteAudio: $uid, ${if (muted) "已开启" else "已关闭"}")
        }

        /**
         * Posts the speakers' volumes for the current channel; uid 0 stands for the local user.
         */
        override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
            // Example: with currentUid 42, a report [uid 0 volume 80, uid 7 volume 30] becomes [42
            // to VolumeInfo(42, 80), 7 to VolumeInfo(7, 30)]; a null array gives an empty list.
            val volumeView = speakers?.map {
                val uid = if (it.uid == 0) {
                    currentUid ?: 0
                } else it.uid
                VolumeInfo(uid, it.volume).let { uid to it }
            } ?: emptyList()
            // Nothing is posted while not in a channel, so listeners only get volumes tagged with
            // the joined channel's name.
            channelName?.let { EventBus.getDefault().post(ChannelVolumeEvent(it, volumeView)) }
            logger.i("onAudioVolumeIndication: $totalVolume, info: $volumeView"+" speakers"+speakers)
        }
        override fun onConnectionInterrupted() {
            logger.e("onConnectionInterrupted:")
        }

        override fun onConnectionLost() {
            logger.e("onConnectionLost")
        }

        override fun onConnectionBanned() {
            logger.e("onConnectionBanned")
        }

        override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
            logger.i("onAudioMixingStateChanged $state")
            // A stopped track advances the playlist; a failed one marks playback stopped, notifies
            // listeners and shows a toast.
            when (state) {
                // mixing stopped
                713 -> {
                    LiveBGMManager.skipToNext()
                }
                // mixing failed
                714 -> {
                    LiveBGMManager.isPlaying(false)
                    EventBus.getDefault().post(BgmPlayErrorEvent())
                    ToastUtils.show("啊哦，未找到该音乐文件")
                }
            }
        }
    }

    /**
     * Runs block once the microphone permission is granted. If it is already granted, the request
     * goes straight through; otherwise the user must first accept a confirm dialog showing
     * permissionRequestContent. The subscription is bound to the fragment's lifecycle.
     */
    fun requestRecordPermission(context: Fragment, permissionRequestContent: String = "上传语音功能需要使用录音和储存权限，录音权限用于获取语音，存储权限用于保存录音缓存以完成上传，未授予权限时将无法使用上传语音功能。",
                                block: () -> Unit) {
        val onGranted = {
            RxPermissions(context)
                    .request(Manifest.permission.RECORD_AUDIO)
                    .observeOnMain()
                    .map {
                        // Throwing here sends a denial to the error consumer below, which toasts
                        // this message, so block runs only on a grant.
                        if (!it) throw IllegalStateException("获取麦克风权限失败，请重试")
                        block()
                    }.subscribe({

                    }, {
                        it.printStackTrace()
                        ToastUtils.show(it.message)
                    }).bindToLifecycle(context)
        }

        if (RxPermissions(context).isGranted(Manifest.permission.RECORD_AUDIO)) {
            onGranted()
        } else {
            CustomConfirmDialog().apply {
                setTitle("权限获取声明")
                setContent(permissionRequestContent)
                setOnConfirm {
                    onGranted()
                }
            }.show(context.childFragmentManager)
        }
    }

    /**
     * Configures the engine as an audience member in live-broadcasting mode with volume reports
     * every 1300 ms, stores it and registers this object on EventBus. On an exception it only
     * prints the stack trace and returns rtcEngine as it stands, which is null if creation fails
     * on first use.
     */
    fun createRtcEngine(context: Context): RtcEngine? {
        val appId = context.getString(R.string.agora_app_id)
        try {
            val engine = RtcEngine.create(context.applicationContext, appId, eventHandler)
            engine.setAudioProfile(
                3,
                3
            )
            engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            engine.enableAudioVolumeIndication(1300, 3, false)
            engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
            this.rtcEngine = engine
            this.currentRole = Constants.CLIENT_ROLE_AUDIENCE
            eventBus.register(this)
            logger.i("rtcEngine 初始化成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rtcEngine
    }

    /**
     * Mixes the file with the microphone for remote listeners, played once; the outcome arrives
     * through onAudioMixingStateChanged.
     */
    fun playBgm(filePath: String) {
        logger.i("startPlayBGM $filePath")
        rtcEngine?.startAudioMixing(filePath, false, false, 1)
    }

    fun adjustBgmVolume(volume: Int) {
        rtcEngine?.adjustAudioMixingVolume(volume)
    }

    fun pauseBgm() {
        rtcEngine?.pauseAudioMixing()
    }

    fun resumeBgm() {
        rtcEngine?.resumeAudioMixing()
    }

    /**
     * force makes the engine call even when currentRole already reads audience, as leaveChannel
     * and the off-mic message require.
     */
    fun changeToAudience(force: Boolean = false) {
        if (currentRole != Constants.CLIENT_ROLE_AUDIENCE || force) {
            logger.i("changeToAudience")
            rtcEngine?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)?.let {
                currentRole = Constants.CLIENT_ROLE_AUDIENCE
            }
        }
    }

    fun changeToBroadcaster() {
        if (currentRole != Constants.CLIENT_ROLE_BROADCASTER) {
            rtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)?.let {
                currentRole = Constants.CLIENT_ROLE_BROADCASTER
            }
        }
    }

    /**
     * Unlike changeToBroadcaster, this leaves currentRole untouched, so a later
     * changeToBroadcaster still calls the engine and the type 4 check in subscribeChannelEvent
     * still sees the audience role.
     */
    fun setBroadcasterRole() {
        rtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
    }

    /**
     * Switches to audience only for an anchor; otherwise it does nothing.
     */
    fun changeToAudienceIfNeeded(isAnchor: Boolean) {
        if (isAnchor) {
            changeToAudience()
        }
    }

    /**
     * On success only the token is swapped and the channel is kept; errors fall to
     * DefaultObserver's handling.
     */
    private fun fetchToken() {
        val uid = currentUid
        if (uid != null) {
            Injection.provideAPIService().getAudioChannelToken(currentAudioLiveId, uid)
                    .subscribeOnIO()
                    .observeOnMain()
                    .map(ResponseMapper())
                    .subscribe(object : DefaultObserver<AudioChannelToken>() {
                        override fun onNext(t: AudioChannelToken) {
                            rtcEngine?.renewToken(t.token)
                        }
                    })
        }
    }

    /**
     * Fetches a token and channel name for audioLiveId and uid, then joins, creating the engine
     * first if none exists. The server's channel name decides the path: if it equals the current
     * channel, nothing happens; if it differs, the current channel is left first. Session fields
     * are recorded only when the engine returns 0.
     */
    fun joinChannel(
        context: Context,
        audioLiveId: String,
        uid: Int
    ) {
        // The fetch runs on IO and its result is handled on the main thread, so joinTask and the
        // shared fields are touched from main.
        val fetchTokenAndJoin = { engine: RtcEngine, joinTask: (RtcEngine, String, String) -> Int? ->
            Injection.provideAPIService().getAudioChannelToken(audioLiveId, uid)
                    .subscribeOnIO()
                    .observeOnMain()
                    .map(ResponseMapper())
                    .subscribe(object : DefaultObserver<AudioChannelToken>() {
                        override fun onNext(data: AudioChannelToken) {
                            joinTask(engine, data.token, data.channelName)
                        }

                        override fun onError(exception: Throwable) {
                            ToastUtils.show("连麦失败，请退出重试")
                        }
                    })
        }
        val joinTask = fun(engine: RtcEngine, token: String, liveChannelName: String): Int? {
            if (this.channelName != null) {
                if (this.channelName == liveChannelName) {
                    // Already in this channel: report success without calling the engine again.
                    return 0
                } else {
                    // leaveChannel also clears the session fields and forces the audience role
                    // before the new join.
                    leaveChannel()
                }
            }
            // Stays muted until onJoinChannelSuccess unmutes after its delay.
            engine.muteAllRemoteAudioStreams(true)
            return engine.joinChannel(token, liveChannelName, null, uid).also {
                logger.i("join channel: $liveChannelName, $it")
                if (it == 0) {
                    this.channelName = liveChannelName
                    this.currentUid = uid
                    this.currentAudioLiveId = audioLiveId
                    this.pendingTimestamp = 0L
                }
            }
        }

        val engine = rtcEngine
        if (engine == null) {
            // If creation fails, no token is fetched and the call ends silently.
            createRtcEngine(context)?.let { fetchTokenAndJoin(it, joinTask) }
        } else {
            fetchTokenAndJoin(engine, joinTask)
        }
    }

    /**
     * Leaves only when audioLiveId matches the joined live id, so a caller for a different room
     * keeps the current session.
     */
    fun leaveChannelIfCurrent(audioLiveId: String) {
        if (this.currentAudioLiveId == audioLiveId) {
            leaveChannel()
        }
    }

    /**
     * Returns the engine's leaveChannel result, or -1616 when no engine exists; either way the
     * fields are cleared and the audience role is forced.
     */
    fun leaveChannel(): Int {
        val stop = rtcEngine?.leaveChannel()?:-1616
        channelName = null
        currentUid = null
        currentAudioLiveId = null
        pendingTimestamp = 0L
        changeToAudience(true)
        return stop
    }

    /**
     * Handles IM channel actions on the main thread once createRtcEngine has registered this
     * object. Type 2 for the current user marks the connection as connecting and sets the
     * broadcaster role. Type 4 for the current user resets the status to idle and forces the
     * audience role, but only while currentRole reads audience.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeChannelEvent(event: IMChannelActionMessage) {
        when (event.type) {
            2 -> {
                logger.i("ACCEPT_VALUE ${event.acceptedUser?.uid}  ${event.uid} ${AppConfig.currentUser()?.id}")
                if (event.acceptedUser?.uid == AppConfig.currentUser()?.id) {
                    LiveConnectManager.connectStatus = LiveConnectStatus.CONNECTING
                    setBroadcasterRole()
                }
            }
            4 -> {
                logger.i("OFF_VALUE ${event.offUser?.uid}  ${event.uid} ${AppConfig.currentUser()?.id} $currentRole")
                if (event.offUser?.uid == AppConfig.currentUser()?.id && currentRole == Constants.CLIENT_ROLE_AUDIENCE) {
                    LiveConnectManager.connectStatus = LiveConnectStatus.IDLE
                    changeToAudience(true)
                }
            }
            5 -> {
                if (event.uid == AppConfig.currentUser()?.id) {
                }
            }
            6 -> {
                if (event.uid == AppConfig.currentUser()?.id) {
                }
            }
        }
    }

}
