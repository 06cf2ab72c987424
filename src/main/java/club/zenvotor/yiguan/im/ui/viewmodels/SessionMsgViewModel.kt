/*
 * Holds the state of one open chat screen and sends its messages, whether the screen is a private
 * letter session, a room, a group or a voice-live session. The current session id in `sid` drives
 * every paged message list and session record exposed here, so changing it reloads them all. A
 * send first inserts a local entity with status `sending`, then builds a packet that
 * `ChatNavigator` sends under the same unique id. Images and audio are uploaded or resolved before
 * their packets go out, and failures flip the stored status to `sendFailed`. A temporary private
 * session is first created on the server, and only then are its queued opening items and the
 * user's message sent.
 */
package club.zenvotor.yiguan.im.ui.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ApiService
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.AudioLiveEnd
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.AudioChannelManager
import club.zenvotor.yiguan.im.AudioLiveSessionManager
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.GroupManager
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.RoomSessionManager
import club.zenvotor.yiguan.im.SessionEvents
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.SessionRecordConverter
import club.zenvotor.yiguan.im.db.GDatabase
import club.zenvotor.yiguan.im.db.entity.AudioMsg
import club.zenvotor.yiguan.im.db.entity.EmbeddedSender
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.models.BaseUserInfo
import club.zenvotor.yiguan.im.models.Gender
import club.zenvotor.yiguan.im.models.MsgStatus
import club.zenvotor.yiguan.im.repository.Listing
import club.zenvotor.yiguan.im.repository.MessageRepository
import club.zenvotor.yiguan.im.repository.NetworkState
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.im.services.StatusUpdateMessage
import club.zenvotor.yiguan.im.ui.fragments.ChatRoomTipFragmentArgs
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.im.utils.RxUtils
import club.zenvotor.yiguan.library.im.util.UuidUtils.randomShortUUID
import club.zenvotor.yiguan.library.im.db.entity.DiaryMood
import club.zenvotor.yiguan.library.im.packet.AlbumLetterPacket
import club.zenvotor.yiguan.library.im.packet.AlbumRoomPacket
import club.zenvotor.yiguan.library.im.packet.AudioLetterPacket
import club.zenvotor.yiguan.library.im.packet.AudioRoomPacket
import club.zenvotor.yiguan.library.im.packet.DiaryLetterPacket
import club.zenvotor.yiguan.library.im.packet.EmoticonLetterPacket
import club.zenvotor.yiguan.library.im.packet.FlashCardLetterPacket
import club.zenvotor.yiguan.library.im.packet.HintLetterPacket
import club.zenvotor.yiguan.library.im.packet.ImageLetterPacket
import club.zenvotor.yiguan.library.im.packet.MoodLetterPacket
import club.zenvotor.yiguan.library.im.packet.TextLetterPacket
import club.zenvotor.yiguan.library.im.packet.extended.ChatRoomLetterPacket
import club.zenvotor.yiguan.library.im.packet.extended.DiaryRoomPacket
import club.zenvotor.yiguan.library.im.packet.extended.EmoticonRoomPacket
import club.zenvotor.yiguan.library.im.packet.extended.GroupLetterPacket
import club.zenvotor.yiguan.library.im.packet.extended.ImageRoomPacket
import club.zenvotor.yiguan.library.im.packet.extended.NoticeRoomPacket
import club.zenvotor.yiguan.library.im.packet.extended.TextRoomPacket
import club.zenvotor.yiguan.library.im.packet.extended.TopGroupLetterPacket
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.utils.AudioPlayer
import club.zenvotor.yiguan.utils.PhotoUploader
import java.io.File

/**
 * Depends on the repository for private letters with network state, and reads room, group and live
 * pages straight from the database DAOs.
 */
class SessionMsgViewModel(private val repository: MessageRepository, private val db: GDatabase) : ViewModel() {
    private val logger = Logger("session_msg_view_model")

    /**
     * Current session id; the switchMaps in `init` react to every new value, and `updateSid` skips
     * equal values so the lists are not rebuilt for nothing.
     */
    val sid = MutableLiveData<String>()

    /**
     * True while the private session exists only locally; `sendMessage` then routes through
     * `createSession` instead of sending directly.
     */
    val isTemp = MutableLiveData<Boolean>()

    // 是否是真实朋友关系
    val isReal = MutableLiveData<Boolean>()

    // 以Session中的Type为准
    val type = MutableLiveData<Int>()

