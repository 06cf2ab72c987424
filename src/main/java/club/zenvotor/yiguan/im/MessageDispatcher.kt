/*
 * Fans out each decoded CommandGroup to an ImMessenger. Commands are read in order: ack,
 * push-sync, response, push-notification, session, system, remain and match commands are handled
 * on the spot, while letter, room, group and live commands are first collected into four lists.
 * After the loop, each non-empty list is converted in one pass. Letters go through
 * mapToLetterEntity, and the three room kinds become RoomMsgEntity objects tagged with session
 * type 3, 1 or 5. Conversion raises side events as it goes, and entities not meant for storage are
 * filtered out before the rest are delivered as one Parcelable array. Because of this split,
 * everything the immediate handlers produce reaches the messenger before any batched entity from
 * the same group.
 */
package club.zenvotor.yiguan.im

import android.os.Bundle
import android.os.Message
import android.text.TextUtils

import club.zenvotor.im.protos.AckCommand
import club.zenvotor.im.protos.ActionMessage
import club.zenvotor.im.protos.CommandGroup
import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.MatchMessage
import club.zenvotor.im.protos.PshCommand
import club.zenvotor.im.protos.PshType
import club.zenvotor.im.protos.PushMessage
import club.zenvotor.im.protos.RemainMessage
import club.zenvotor.im.protos.RespCommand
import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.im.protos.SessionMessage
import club.zenvotor.im.protos.SystemMessage
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.data.net.model.LiveWaitingConnect
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.im.db.entity.EmbeddedActionMsg
import club.zenvotor.yiguan.im.db.entity.EmbeddedChannelAction
import club.zenvotor.yiguan.im.db.entity.EmbeddedSender
import club.zenvotor.yiguan.im.db.entity.EmoticonMsg
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.db.entity.SystemEntity
import club.zenvotor.yiguan.im.events.OwnerChangeEvent
import club.zenvotor.yiguan.im.messages.CheckInMessage
import club.zenvotor.yiguan.im.messages.IMChannelActionMessage
import club.zenvotor.yiguan.im.messages.MatchMsg
import club.zenvotor.yiguan.im.messages.SessionStatMessage
import club.zenvotor.yiguan.im.messenger.ImMessenger
import club.zenvotor.yiguan.im.models.CardMessage
import club.zenvotor.yiguan.im.models.MsgStatus
import club.zenvotor.yiguan.im.models.OwnerInfo
import club.zenvotor.yiguan.im.models.mapToLetterEntity
import club.zenvotor.yiguan.im.services.BadgeGetMessage
import club.zenvotor.yiguan.im.services.BadgeRejectedMessage
import club.zenvotor.yiguan.im.services.BadgeUpdateMessage
import club.zenvotor.yiguan.im.services.BadgeUpdatedMessage
import club.zenvotor.yiguan.im.services.CutMessage
import club.zenvotor.yiguan.im.services.DismissMessage
import club.zenvotor.yiguan.im.services.GroupActionMessage
import club.zenvotor.yiguan.im.services.HostRank
import club.zenvotor.yiguan.im.services.LiveConnectStateMessage
import club.zenvotor.yiguan.im.services.LiveGiftMessage
import club.zenvotor.yiguan.im.services.PushPayload
import club.zenvotor.yiguan.im.services.RoomBackgroundMessage
import club.zenvotor.yiguan.im.services.RoomMemberMsg
import club.zenvotor.yiguan.im.services.RoomStatMessage
import club.zenvotor.yiguan.im.services.RoomWarnMessage
import club.zenvotor.yiguan.im.services.StatusUpdateMessage
import club.zenvotor.yiguan.im.services.toPhoto
import club.zenvotor.yiguan.im.services.toRoomUserInfo
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.library.im.packet.LevelAckCommand
import club.zenvotor.yiguan.library.im.packet.LevelRemainCommand
import club.zenvotor.yiguan.library.im.db.entity.DiaryMood
import club.zenvotor.yiguan.library.im.model.MessageWrapper
import club.zenvotor.yiguan.library.im.model.RoomMsgWrapper
import club.zenvotor.yiguan.library.util.DateFormatter
import club.zenvotor.yiguan.utils.logToConsole

import java.nio.ByteBuffer

import okio.ByteString.Companion.toByteString

/**
 * Turns each decoded CommandGroup into events and Message objects for an ImMessenger. Entities go
 * out under what 21001 (one-to-one letters) or 21002 (room entities). Other outcomes are raised
 * through dispatchEvent, and the event id tells the receiver which payload type sits under
 * "extra_data".
 */
object MessageDispatcher {

    /**
     * Shared by every handler below, and created enabled, so the per-command info and error lines
     * are always written under the "msg_dispatcher" tag.
     */
    private val logger = Logger("msg_dispatcher", enable = true)