    // 在真实关系下，本地没有session记录，需要保存在临时变量里，代发送第一条消息时创建session
    private val tempParam = MutableLiveData<ChatRoomTipFragmentArgs>()

    // 是否应该显示Action
    val shouldShowAction = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Serializes diaries, cards, rooms and albums into the JSON bodies of outgoing packets.
     */
    private val gson = Injection.provideGson()

    /**
     * Resolved on first use, so a view model that never calls the network never asks `Injection`
     * for it.
     */
    private val apiService: ApiService by lazy {
        Injection.provideAPIService()
    }

    // 从Repository获取私信数据的结果
    private val repoResult: LiveData<Listing<LetterEntity>>

    /**
     * Pages of room messages (session type 3) for the current `sid`, 20 per page.
     */
    val roomMessages: LiveData<PagedList<RoomMsgEntity>>

    val groupMessages: LiveData<PagedList<RoomMsgEntity>>

    /**
     * Group session record (type 1) for the current `sid`, re-queried whenever `sid` changes.
     */
    val groupSession: LiveData<SessionRecord>

    val p2pSession: LiveData<SessionRecord>

    /**
     * Pages of voice-live messages (session type 5) for the current `sid`, 20 per page.
     */
    val audioLiveMessages: LiveData<PagedList<RoomMsgEntity>>

    /**
     * Paged letters taken from whichever `Listing` the repository returned for the current `sid`.
     */
    val letters: LiveData<PagedList<LetterEntity>>

    /**
     * Loading state of that same `Listing`, so it always matches the letters being shown.
     */
    val networkState: LiveData<NetworkState>

    /**
     * Set only when `createSession` succeeds, to the record the server returned.
     */
    var newCreatedSession: SessionRecord? = null

    /**
     * Inserts a local letter of type 22 whose id is the session id plus ".r"; because the id is
     * fixed per session and the insert ignores conflicts, repeated calls keep only the first row.
     * Throws if `sid` is unset.
     */
    fun insertFakeReport(context: Context) {
        val sid = sid.value!!
        DbSaver.insertOrIgnoreLetters(listOf(createFakeLetterEntity(sid, 22, uniqueId = sid + ".r")))
    }

    /**
     * Like `insertFakeReport`, but type 24 with the `banned` value as text content and id `sid +
     * ".b"`, so one such row exists per session.
     */
    fun insertFakeBanned(context: Context, banned: Int) {
        val sid = sid.value!!
        DbSaver.insertOrIgnoreLetters(listOf(createFakeLetterEntity(sid, 24, banned.toString(), sid + ".b")))
    }

    /**
     * Writes a type 23 letter with id `sid + ".c"`, the same id that `deleteFakeClose` removes.
     */
    fun insertFakeClose(context: Context, close: Int) {
        val sid = sid.value!!
        DbSaver.insertLetters(listOf(createFakeLetterEntity(sid, 23, close.toString(), sid + ".c")))
    }

    /**
     * Removes the row written by `insertFakeClose`; the id must be built exactly the same way.
     */
    fun deleteFakeClose(context: Context) {
        val sid = sid.value!!
        DbSaver.deleteLetter(sid + ".c")
    }

    /**
     * Builds a locally made letter already marked `sendSuccess` and stamped with the current time,
     * so it is never picked up by `resendMessage`; the unique id fills both id slots of the
     * entity.
     */
    private fun createFakeLetterEntity(sid: String, type: Int, content: String? = "", uniqueId: String = randomShortUUID()) =
        LetterEntity(uniqueId, null, sid, uniqueId, type,
            MsgStatus.sendSuccess, content, System.currentTimeMillis(), true, Gender.MALE.value, false, score = null)

    /**
     * `type` is the message kind (1 text, 2 image, 15 audio, …), while `this.type` is the session
     * kind that chooses the path. If the session type is unset or any value other than 0, 1, 3 or
     * 5, nothing is stored or sent.
     */
    fun sendMessage(context: Context, type: Int, nickname: String, content: String?, payload: AttachParams? = null,
                    timeStamp: Long = System.currentTimeMillis(), photo: Photo? = null, isVip: Boolean? = null, fansBadge: FansBadge? = null) {
        // 3: 房间, 1: 群组, 5: 语音直播
        if (this.type.value == 3 || this.type.value == 1
                || this.type.value == 5) {
            // The `?: 3` fallback is never reached here, since the branch already holds one of 1,
            // 3 or 5; the real session type flows on as `sessionType`.
            saveAndSendRoomMessage(context, type, nickname, content, photo, payload,
                    this.type.value ?: 3, isVip,
                    fansBadge)
        }
        // 私信
        else if (this.type.value == 0) {
            // 临时会话，需要在发第一封信的时候创建
            if (isTemp.value == true) {
                // The message is not stored yet; `createSession` calls `sendMessage` again once
                // the server session exists and `isTemp` is false.
                createSession(context, type, nickname, content, payload)
            }
            else {
                // Letters keep the caller's timestamp, which lets `createSession` give its opening
                // items small fixed times.
                saveAndSendLetterMessage(context, type, content, payload, timeStamp)
            }
        }
    }

    /**
     * Retries a failed item of either kind. Its status goes back to `sending` first, then the
     * packet is rebuilt from what was stored, because no original `AttachParams` survive.
     */
    fun resendMessage(context: Context, item: Any) {
        if (item is LetterEntity) {
            DbSaver.updateMsgStatus(StatusUpdateMessage(item.uniqueId, MsgStatus.sending))
            // Stored audio keeps its URL in `content` and its duration in `arg1`. Photos keep URL,
            // width and height in `content`, `arg1` and `arg2`. Both dummies are built so that
            // whichever the type needs is present.
            val dummyAudio = AudioMsg(item.content ?: "", item.arg1 ?: 0)
            val dummyPhoto = Photo(url = item.content ?: "", width = item.arg1 ?: 0, height = item.arg2 ?: 0)
            // An image whose upload already succeeded has an http URL in `content` by now, so
            // `sendImageTask` skips the upload. One that failed before upload still holds its
            // local path and is uploaded again.
            sendLetterPacket(context, item.type, item.sid ?: "", item.uniqueId, item.content,
                    AttachParams(item.diary, item.album, item.flashCard, item.chatRoomItem,
                            item.emoticon, dummyAudio, dummyPhoto, group = item.group, isTop = item.isTop == true))
        }
        else if (item is RoomMsgEntity) {
            // Room entities use `id` as the unique id that the packet and status updates share.
            DbSaver.updateMsgStatus(StatusUpdateMessage(item.id, MsgStatus.sending))
            val dummyAudio = AudioMsg(item.content ?: "", item.arg1 ?: 0)
            val dummyPhoto = Photo(url = item.content ?: "", width = item.arg1 ?: 0, height = item.arg2 ?: 0)
            // The original sender avatar is reused. VIP flag and fans badge are not stored on the
            // entity, so the retried packet carries null for both.
            sendRoomPacket(context, item.type, item.sid, item.id, item.sender.nickname, item.content,
                    item.sender.avatar, AttachParams(item.diary, item.album, emoticon = item.emoticon, audio = dummyAudio, photo = dummyPhoto),
                    item.sessionType, null, null)
        }
    }

    /**
     * Stores the letter first so it shows at once as `sending`, then hands off to
     * `sendLetterPacket` under the same unique id. Throws if `sid` is unset.
     */
    private fun saveAndSendLetterMessage(context: Context, type: Int, text: String?, payload: AttachParams?,
                                         timeStamp: Long) {
        // The unique id ties the local row, the outgoing packet and every later status or content
        // update together.
        val uniqueId = randomShortUUID()
        val sid = sid.value!!
        var content = text
        var arg1 = 0
        var arg2 = 0
        when (type) {
            // Example: a 1080×720 photo is stored with arg1 = 1080 and arg2 = 720, and `content`
            // stays the caller's text.
            2 -> {
                // 图片的宽高放在arg1和arg2
                arg1 = payload?.photo?.width ?: 0
                arg2 = payload?.photo?.height ?: 0
            }
            // Audio stores duration in arg1, arg2 = 1 and the audio URL as content, replacing any
            // text; `resendMessage` reads these back the same way.
            15 -> {
                arg1 = payload?.audio?.duration ?: 0
                arg2 = 1
                content = payload?.audio?.url
            }
        }

        val diary = payload?.diary

        val mood = payload?.diary?.mood

        val card = payload?.flashCard

        val chatRoom = payload?.room

        val album = payload?.album

        val emoticon = payload?.emoticon

        val group = payload?.group

        val isTop = payload?.isTop ?: false

        // The sender gender falls back to male when no current user is loaded.
        val msg = LetterEntity(uniqueId, null, sid, uniqueId, type,
                MsgStatus.sending, content, timeStamp, true, AppConfig.currentUser()?.gender ?: Gender.MALE.value, false,
                null, diary, mood, card, album, chatRoom, emoticon, group, isTop, arg1, arg2
        )

        DbSaver.insertLetters(listOf(msg))

        // Receives the original text, not the possibly replaced `content`; audio packets take
        // their URL from the payload instead.
        sendLetterPacket(context, type, sid, uniqueId, text, payload)
    }