    /**
     * Only entry point. It must run once per CommandGroup, because the four batch lists are local
     * and only flushed at the end. Commands split across two groups therefore reach the messenger
     * as two separate batches.
     */
    fun dispatchGroup(commandGroup: CommandGroup, handler: ImMessenger) {
        val msgList = mutableListOf<MessageWrapper>()
        val roomList = mutableListOf<RoomMsgWrapper>()
        val groupList = mutableListOf<RoomMsgWrapper>()
        val liveList = mutableListOf<RoomMsgWrapper>()
        // Walks the repeated commands field by index, so commands are handled in the order they
        // appear in the group.
        for (position in 0 until commandGroup.commandsCount) {
            val msg = commandGroup.getCommands(position)
            logger.i("[MSG_DISPATCHER]: messageType = " + msg.type.name)
            logToConsole(DateFormatter.currentTime() + " [msg_dispatcher SOCKET]: $msg", "接收")
            when (msg.type) {
                // ACK, PSH, RESP, PUSH, SESSION, SYSTEM, REMAIN and MATCH are handled right away
                // inside the loop. Their messenger calls therefore come before the batched
                // deliveries further down, even when they sit later in the group.
                CommandMessage.Type.ACK -> {
                    dispatchAck(msg.ackCommand, handler)
                }
                CommandMessage.Type.MSG -> {
                    // The MSG, ROOM, GROUP and LIVE branches only wrap the payload together with
                    // the command's cmdId. The same RoomMsgWrapper type serves the three room
                    // kinds, and only the list it lands in decides its session type later.
                    msgList += MessageWrapper(msg.msgCommand, msg.cmdId)
                }
                CommandMessage.Type.ROOM -> {
                    roomList += RoomMsgWrapper(msg.roomCommand, msg.cmdId)
                }
                CommandMessage.Type.GROUP -> {
                    groupList += RoomMsgWrapper(msg.roomCommand, msg.cmdId)
                }
                CommandMessage.Type.LIVE -> {
                    liveList += RoomMsgWrapper(msg.roomCommand, msg.cmdId)
                }
                CommandMessage.Type.PSH -> {
                    dispatchPsh(msg.pshCommand, handler)
                }
                CommandMessage.Type.RESP -> {
                    if (msg.respCommand != null) {
                        dispatchResp(msg.cmdId, msg.respCommand, handler)
                    }
                }
                CommandMessage.Type.PUSH -> {
                    dispatchPush(msg.pushMessage, handler)
                }
                CommandMessage.Type.SESSION -> {
                    dispatchSession(msg.sessionMessage, handler)
                }
                CommandMessage.Type.SYSTEM -> {
                    dispatchSystem(msg.cmdId, msg.systemMessage, handler)
                }
                CommandMessage.Type.REMAIN -> {
                    dispatchRemain(msg.cmdId, msg.remainMessage, handler)
                }
                CommandMessage.Type.MATCH -> {
                    dispatchMatch(msg.matchMessage, handler)
                }
                else -> {
                    logger.e("unknown msg type: ${msg.type}")
                }
            }
        }
        // The batches are flushed in a fixed order: letters, then ROOM (session type 3), GROUP
        // (session type 1), then LIVE (session type 5). Each one produces at most one delivered
        // array.
        if (msgList.isNotEmpty()) {
            dispatchMessages(msgList, handler)
        }
        if (roomList.isNotEmpty()) {
            // The number passed here becomes sessionType on every entity in the batch and on the
            // room events it raises. The value 5 also turns on the drop-from-storage branches for
            // several action types.
            dispatchRoomMessages(roomList, 3, handler)
        }
        if (groupList.isNotEmpty()) {
            dispatchRoomMessages(groupList, 1, handler)
        }
        if (liveList.isNotEmpty()) {
            dispatchRoomMessages(liveList, 5, handler)
        }
    }

    /**
     * Wraps a remain command as a single room entity of type 17 with session type 1, keyed by
     * cmdId and the message's sid. It then delivers that entity on its own under 21002, outside
     * the batched room flow.
     */
    private fun dispatchRemain(cmdId: String, remainMessage: RemainMessage, messenger: ImMessenger) {
        // the raw remain message is kept base64-encoded in the entity's extra
        val extra = ByteBuffer.wrap(remainMessage.toByteArray()).toByteString()
                .base64()
        // The sender is left blank (empty uid and nickname, gender 0, no avatar), because the
        // remain payload carries no sender. The full serialized command survives only in extra, as
        // the base64 built above.
        val letterEntity = RoomMsgEntity(cmdId, remainMessage.sid,
                17, MsgStatus.received,
                createTime = remainMessage.timestamp,
                sender = EmbeddedSender("", "", 0, null),
                sessionType = 1,
                extra = extra)
        val msg = Message.obtain()
        msg.what = 21002
        val bundle = Bundle()
        // A one-element array is used, so receivers of 21002 can treat it exactly like a batched
        // room delivery.
        bundle.putParcelableArray("extra_data", arrayOf(letterEntity))

        msg.data = bundle
        messenger.deliverMessage(msg)
    }

    /**
     * Converts the session through SessionRecordConverter and raises it as event 21005. Nothing is
     * delivered as a Message.
     */
    private fun dispatchSession(session: SessionMessage,
                                messenger: ImMessenger) {

        messenger.dispatchEvent(21005,
                "extra_data" to SessionRecordConverter.fromSessionMessage(session))
    }

    /**
     * Maps the match kind to a MatchMsg type code: CARD gives 3, USER gives 1, SESSION gives 2,
     * and anything else gives a bare MatchMsg(0). The result is raised as event 20023.
     */
    private fun dispatchMatch(msg: MatchMessage, messenger: ImMessenger) {
        val message = when (msg.type) {
            MatchMessage.Type.CARD -> {
                // The card JSON comes from canObjMessage.obj. When canObjMessage is null, json is
                // null, and Gson's fromJson returns null for null input, so the card field is then
                // null.
                val json = msg.canObjMessage?.obj
                val card = Injection.provideGson().fromJson(json, FlashCard::class.java)
                MatchMsg(type = 3,
                        card = card)
            }
            MatchMessage.Type.USER -> {
                val json = msg.canObjMessage?.obj
                val user = Injection.provideGson().fromJson(json, RealUser::class.java)
                // The parsed user is copied with isReal forced to true before it is wrapped, so
                // the flag does not depend on the JSON.
                val realUser = user.copy(isReal = true)
                MatchMsg(type = 1,
                        user = realUser)
            }
            MatchMessage.Type.SESSION -> {
                val sessionRecord = SessionRecordConverter.fromSessionMessage(msg.sessionMessage)
                MatchMsg(type = 2,
                        session = sessionRecord)
            }
            else -> MatchMsg(0)
        }

        messenger.dispatchEvent(20023,
                                "extra_data" to message)
    }

    /**
     * Raises the system message as a SystemEntity under event 21006. The entity's id is the
     * command's cmdId, and its type is the proto enum's numeric value, not the enum itself.
     */
    private fun dispatchSystem(cmdId: String,
                               msg: SystemMessage,
                               messenger: ImMessenger) {
        messenger.dispatchEvent(21006,
                "extra_data" to SystemEntity(
                        id = cmdId,
                        type = msg.type.number,
                        lastMessage = msg.lastMessage,
                        lastTime = msg.lastTime))
    }

    /**
     * Converts each letter wrapper with mapToLetterEntity. It raises extra events for types 7, 13
     * and 18, then delivers the remaining letters as one array under 21001.
     */
    private fun dispatchMessages(msgList: List<MessageWrapper>,
                                 messenger: ImMessenger) {
        val letterList = msgList
                .map { wrapper ->
                    val letter = wrapper.mapToLetterEntity()
                    // The side effects run inside map, so every status, error and session event
                    // for the batch has already been raised before the surviving letters are
                    // delivered.
                    when (letter.type) {
                        // send error
                        7 -> {
                            // A failed send is reported twice. First the letter's uniqueId is
                            // marked sendFailed through event 21003, then its content is sent as a
                            // plain string Message under 20001.
                            messenger.dispatchEvent(21003,
                                    "extra_data" to StatusUpdateMessage(letter.uniqueId,
                                            MsgStatus.sendFailed))

                            val msg = Message.obtain()
                            msg.what = 20001
                            val bundle = Bundle()
                            bundle.putString("extra_data", letter.content)
                            msg.data = bundle
                            messenger.deliverMessage(msg)
                        }
                        // session stat
                        13 -> {
                            // Type 13 reads its checksum and session from the original wrapper's
                            // msgCommand.sessionStat, not from the converted letter.
                            val sessionStat = wrapper.msgCommand.sessionStat
                            val checkSum = sessionStat.checksum
                            val session = SessionRecordConverter.fromSessionMessage(sessionStat.sessionMessage)
                            messenger.dispatchEvent(20022,
                                    "extra_data" to SessionStatMessage(checkSum, session))
                        }
                        // forwarded separately as a tip message
                        18 -> {
                            // The forwarded copy is retyped to 11. The original letter keeps type
                            // 18 and is therefore dropped by the filter below.
                            messenger.dispatchEvent(21008,
                                    "extra_data" to letter.copy(type = 11))
                        }
                    }
                    letter
                }
                .filter {
                    // These three types are the ones already handled through events above, so no
                    // letter of type 7, 13 or 18 ever reaches the 21001 array.
                    it.type != 7
                            && it.type != 13
                            && it.type != 18
                }
        // When every letter was filtered out, no 21001 Message is sent at all, not even an empty
        // one.
        if (letterList.isNotEmpty()) {
            val msg = Message.obtain()
            msg.what = 21001
            val bundle = Bundle()
            bundle.putParcelableArray("extra_data", letterList.toTypedArray())
            msg.data = bundle
            messenger.deliverMessage(msg)
        }
    }