    /**
     * `photo` here is the sender's avatar and is passed to `sendRoomPacket` as `avatar`; the image
     * being sent travels in `payload.photo`.
     */
    private fun saveAndSendRoomMessage(context: Context, type: Int, nickname: String, text: String?,
                                       photo: Photo?, payload: AttachParams?, sessionType: Int = 3,
                                       isVip: Boolean? = null,
                                       fansBadge: FansBadge? = null) {
        val uniqueId = randomShortUUID()
        val sid = sid.value!!
        // Sender id falls back to an empty string when no user is loaded, but several packet types
        // in `sendRoomPacket` still require a non-null uid.
        val embedded = EmbeddedSender(AppConfig.currentUser()?.id ?: "", nickname,
                AppConfig.currentUser()?.gender ?: Gender.MALE.value, photo, isVip,
                fansBadge?.name, fansBadge?.id, fansBadge?.color, fansBadge?.level)
        // 以下变量代表消息体，视不同消息来源由不同渠道获取
        var content: String? = null
        var arg1 = 0
        var arg2 = 0
        when (type) {
            15 -> {
                content = payload?.audio?.url
                arg1 = payload?.audio?.duration ?: 0
                arg2 = 1
            }
            2 -> {
                arg1 = payload?.photo?.width ?: 0
                arg2 = payload?.photo?.height ?: 0
                content = text
            }
            else -> {
                content = text
            }
        }

        // 以下变量代表消息元数据，直接使用传进来的参数即可
        val diary = payload?.diary
        val mood = payload?.diary?.mood
        val msg = payload?.emoticon
        val album = payload?.album

        // Stamped with the current time; unlike letters, room messages ignore any caller
        // timestamp.
        val entity = RoomMsgEntity(uniqueId, sid, type, MsgStatus.sending, content, "", diary, mood, false,
                System.currentTimeMillis(), embedded, emoticon = msg, sessionType = sessionType, album = album,
                arg1 = arg1, arg2 = arg2)

        DbSaver.insertRoomMsgs(listOf(entity))

        sendRoomPacket(context, type, sid, uniqueId, nickname, text, photo, payload, sessionType, isVip, fansBadge)
    }