    /**
     * Converts one batch of room, group or live commands into RoomMsgEntity objects. Each command
     * type fills in its own fields and may raise events. The filter then keeps only storable
     * entities and delivers them as one 21002 array tagged with the given roomType.
     */
    private fun dispatchRoomMessages(roomList: List<RoomMsgWrapper>,
                                     roomType: Int,
                                     messenger: ImMessenger) {
        // One Gson instance is fetched per batch and reused for the album and diary JSON parsing
        // below.
        val gson = Injection.provideGson()
        val msgList = roomList
                .map {
                    var msgEntity: RoomMsgEntity
                    val roomId = it.roomCommand.roomId
                    // senderId holds the wrapper's msgId. It becomes the entity id and is also the
                    // id reported in the ERROR branch's status update.
                    val senderId = it.msgId
                    val sender: EmbeddedSender
                    // Inside with, bare names such as from, userName, sex, avatar and timestamp
                    // resolve to the room command's properties. The sender also carries the
                    // command's badge name, id, colour and level.
                    with(it.roomCommand) {
                        sender = EmbeddedSender(
                                uid = from,
                                nickname = userName,
                                gender = sex,
                                avatar = if (avatar == null) null else avatar.toPhoto(),
                                isReal = isReal,
                                badgeName = it.roomCommand.badge.name,
                                badgeId = it.roomCommand.badge.id,
                                badgeColor = it.roomCommand.badge.color,
                                badgeLevel = it.roomCommand.badge.level
                        )
                        // Every entity starts as type -1, received, with the command's timestamp
                        // and lvStr. A branch that never assigns a type, CHECK_IN for example,
                        // leaves it at -1 to be filtered out.
                        msgEntity = RoomMsgEntity(senderId, roomId,
                                -1, MsgStatus.received, createTime = timestamp,
                                sender = sender, sessionType = roomType, lvStr = this.lvStr)
                    }
                    msgEntity.type = -1
                    logger.i("[ROOM MSG]: type = ${it.roomCommand.type}, actionType = ${it.roomCommand?.actionMessage?.type}")
                    // Each branch below sets the entity type and its content, extra or arg fields.
                    // Some branches also raise an event through the messenger. The event fires
                    // whether or not the entity is later kept.
                    when (it.roomCommand.type) {
                        RoomCommand.Type.ALBUM -> {
                            msgEntity.type = 9
                            val albumInfo = it.roomCommand.canObjMessage.obj
                            // The album arrives as JSON in canObjMessage.obj and is parsed into an
                            // Album on the entity.
                            msgEntity.album = gson.fromJson(albumInfo, Album::class.java)
                        }
                        RoomCommand.Type.TEXT -> {
                            msgEntity.type = 1
                            msgEntity.content = it.roomCommand.textMsg.text
                        }
                        RoomCommand.Type.PIC -> {
                            msgEntity.type = 2
                            msgEntity.content = it.roomCommand.picMessage.imageUrl
                            // The picture's width and height are stored as Int in arg1 and arg2,
                            // next to the image URL in content.
                            msgEntity.arg1 = it.roomCommand.picMessage.imageW.toInt()
                            msgEntity.arg2 = it.roomCommand.picMessage.imageH.toInt()
                        }
                        RoomCommand.Type.EMOTICON -> {
                            msgEntity.type = 14
                            // The emoticon key is stored twice: in content, and inside the
                            // EmoticonMsg together with id, size and hash.
                            msgEntity.content = it.roomCommand.emoticonMessage.key

                            val id = it.roomCommand.emoticonMessage.id
                            val width = it.roomCommand.emoticonMessage.width
                            val height = it.roomCommand.emoticonMessage.height
                            val hash = it.roomCommand.emoticonMessage.hash
                            val key = it.roomCommand.emoticonMessage.key

                            msgEntity.emoticon = EmoticonMsg(
                                    id = id, width = width, height = height,
                                    hash = hash, key = key
                            )
                        }
                        RoomCommand.Type.GIFT -> {
                            msgEntity.type = 20
                            val gift = it.roomCommand.giftMessage
                            // The display text puts the count before the name, so a count of 3 and
                            // a name of X gives "3个X". The gift icon goes into extra.
                            msgEntity.content = "${gift.count}个${gift.name}"
                            msgEntity.extra = gift.icon

                            // Event 20025 carries the full gift, including both animations and the
                            // priority. Only the short text and the icon are kept on the stored
                            // entity.
                            messenger.dispatchEvent(
                                    20025,
                                    "extra_data" to LiveGiftMessage(
                                            roomId, roomType, sender,
                                            gift.id, gift.count, gift.name,
                                            gift.icon, gift.animation, gift.priority, gift.videoAnimation)
                            )
                        }
                        RoomCommand.Type.WITHDRAW -> {
                            // A withdraw becomes a tip entity (type 11). Here arg1 is 1, against 2
                            // for the system withdraw below, and the withdrawn text goes into
                            // extra. The same entity object is also raised as event 21007.
                            msgEntity.type = 11
                            msgEntity.arg1 = 1
                            msgEntity.extra = it.roomCommand.textMsg.text
                            messenger.dispatchEvent(
                                    21007, "extra_data" to msgEntity
                            )
                        }
                        RoomCommand.Type.SYSTEM_WITHDRAW -> {
                            msgEntity.type = 11
                            msgEntity.arg1 = 2
                            msgEntity.extra = it.roomCommand.textMsg.text

                            messenger.dispatchEvent(
                                    21007, "extra_data" to msgEntity
                            )
                        }
                        RoomCommand.Type.BULLETIN -> {
                            msgEntity.type = 26
                            val bulletin = it.roomCommand.bulletinMessage
                            msgEntity.content = bulletin.content
                            msgEntity.subContent = bulletin.linkText
                            msgEntity.extra = bulletin.link
                            // typeValue is the bulletin enum's numeric value. It sits in arg1 next
                            // to the content, the link text in subContent, and the link in extra.
                            msgEntity.arg1 = bulletin.typeValue
                        }
                        RoomCommand.Type.AUDIO -> {
                            msgEntity.type = 15
                            // The stored content is the audio key with a fixed prefix added, the
                            // duration goes into arg1, and arg2 is reset to 0.
                            msgEntity.content = "http://photo.pcdn.example/" + it.roomCommand.audioMessage.key
                            msgEntity.arg1 = it.roomCommand.audioMessage.duration
                            msgEntity.arg2 = 0
                        }
                        RoomCommand.Type.CLOVER -> {
                            msgEntity.type = 5
                            msgEntity.content = it.roomCommand.cloverMessage.text
                                // In live rooms (roomType 5), clover messages are returned as type
                                // -1, so they never reach storage.
                                if (roomType == 5)
                                    return@map msgEntity.apply { type = -1 }
                        }
                        RoomCommand.Type.DIARY -> {
                            msgEntity.type = 4
                            // The diary JSON is parsed into a DiaryMood, and its diary and mood
                            // parts are copied onto separate entity fields.
                            val diary = gson
                                    .fromJson(it.roomCommand.diaryMessage.obj, DiaryMood::class.java)
                            msgEntity.diary = diary.diary
                            msgEntity.mood = diary.mood
                        }
                        RoomCommand.Type.CHECK_IN -> {
                            // A check-in only raises event 20021. The entity keeps type -1, so it
                            // is never stored.
                            val notice = it.roomCommand.checkInMessage.text
                            messenger.dispatchEvent(20021,
                                    "extra_data" to CheckInMessage(notice)
                            )
                        }
                        RoomCommand.Type.NOTICE -> {
                            // A notice is kept as a tip, but only if its text is not blank,
                            // because of the type-11 check in the filter.
                            msgEntity.type = 11
                            msgEntity.content = it.roomCommand.textMsg.text
                        }
                        RoomCommand.Type.STAT -> {
                            msgEntity.type = 13
                            // The members and the top users are each converted with
                            // toRoomUserInfo. Both lists go only into the event, since a type-13
                            // entity is filtered out.
                            val users = it.roomCommand.roomStat.membersList
                                    .map { user ->
                                        user.toRoomUserInfo()
                                    }
                            val ownerUid = it.roomCommand.roomStat.ownerUid
                            logger.i(it.roomCommand.roomStat.toString())

                            val topUsers = it.roomCommand.roomStat.topUsersList
                                    .map { user ->
                                        user.toRoomUserInfo()
                                    }
                            // The card is built only when gameCardMessage is not null. Its type
                            // and actionType are copied as numeric enum values.
                            val card = it.roomCommand.roomStat.gameCardMessage?.run {
                                CardMessage(type = typeValue, actionType = actionTypeValue, sequenceId = sequenceId,
                                        title = title, content = content, nickName = nickName,
                                        pageText = pageText, nextText = nextText)
                            }
                            // The background becomes a Photo from its key, hash and size, or null
                            // when the stat has no background.
                            val bg = if (it.roomCommand.roomStat.background != null) {
                                Photo(
                                        key = it.roomCommand.roomStat.background.key,
                                        hash = it.roomCommand.roomStat.background.hash,
                                        width = it.roomCommand.roomStat.background.width,
                                        height = it.roomCommand.roomStat.background.height
                                )
                            } else {
                                null
                            }
                            val hostRank =
                                    HostRank(it.roomCommand.roomStat.hostRank.isOnRank,
                                            it.roomCommand.roomStat.hostRank.rank,
                                            it.roomCommand.roomStat.hostRank.description,
                                            it.roomCommand.roomStat.hostRank.popup)

                            // The whole room snapshot travels in event 20007 together with
                            // roomType as type. This is the only path that passes the room stat
                            // on.
                            messenger.dispatchEvent(20007,
                                    "extra_data" to RoomStatMessage(
                                            roomId = roomId,
                                            ownerUid = ownerUid,
                                            users = users,
                                            type = roomType,
                                            name = it.roomCommand.roomStat.name,
                                            rule = it.roomCommand.roomStat.rule,
                                            checkSum = it.roomCommand.roomStat.checksum,
                                            bg = bg,
                                            onlineNum = it.roomCommand.roomStat.onlineNum,
                                            incomeNum = it.roomCommand.roomStat.incomeNum,
                                            topUserNum = it.roomCommand.roomStat.topUserNum,
                                            topUsers = topUsers,
                                            hostRank = hostRank,
                                            gameCard = card)
                            )
                        }
                        RoomCommand.Type.GAME_CARD -> {
                            msgEntity.type = 11
                            // The notice becomes the tip text, and the card is raised as event
                            // 20008 only when the game card message is not null.
                            msgEntity.content = it.roomCommand.gameCardMessage.notice
                            val card: CardMessage? = it.roomCommand.gameCardMessage?.run {
                                CardMessage(type = typeValue, actionType = actionTypeValue, sequenceId = sequenceId,
                                        title = title, content = content, nickName = nickName,
                                        pageText = pageText, nextText = nextText)
                            }

                            if (card != null) {
                                messenger.dispatchEvent(
                                        20008,
                                        "extra_data" to card
                                )
                            }
                        }
                        RoomCommand.Type.FOLLOW -> {
                            // A follow stores only the sender and type 27, with no content.
                            // Because its type is not 11, the blank-content filter does not drop
                            // it.
                            msgEntity.type = 27
                        }
                        RoomCommand.Type.ACTION -> {
                            msgEntity.type = 11
                            val actionMsg = it.roomCommand.actionMessage

                            // The name falls back from the action's nickname to the command's
                            // userName, then to an empty string. For example, nickName null,
                            // userName "A" and notice "joined" give "A joined". With both empty,
                            // content is " " and the entity is later dropped as blank.
                            var name = actionMsg.nickName ?: it.roomCommand.userName
                            name = name ?: ""
                            msgEntity.content = "$name ${actionMsg.notice}"
                            // Every action keeps its actor uid, numeric type and toast in an
                            // EmbeddedActionMsg, whatever the branch below does to the type.
                            msgEntity.actionMsg = EmbeddedActionMsg(
                                    uid = actionMsg.uid,
                                    type = actionMsg.type.number,
                                    toast = actionMsg.toast)
                            logger.i(it.roomCommand.toString())
                            // Sub-branches may retype the tip (JOIN to 19, BADGE_GET to 28,
                            // BADGE_UPGRADE to 29) or raise an event. The rest stay type 11 and
                            // are stored only when the composed text is not blank.
                            when (actionMsg.type) {
                                ActionMessage.Type.JOIN -> {
                                    msgEntity.type = 19
                                    val userInfo = actionMsg.userInfo
                                    // A join replaces the command's sender with the joining user's
                                    // info, which has no badge fields.
                                    msgEntity.sender = EmbeddedSender(
                                            uid = userInfo.uid,
                                            nickname = userInfo.nickname,
                                            gender = userInfo.gender,
                                            avatar = if (userInfo.avatar == null) null else userInfo.avatar.toPhoto(),
                                            isReal = userInfo.isReal
                                    )
                                }
                                // A dismissal always raises event 20006 with the toast. The tip
                                // entity is dropped only for live rooms, and other room types
                                // store it as type 11.
                                ActionMessage.Type.DIMISS -> {
                                    messenger.dispatchEvent(20006,
                                            "extra_data" to DismissMessage(
                                                    roomId, roomType, actionMsg.toast)
                                    )
                                    // Returning from map with type -1 skips the rest of the branch
                                    // logic. The filter then removes the entity, so live rooms get
                                    // the event without a stored tip.
                                    if (roomType == 5)
                                        return@map msgEntity.apply { type = -1 }
                                }
                                ActionMessage.Type.KICK -> {
                                    val userInfo = actionMsg.userInfo
                                    // KICK and LEFT raise the same event 20005 with the affected
                                    // user and the toast. Both keep the tip entity as type 11.
                                    messenger.dispatchEvent(20005,
                                            "extra_data" to RoomMemberMsg(
                                                    roomId, roomType, userInfo.toRoomUserInfo(), actionMsg.toast)
                                    )

                                }
                                ActionMessage.Type.LEFT -> {
                                    val userInfo = actionMsg.userInfo
                                    messenger.dispatchEvent(20005,
                                            "extra_data" to RoomMemberMsg(
                                                    roomId, roomType, userInfo.toRoomUserInfo(), actionMsg.toast)
                                    )

                                }
                                ActionMessage.Type.OWNER_CHANGED -> {
                                    val uid = actionMsg.userInfo.uid
                                    val mcLevel = actionMsg.userInfo.mcLevel
                                    // The new owner's uid and mcLevel are packed into an OwnerInfo
                                    // and raised as an OwnerChangeEvent (20011).
                                    val owner = OwnerInfo(uid, mcLevel)

                                    messenger.dispatchEvent(20011,
                                            "extra_data" to OwnerChangeEvent(roomId, roomType, owner))
                                }
                                ActionMessage.Type.NICKNAME_CHANGE -> {
                                    val info = actionMsg.userInfo
                                    // Nickname, group-name and rule changes each use
                                    // GroupActionMessage with a different event id (20018, 20017,
                                    // 20019). Only the rule change also carries sessionType.
                                    messenger.dispatchEvent(20018,
                                            "extra_data" to GroupActionMessage(groupId = roomId, userInfo = info.toRoomUserInfo())
                                    )
                                }
                                ActionMessage.Type.GROUPNAME_CHANGE -> {
                                    val name = actionMsg.name
                                    messenger.dispatchEvent(20017,
                                            "extra_data" to GroupActionMessage(groupId = roomId, name = name)
                                    )
                                }
                                ActionMessage.Type.RULE_CHANGE -> {
                                    val rule = actionMsg.rule
                                    messenger.dispatchEvent(20019,
                                            "extra_data" to GroupActionMessage(groupId = roomId, rule = rule, sessionType = roomType)
                                    )
                                }
                                ActionMessage.Type.BACKGROUND_CHANGE -> {
                                    // The background event carries only the room id and session
                                    // type, not the new image.
                                    messenger.dispatchEvent(20020,
                                            "extra_data" to RoomBackgroundMessage(id = roomId, sessionType = roomType)
                                    )
                                }
                                // WARN, CUT, both connect toggles, BADGE_REJECTED, BADGE_UPDATED
                                // and BADGE_APPROVED all raise an event and then drop the tip only
                                // in live rooms.
                                ActionMessage.Type.WARN -> {
                                    messenger.dispatchEvent(20024,
                                            "extra_data" to RoomWarnMessage(roomId = roomId, type = roomType, warnings = actionMsg.popup)
                                    )
                                    if (roomType == 5)
                                        return@map msgEntity.apply { type = -1 }
                                }
                                ActionMessage.Type.CUT -> {
                                    messenger.dispatchEvent(20027,
                                            "extra_data" to CutMessage(roomId = roomId, sessionType = roomType, popup = actionMsg.popup)
                                    )
                                    if (roomType == 5)
                                        return@map msgEntity.apply { type = -1 }
                                }
                                ActionMessage.Type.ALLOW_CONNECT -> {
                                    // Allowing and disallowing connection share event 20030. The
                                    // two are told apart only by isOpen.
                                    messenger.dispatchEvent(20030,
                                            "extra_data" to LiveConnectStateMessage(roomId = roomId, sessionType = roomType, isOpen = true)
                                    )
                                    if (roomType == 5)
                                        return@map msgEntity.apply { type = -1 }
                                }
                                ActionMessage.Type.DISALLOW_CONNECT -> {
                                    messenger.dispatchEvent(20030,
                                            "extra_data" to LiveConnectStateMessage(roomId = roomId, sessionType = roomType, isOpen = false)
                                    )
                                    if (roomType == 5)
                                        return@map msgEntity.apply { type = -1 }
                                }
                                ActionMessage.Type.BADGE_REJECTED -> {
                                    messenger.dispatchEvent(20031,
                                            "extra_data" to BadgeRejectedMessage(roomId = roomId, sessionType = roomType, popup = actionMsg.popup)
                                    )
                                    if (roomType == 5)
                                        return@map msgEntity.apply { type = -1 }
                                }
                                ActionMessage.Type.BADGE_GET -> {
                                    val user = actionMsg.userInfo
                                    // Unlike the join case, the replacement sender here carries
                                    // the new badge's id, name, colour and level, so the stored
                                    // entity shows the badge that was just received.
                                    msgEntity.sender = EmbeddedSender(
                                            uid = user.uid,
                                            nickname = user.nickname,
                                            gender = user.gender,
                                            avatar = if (user.avatar == null) null else user.avatar.toPhoto(),
                                            isReal = user.isReal,
                                            badgeId = actionMsg.badge.id,
                                            badgeName = actionMsg.badge.name,
                                            badgeColor = actionMsg.badge.color,
                                            badgeLevel = actionMsg.badge.level)

                                    messenger.dispatchEvent(20033,
                                            "extra_data" to BadgeGetMessage(roomId = roomId, sessionType = roomType, badgeId = actionMsg.badge.id)
                                    )
                                    // The type is assigned after the event is raised, so a
                                    // badge-get entity is stored as 28, not as a type-11 tip.
                                    msgEntity.type = 28
                                }
                                ActionMessage.Type.BADGE_UPGRADE -> {
                                    val user = actionMsg.userInfo
                                    msgEntity.sender = EmbeddedSender(
                                            uid = user.uid,
                                            nickname = user.nickname,
                                            gender = user.gender,
                                            avatar = if (user.avatar == null) null else user.avatar.toPhoto(),
                                            isReal = user.isReal,
                                            badgeId = actionMsg.badge.id,
                                            badgeName = actionMsg.badge.name,
                                            badgeColor = actionMsg.badge.color,
                                            badgeLevel = actionMsg.badge.level)

                                    messenger.dispatchEvent(20032,
                                            "extra_data" to BadgeUpdateMessage(roomId = roomId, sessionType = roomType,
                                                    uid = user.uid, badgeId = actionMsg.badge.id, badgeName = actionMsg.badge.name,
                                                    badgeLevel = actionMsg.badge.level)
                                    )
                                    // A badge upgrade follows the same pattern: the sender carries
                                    // the upgraded badge, and the entity is stored as type 29.
                                    msgEntity.type = 29
                                }
                                ActionMessage.Type.BADGE_UPDATED -> {
                                    messenger.dispatchEvent(20034,
                                            "extra_data" to BadgeUpdatedMessage(roomId = roomId, sessionType = roomType,
                                                    badgeId = actionMsg.badge.id, badgeName = actionMsg.badge.name, badgeColor = actionMsg.badge.color)
                                    )
                                    if (roomType == 5)
                                        return@map msgEntity.apply { type = -1 }
                                }
                                ActionMessage.Type.BADGE_APPROVED -> {
                                    // BADGE_APPROVED reuses event 20034 from BADGE_UPDATED. The
                                    // only difference in the payload is isApproved = true.
                                    messenger.dispatchEvent(20034,
                                            "extra_data" to BadgeUpdatedMessage(roomId = roomId, sessionType = roomType,
                                                    badgeId = actionMsg.badge.id, badgeName = actionMsg.badge.name, badgeColor = actionMsg.badge.color,
                                                    isApproved = true)
                                    )
                                    if (roomType == 5)
                                        return@map msgEntity.apply { type = -1 }
                                }
                                else -> {
                                    // Unknown action types are only logged. The entity stays a
                                    // type-11 tip with the composed text.
                                    logger.e("UNKNOWN actionMsgType = ${actionMsg.type}")
                                }
                            }
                        }
                        RoomCommand.Type.CHANNEL_ACTION -> {
                            // A channel action is stored as a tip whose content is the notice, so
                            // a blank notice is not stored. Its uid, type and notice are also
                            // embedded on the entity.
                            msgEntity.type = 11
                            val channelMsg = it.roomCommand.channelMessage
                            msgEntity.content = channelMsg.notice
                            msgEntity.channelAction = EmbeddedChannelAction(
                                    uid = channelMsg.uid,
                                    type = channelMsg.type.number,
                                    notice = channelMsg.notice)

                            // Each waiting user is mapped into a LiveWaitingConnect, with its
                            // avatar converted through toPhoto when present.
                            val waitingUsers = channelMsg.waitingUsersList.map { u ->
                                LiveWaitingConnect(
                                avatar = if (u.avatar == null) null else u.avatar.toPhoto(),
                                channelUid = u.channelUid,
                                gender = u.gender,
                                isReal = u.isReal,
                                nickname = u.nickname,
                                uid = u.uid,
                                connectId = u.connectId
                            ) }

                            // Event 20010 carries the counts, the accepted user, the user who went
                            // off, and the waiting list. All of this information goes only through
                            // the event.
                            messenger.dispatchEvent(20010,
                                    "extra_data" to IMChannelActionMessage(
                                            roomId = roomId,
                                            type = channelMsg.type.number,
                                            uid = channelMsg.uid,
                                            waitingNum = channelMsg.waitingNum,
                                            connectedNum = channelMsg.connectedNum,
                                            acceptedUser = channelMsg.acceptedUser.toRoomUserInfo(),
                                            offUser = channelMsg.offUser.toRoomUserInfo(),
                                            waitingUsers = waitingUsers)
                            )
                        }
                        RoomCommand.Type.ERROR -> {
                            // An error entity is marked type 7, so it is never stored. Instead,
                            // the message with id senderId is flagged sendFailed through event
                            // 21003.
                            msgEntity.type = 7
                            messenger.dispatchEvent(21003,
                                    "extra_data" to StatusUpdateMessage(senderId, MsgStatus.sendFailed))

                            // Unlike the letter path, the 20001 error text is sent only when the
                            // error message is not empty.
                            if (!TextUtils.isEmpty(it.roomCommand.errorMessage.errorMsg)) {
                                val msg = Message.obtain()
                                msg.what = 20001
                                val bundle = Bundle()
                                bundle.putString("extra_data", it.roomCommand.errorMessage.errorMsg)
                                msg.data = bundle
                                messenger.deliverMessage(msg)
                            }
                        }
                        else -> {
                            // Unknown room command types are logged and keep type -1, so they are
                            // dropped.
                            logger.e("UNKNOWN roomCommandType = ${it.roomCommand.type}")
                        }
                    }
                    msgEntity
                }
                .filter {
                    // unhandled (-1), room stat (13) and error (7) entities are not stored
                    if (it.type == -1 || it.type == 13 || it.type == 7) {
                        // Entities typed -1, 13 or 7 already went out through events or were never
                        // handled, so they are removed here.
                        return@filter false
                    }
                    // Any type other than 11 that reaches this point is stored as-is, even with
                    // empty content.
                    if (it.type != 11) {
                        return@filter true
                    }
                    // Tips need visible text. TextUtils.isEmpty treats null as empty, so null
                    // content or content that trims to an empty string, such as " ", is dropped.
                    if (TextUtils.isEmpty(it.content?.trim())) {
                        false
                    } else {
                        true
                    }
                }
        // The surviving entities of this batch go out as one 21002 array. Nothing is sent when
        // every entity was filtered out.
        if (msgList.isNotEmpty()) {
            val msg = Message.obtain()
            msg.what = 21002
            val bundle = Bundle()
            bundle.putParcelableArray("extra_data", msgList.toTypedArray())
            msg.data = bundle
            messenger.deliverMessage(msg)
        }
    }