    /**
     * Each case that needs an attachment returns without sending when the payload lacks it, and no
     * status change is written in that case. Types not listed are ignored.
     */
    private fun sendLetterPacket(context: Context, type: Int, sid: String, uniqueId: String, text: String?, payload: AttachParams?) {
        when (type) {
            // 文本
            1 -> {
                val p = TextLetterPacket(text, sid, uniqueId)
                ChatNavigator.sendPacket(uniqueId, p)
            }
            // 图片
            2 -> {
                // The packet is built only after the image has a remote URL, so it always carries
                // the uploaded dimensions.
                val photo = payload?.photo ?: return
                sendImageTask(context, photo, sid, uniqueId) { uploadPhoto ->
                    val p = ImageLetterPacket(uploadPhoto.url, uploadPhoto.width, uploadPhoto.height, sid, uniqueId)
                    ChatNavigator.sendPacket(uniqueId, p)
                }
            }
            // 日记
            3 -> {
                // Diary and mood letters both wrap `payload.diary` in a `DiaryMood` and serialize
                // it, differing only in packet class.
                val diary = payload?.diary ?: return
                val msg = DiaryMood().apply {
                    this.diary = diary
                    this.mood = diary.mood
                }
                val json = gson.toJson(msg)
                val p = DiaryLetterPacket(diary.id, json, sid, uniqueId)
                ChatNavigator.sendPacket(uniqueId, p)
            }
            // 心情
            4 -> {
                val mood = payload?.diary ?: return
                val msg = DiaryMood().apply {
                    this.diary = mood
                    this.mood = mood.mood
                }
                val json = gson.toJson(msg)
                val p = MoodLetterPacket(mood.id, json, sid, uniqueId)
                ChatNavigator.sendPacket(uniqueId, p)
            }
            5 -> {
                val p = HintLetterPacket(text, sid, uniqueId)
                ChatNavigator.sendPacket(uniqueId, p)
            }
            // 闪卡
            6 -> {
                val card = payload?.flashCard ?: return
                val json = gson.toJson(card)
                val p = FlashCardLetterPacket(card.id, json, sid, uniqueId)
                ChatNavigator.sendPacket(uniqueId, p)
            }
            // 房间
            8 -> {
                val chatRoom = payload?.room ?: return
                val json = gson.toJson(chatRoom)
                val p = ChatRoomLetterPacket(chatRoom.id, json, sid, uniqueId)
                ChatNavigator.sendPacket(uniqueId, p)
            }
            // 相册
            9 -> {
                val album = payload?.album ?: return
                val json = gson.toJson(album)
                val p = AlbumLetterPacket(album.id, json, sid, uniqueId)
                ChatNavigator.sendPacket(uniqueId, p)
            }
            // 表情
            14 -> {
                val emoticon = payload?.emoticon ?: return
                val p = EmoticonLetterPacket(emoticon, sid, uniqueId)
                ChatNavigator.sendPacket(uniqueId, p)
            }
            // 语音
            15 -> {
                val audio = payload?.audio ?: return
                val id = uniqueId
                // Audio is resolved from the local file path first; the packet carries the URL
                // from that result, and a load error marks the stored letter failed under the same
                // id.
                RxUtils.ioMain(AudioPlayer.loadAudioInfo(File(audio.url)))
                        .subscribe({
                            val packet = AudioLetterPacket(id, sid, it.url, audio.duration)
                            ChatNavigator.sendPacket(id, packet)
                        }, {
                            it.printStackTrace()
                            DbSaver.updateMsgStatus(StatusUpdateMessage(id, MsgStatus.sendFailed))
                        })
            }
            // 群组
            16 -> {
                // Top placement is chosen by `payload.isTop`, which `createSession` sets to true
                // for the group it shares when a session opens.
                val group = payload?.group ?: return
                val content = Injection.provideGson().toJson(group)
                val p =
                        if (payload.isTop) {
                            TopGroupLetterPacket(uniqueId, sid, group.id, content)
                        }
                        else {
                            GroupLetterPacket(uniqueId, sid, group.id, content)
                        }
                ChatNavigator.sendPacket(uniqueId, p)
            }
        }
    }

    /**
     * Room packets carry the sender's uid, nickname, gender, avatar and session type so receivers
     * can show the sender without a lookup. Cases using `uid!!` throw when no current user is
     * loaded.
     */
    private fun sendRoomPacket(context: Context, type: Int, sid: String, uniqueId: String, nickname: String, text: String?,
                               avatar: Photo?, payload: AttachParams?, sessionType: Int, isVip: Boolean? = null,
                               fansBadge: FansBadge? = null) {
        val uid = AppConfig.currentUser()?.id
        val gender = AppConfig.currentUser()?.gender ?: Gender.MALE.value
        when (type) {
            // 文本
            1 -> {
                val p = TextRoomPacket(text ?: "", uniqueId, sid, uid, null, nickname, gender, sessionType, avatar,
                        isVip, fansBadge)
                ChatNavigator.sendPacket(uniqueId, p)
            }
            // 图片
            2 -> {
                val photo = payload?.photo ?: return
                sendImageTask(context, photo, sid, uniqueId) { uploadPhoto ->
                    val p = ImageRoomPacket(uploadPhoto.url, uploadPhoto.width, uploadPhoto.height, uniqueId, sid,
                            uid, null, nickname, gender, sessionType, avatar)
                    ChatNavigator.sendPacket(uniqueId, p)
                }
            }
            // 日记
            4 -> {
                val diary = payload?.diary ?: return
                val msg = DiaryMood().apply {
                    this.diary = diary
                    this.mood = diary.mood
                }
                val diaryMood = gson.toJson(msg)
                val p = DiaryRoomPacket(diary.id, diaryMood, uniqueId, sid, uid, null, nickname, gender, sessionType,
                        avatar, isVip, fansBadge)
                ChatNavigator.sendPacket(uniqueId, p)
            }
            // 相册
            9 -> {
                val album = payload?.album ?: return
                val json = Injection.provideGson().toJson(album)
                val p = AlbumRoomPacket(album.id, json, sid, uniqueId, sessionType, uid!!, null, nickname, gender,
                        avatar, isVip, fansBadge)
                ChatNavigator.sendPacket(uniqueId, p)
            }
            27 -> {
                val p = NoticeRoomPacket(uniqueId, sid, sessionType, text ?: "", uid, nickname, gender, avatar, isVip)
                ChatNavigator.sendPacket(uniqueId, p)
            }
            // 表情
            14 -> {
                val emoticon = payload?.emoticon ?: return
                val p = EmoticonRoomPacket(uniqueId, sid, uid!!, nickname, gender, emoticon, sessionType, avatar)
                ChatNavigator.sendPacket(uniqueId, p)
            }
            // 语音
            15 -> {
                val audio = payload?.audio ?: return
                // Same resolve-then-send flow as the letter path, with a failed load marking the
                // room message `sendFailed`.
                RxUtils.subscribeOnIo(AudioPlayer.loadAudioInfo(File(audio.url)))
                        .subscribe({
                            val packet = AudioRoomPacket(uniqueId, sid, uid!!, nickname, gender, it.url,
                                    audio.duration, sessionType, avatar)
                            ChatNavigator.sendPacket(uniqueId, packet)
                        }, {
                            it.printStackTrace()
                            DbSaver.updateMsgStatus(StatusUpdateMessage(uniqueId, MsgStatus.sendFailed))
                        })
            }
        }
    }