    /**
     * Answers a server ack with level data built from the same fields, in one of two ways. When
     * remain is set, a LevelRemainCommand is sent plainly. Otherwise a LevelAckCommand goes
     * through sendWithAck along with the ack and its level maps.
     */
    private fun dispatchAck(ack: AckCommand, messenger: ImMessenger) {
        if (ack.remain) {
            messenger.sendMessage(LevelRemainCommand(ack.msgLv,
                    ack.systemLv,
                    ack.roomLvMap,
                    ack.groupLvMap,
                    ack.liveLvMap,
                    ack.pshType))
        } else {
            messenger.sendWithAck(LevelAckCommand(ack.msgLv,
                    ack.systemLv,
                    ack.roomLvMap,
                    ack.groupLvMap,
                    ack.liveLvMap,
                    ack.pshType),
                    ack,
                    ack.roomLvMap,
                    ack.groupLvMap,
                    ack.liveLvMap,
                    ack.pshType)
        }
    }

    /**
     * A SYNC push is acted on by pshType. MSG, SYSTEM and ALL call sendPsh with that type, and
     * ROOM, GROUP and LIVE each call a different messenger method with psh.id. A KICK push raises
     * payload-less event 20002.
     */
    private fun dispatchPsh(psh: PshCommand, messenger: ImMessenger) {
        when (psh.type) {
            PshCommand.Type.SYNC -> {
                logger.i("[PSH MSG]: command.pshType = ${psh.pshType}")
                when (psh.pshType) {
                    PshType.MSG -> {
                        messenger.sendPsh(psh.pshType)
                    }
                    PshType.SYSTEM -> {
                        messenger.sendPsh(psh.pshType)
                    }
                    PshType.ROOM -> {
                        messenger.clearUnread(psh.id)
                    }
                    PshType.GROUP -> {
                        messenger.markRead(psh.id)
                    }
                    PshType.LIVE -> {
                        messenger.removeSession(psh.id)
                    }
                    PshType.ALL -> {
                        messenger.sendPsh(psh.pshType)
                    }
                    else -> {}
                }
            }
            PshCommand.Type.KICK -> {
                messenger.dispatchEvent(20002)
            }
            else -> {
                logger.e("unknown psh type: ${psh.type}")
            }
        }
    }