    /**
     * Calls `callback` with a photo that has a remote URL. A URL already starting with "http"
     * (which also covers https) is passed on unchanged.
     */
    private fun sendImageTask(context: Context, photo: Photo, sid: String, uniqueId: String, callback: (Photo) -> Unit) {
        // 已经是网络图片，无需上传
        if (photo.url.startsWith("http")) {
            callback(photo)
            return
        }
        // The uploaded photo's key is appended to a fixed URL base to build its remote address.
        PhotoUploader.uploadPhotos(listOf(photo))
                .map { list -> list.map { it.copy(url = "http://photo.cdn.example/" + it.key) } }
                .subscribe({ list ->
                    val uploaded = list.firstOrNull()
                    // If the upload returns an empty list, nothing happens and the message stays
                    // `sending`.
                    if (uploaded != null) {
                        // Storing the remote URL in the message content lets a later resend skip
                        // the upload.
                        DbSaver.updateMsgContent(uniqueId, uploaded.url)
                        callback(uploaded)
                    }
                }, {
                    DbSaver.updateMsgStatus(StatusUpdateMessage(uniqueId, MsgStatus.sendFailed))
                })
    }

    /**
     * True when the pending temporary session was opened from a live room.
     */
    fun tempIsAudioLive(): Boolean {
        return tempParam.value?.chatRoom != null
    }

    /**
     * Picks the server call by what the temporary parameters hold, checked in this order: group,
     * then live room, then real user, then a generic create by target, ref id and ref type. Mode
     * is 1 for a named chat and 2 for an anonymous one.
     */
    private fun createSession(context: Context, msgType: Int, nickname: String, content: String?,
                              attachParams: AttachParams?) {
        val tempValue = tempParam.value
        val real = isReal.value ?: false
        val request = if (tempValue?.group != null) {
            apiService.requestCreateSessionByGroup(tempValue.group?.id, tempValue.self?.id, real)
        }
        else if (tempValue?.chatRoom != null) {
            apiService.requestCreateSessionByLiveRoom(tempValue.chatRoom?.id, tempValue.self?.id, real)
        }
        else if (tempValue?.realUser != null) {
            val mode = if (!tempValue.isAnonymous) 1 else 2
            apiService.requestCreateSession(tempValue.realUser?.id, nickname, real, mode)
        }
        else {
            apiService.createSession(tempValue?.targetUid, tempValue?.refId, tempValue?.refType, nickname, real,
                    if (tempValue?.isAnonymous == true) 2 else 1)
        }
        // The request and response mapping run on the IO scheduler; conversion to a record and the
        // callback run on the main thread, where LiveData can be set directly.
        val observable = RxUtils.subscribeOnIo(request)
                .map(ResponseMapper())
        RxUtils.observeOnMain(observable)
                .map { SessionRecordConverter.fromSession(it) }
                .subscribe(object : DefaultObserver<SessionRecord>() {
                    // The order matters. The temp session is replaced while `sid` still holds the
                    // old id, and `isTemp` is cleared before any `sendMessage` call, or each call
                    // would start another session creation.
                    override fun onNext(session: SessionRecord) {
                        newCreatedSession = session
                        SessionManager.replaceTempSession(sid.value ?: "", session.id)
                        isTemp(false)
                        // Changing `sid` makes every list in `init` switch to the new session.
                        updateSid(session.id)
                        SessionEvents.onSessionCreated(session)
                        // 先发送临时参数中携带的内容，再发送本条消息
                        tempValue?.flashCard?.let {
                            sendMessage(context, 6, nickname, context.getString(R.string.fc_chat_top_tip),
                                    AttachParams(flashCard = it), 0L)
                        }
                        tempValue?.diary?.let {
                            sendMessage(context, 3, nickname, context.getString(R.string.chat_start_tip),
                                    AttachParams(it), 0L)
                        }
                        tempValue?.chatRoom?.let {
                            sendMessage(context, 8, nickname, context.getString(R.string.live_room_start_tip),
                                    AttachParams(room = it), 0L)
                        }
                        tempValue?.group?.let {
                            sendMessage(context, 16, nickname, context.getString(R.string.chat_group_start_tip),
                                    AttachParams(group = it, isTop = true), 0L)
                        }
                        tempValue?.album?.let {
                            sendMessage(context, 9, nickname, context.getString(R.string.chat_send_album),
                                    AttachParams(album = it), 1L)
                        }
                        // Goes through the normal route now that the session is real; this assumes
                        // the session type is still 0.
                        sendMessage(context, msgType, nickname, content, attachParams)
                    }
                })
    }

    /**
     * Asks the server to suspend the room and shows a toast only after the response passes
     * `ResponseTransformer`.
     */
    fun hangUpRoom(context: Context, roomId: String? = sid.value) {
        RxUtils.subscribeOnIo(apiService.hangUpChatRoom(roomId))
                .compose(ResponseTransformer())
                .doOnNext { ToastUtils.show("房间已挂起，随时可返回") }
                .subscribe(DefaultObserver())
    }

    /**
     * Does nothing without a room id; otherwise the room session manager handles leaving.
     */
    fun leaveRoom(context: Context, roomId: String? = sid.value) {
        if (roomId == null) {
            return
        }
        RoomSessionManager.leaveRoom(context, roomId)
    }

    fun hangUpLiveRoom(context: Context, roomId: String? = sid.value) {
        RxUtils.subscribeOnIo(apiService.hangUpChatRoom(roomId))
                .compose(ResponseTransformer())
                .doOnNext { ToastUtils.show("房间已挂起，随时可返回") }
                .subscribe(DefaultObserver())
    }

    /**
     * `leaveSuccess` is never called when no room id is available.
     */
    fun leaveLiveRoom(context: Context, roomId: String? = sid.value, leaveSuccess: () -> Unit) {
        if (roomId == null) {
            return
        }
        AudioLiveSessionManager.leaveLiveRoom(context, roomId, leaveSuccess)
    }

    /**
     * Neither callback runs when no room id is available.
     */
    fun endLiveRoom(context: Context, roomId: String? = sid.value, endSuccess: (AudioLiveEnd) -> Unit,
                    endFail: () -> Unit) {
        if (roomId == null) {
            return
        }
        AudioLiveSessionManager.endLiveRoom(context, roomId, endSuccess, endFail)
    }

    /**
     * The room is registered with `RoomSessionManager` while the request runs and removed again on
     * success or error. Only after a successful response is the local room session (type 3)
     * deleted and the audio channel left, if it is the current one.
     */
    fun outWatchRoom(context: Context, roomId: String? = sid.value) {
        if (roomId == null) {
            return
        }
        RxUtils.subscribeOnIo(apiService.outWatchChatRoom(roomId))
                .compose(ResponseTransformer())
                .doOnNext {
                    DbSaver.deleteSession(roomId, 3)
                    AudioChannelManager.leaveChannelIfCurrent(roomId)
                }
                .doOnSubscribe { RoomSessionManager.addSession(roomId) }
                .doFinally { RoomSessionManager.removeSession(roomId) }
                .subscribe(DefaultObserver())
    }

    /**
     * Does nothing when no session id is set.
     */
    fun outWatchGroup() {
        val value = sid.value ?: return
        GroupManager.outWatchGroup(value)
    }