    /**
     * Only MSG responses produce a status update, raised as event 21004 for cmdId with the server
     * timestamp. A response of type KICK raises 20002, SAUTH goes to dispatchAuthResp, and GENERAL
     * and UNRECOGNIZED are ignored silently.
     */
    private fun dispatchResp(cmdId: String, resp: RespCommand, messenger: ImMessenger) {
        logger.i("resp message: ${resp.type}")

        when (resp.type) {
            RespCommand.Type.MSG -> {
                // Every status other than SUCCESS, including unrecognized values, is mapped to
                // sendFailed.
                val status = when (resp.status) {
                    RespCommand.Status.SUCCESS -> MsgStatus.sendSuccess
                    else -> MsgStatus.sendFailed
                }
                messenger.dispatchEvent(21004,
                        "extra_data" to StatusUpdateMessage(cmdId, status, resp.timestamp)
                )
            }
            RespCommand.Type.SAUTH -> {
                dispatchAuthResp(resp, messenger)
            }
            RespCommand.Type.KICK -> {
                messenger.dispatchEvent(20002)
            }
            RespCommand.Type.GENERAL, RespCommand.Type.UNRECOGNIZED -> {
            }
            else -> {
                logger.e("unknown resp msg: ${resp.type}")
            }
        }
    }

    /**
     * A successful auth is only logged. ERROR and UNRECOGNIZED statuses raise event 20002, the
     * same event used for kicks.
     */
    private fun dispatchAuthResp(resp: RespCommand, messenger: ImMessenger) {
        when (resp.status) {
            RespCommand.Status.SUCCESS -> {
                logger.i("auth success")
            }
            RespCommand.Status.ERROR, RespCommand.Status.UNRECOGNIZED -> {
                logger.e("auth error")
                messenger.dispatchEvent(20002)
            }
            else -> {
                logger.e("unknown auth resp: ${resp.type}")
            }
        }
    }

    /**
     * Copies the title, text and ext map into a PushPayload. The notification is shown inside
     * messenger.runOnContext, so it uses whatever context the messenger supplies.
     */
    private fun dispatchPush(msg: PushMessage, messenger: ImMessenger) {
        logger.i("handle push message:" + msg)
        val push = PushPayload(msg.title, msg.text, msg.extMapMap)
        messenger.runOnContext {
            Notifier.showPushNotification(it, push)
        }
    }

}