    /**
     * The channel calls below send the request and only report through `DefaultObserver`; nothing
     * here reacts to the result.
     */
    fun applyChannel(roomId: String? = sid.value) {
        RxUtils.subscribeOnIo(Injection.provideAPIService().applyChatRoomChannel(roomId))
                .compose(ResponseTransformer())
                .subscribe(DefaultObserver())
    }

    fun acceptInvite(roomId: String? = sid.value) {
        RxUtils.subscribeOnIo(Injection.provideAPIService().acceptChatRoomChannelInvite(roomId))
                .compose(ResponseTransformer())
                .subscribe(DefaultObserver())
    }

    fun refuseInvite(roomId: String? = sid.value) {
        RxUtils.subscribeOnIo(Injection.provideAPIService().refuseChatRoomChannelInvite(roomId))
                .compose(ResponseTransformer())
                .subscribe(DefaultObserver())
    }

    /**
     * `action` is sent unchanged as the mute request's parameter.
     */
    fun muteChannel(action: Int, roomId: String? = sid.value) {
        RxUtils.subscribeOnIo(Injection.provideAPIService().muteChatRoomChannel(roomId, action))
                .compose(ResponseTransformer())
                .subscribe(DefaultObserver())
    }

    /**
     * Returns whether the id changed, so callers can skip reloading on an equal id.
     */
    fun updateSid(sid: String): Boolean {
        if (sid == this.sid.value) {
            return false
        }
        this.sid.value = sid
        return true
    }

    fun currentSid(): String {
        return sid.value ?: ""
    }

    /**
     * Also returns true for the first value, when none was set before.
     */
    fun updateType(type: Int): Boolean {
        val value = this.type.value
        if (value == null || type != value) {
            this.type.value = type
            return true
        }
        return false
    }

    fun updateActionLayoutVisibility(show: Boolean): Boolean {
        if (show == shouldShowAction.value) {
            return false
        }
        shouldShowAction.value = show
        return true
    }

    /**
     * Sets without comparing, unlike the other updaters, so observers are notified even for an
     * equal value.
     */
    fun isTemp(temp: Boolean) {
        isTemp.value = temp
    }

    /**
     * Returns true only when the flag actually changed; a first call with false also counts as a
     * change, because the value starts as null.
     */
    fun isReal(real: Boolean): Boolean {
        if (real == isReal.value) {
            return false
        }
        isReal.value = real
        return true
    }

    fun setTempParam(param: ChatRoomTipFragmentArgs) {
        tempParam.value = param
    }

    /**
     * Replaces the self info but keeps the existing self id (or an empty one), with gender
     * defaulting to 0. When no temporary parameters are set, the assignment is skipped, but
     * `isReal` is still updated.
     */
    fun updateTempParamSelf(user: EmbeddedUser, real: Boolean) {
        val id = tempParam.value?.self?.id ?: ""
        tempParam.value?.self = BaseUserInfo(id, user.nickname, user.gender ?: 0, user.avatar, real)
        isReal(real)
    }

    /**
     * Runs after the property initializers declared above it, so `sid` and the other LiveData
     * already exist when the transformations are wired.
     */
    init {

        // `map` rather than `switchMap`: each id yields a whole `Listing`, whose inner LiveData
        // are unwrapped separately by `letters` and `networkState`.
        repoResult = Transformations.map(sid) {
            repository.sessionLetters(it) }

        // The numbers are session types: 3 room, 1 group, 5 voice live.
        roomMessages = Transformations.switchMap(sid) {
            db.getSessionRecordDao().pageBySessionType(it, 3).toLiveData(pageSize = 20)
        }

        groupMessages = Transformations.switchMap(sid) {
            db.getSessionRecordDao().pageBySessionType(it, 1).toLiveData(pageSize = 20)
        }

        // 1: 群组
        groupSession = Transformations.switchMap(sid) {
            db.getRoomMsgDao().loadSession(it, 1)
        }

        // 0: 私信
        p2pSession = Transformations.switchMap(sid) {
            db.getRoomMsgDao().loadSession(it, 0)
        }

        audioLiveMessages = Transformations.switchMap(sid) {
            db.getSessionRecordDao().pageBySessionType(it, 5).toLiveData(pageSize = 20)
        }

        letters = Transformations.switchMap(repoResult) {
            it.pagedList
        }

        networkState = Transformations.switchMap(repoResult) {
            it.networkState
        }
    }

}
