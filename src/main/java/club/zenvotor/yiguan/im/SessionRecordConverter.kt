/*
 * Maps session data from several server sources into SessionRecord rows for the local database.
 * Sources are a protobuf SessionMessage, the Session and SessionListModel network models, groups,
 * chat rooms and audio live rooms, with one function for each. Each function sets the record's
 * type number (0, 1, 2, 3 or 5) from its source. Some times pass through toMillis, while group and
 * chat-room times are copied as they are. People become EmbeddedUser values and rooms become
 * EmbeddedRoom values.
 */
package club.zenvotor.yiguan.im

import club.zenvotor.im.protos.SessionMessage
import club.zenvotor.yiguan.data.net.model.AudioLiveRoomItem
import club.zenvotor.yiguan.data.net.model.ChatRoomItem
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.GroupWithMembers
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.data.net.model.Session
import club.zenvotor.yiguan.data.net.model.SessionListModel
import club.zenvotor.yiguan.im.db.entity.EmbeddedRoom
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.services.toPhoto
import club.zenvotor.yiguan.utils.toMillis

object SessionRecordConverter {
    /**
     * self and other are the first entries of sessionUsersList with isSelf true and false
     * respectively; if no entry matches, that field stays null.
     */
    fun fromSessionMessage(it: SessionMessage): SessionRecord = SessionRecord(
            it.id, 0,
            lastMessage = it.lastMessage,
            lastTime = it.lastTime.toMillis(),
            self = it.sessionUsersList.find { it.isSelf }?.run {
                EmbeddedUser(nickname, sex, identity,
                        avatar = avatar.toPhoto(), isReal = isReal, uid = uid)
            },
            other = it.sessionUsersList.find { !it.isSelf }?.run {
                EmbeddedUser(nickname, sex, identity,
                        avatar = avatar.toPhoto(), isReal = isReal, uid = uid)
            },
            banned = it.sessionUsersList.find { !it.isSelf }.run {
                // Folds the other user's two flags into one code: banned and banning gives 3,
                // banned only gives 1, banning only gives 2, and neither flag or no other user
                // gives 0. For example, isBanned true with isBanning false yields 1.
                when {
                    null == this -> 0
                    isBanned && isBanning -> 3
                    isBanned -> 1
                    isBanning -> 2
                    else -> 0
                }
            },
            faved = it.faved,
            closed = it.closed,
            reported = it.reported)

    /**
     * Flags are copied without null fallbacks, and banned comes from the user's bannedStatus, with
     * 0 when there is no user.
     */
    fun fromSession(it: Session) = SessionRecord(
            it.id, 0,
            lastMessage = it.lastMessage,
            lastTime = it.lastTime.toMillis(),
            banned = it.user?.bannedStatus ?: 0,
            faved = it.isFaved,
            closed = it.closed,
            reported = it.isIsReported,
            other = it.user?.toEmbedded(),
            self = it.userSelf?.toEmbedded()
    )

    fun fromSessionListModel(it: SessionListModel): SessionRecord {
        // Source types 2 and 4 collapse into the fixed ids sid_interactive and sid_system, so
        // every entry of such a type shares one record id. For example, type 4 with id abc becomes
        // id sid_system.
        val sessionId = when (it.type) {
            2 -> "sid_interactive"
            4 -> "sid_system"
            else -> it.id
        }
        // Types 2 and 4 get record type 2 and every other type gets 0; nullable flags fall back to
        // false or 0, while an absent lastTime stays null.
        return SessionRecord(
                sessionId, if (it.type == 2 || it.type == 4) 2 else 0,
                lastMessage = it.lastMessage,
                lastTime = it.lastTime?.toMillis(),
                banned = it.user?.bannedStatus ?: 0,
                faved = it.isFaved ?: false,
                closed = it.closed ?: 0,
                reported = it.isReported ?: false,
                other = it.user?.toEmbedded(),
                self = it.userSelf?.toEmbedded()
        )
    }

    /**
     * Groups get type 1. A missing nickname becomes an empty string, and noDisturbing becomes dnd
     * 1 or 0. The background key gets a fixed host prefix, and the group with its members is
     * stored as JSON in extra.
     */
    fun fromGroup(it: Group): SessionRecord = SessionRecord(
            it.id, 1,
            lastMessage = it.lastMessage,
            lastTime = it.lastTime,
            faved = it.faved,
            self = EmbeddedUser(it.me.nickname
                    ?: "", it.me.gender, avatar = it.me.avatar),
            room = EmbeddedRoom(it.id, it.name, it.noticeStart, null, 0, false, it.owner),
            dnd = if (it.noDisturbing) 1 else 0,
            background = it.background?.copy(key = "http://photo.pcdn.example/${it.background?.key}"),
            extra = Injection.provideGson().toJson(GroupWithMembers(it))
    )

    /**
     * Chat rooms get type 3, with the notice start as lastMessage and createTime as lastTime. self
     * is built only when me is present, and me's channelUid goes in the fourth position.
     */
    fun fromChatRoomItem(it: ChatRoomItem) = SessionRecord(
            it.id, type = 3,
            lastMessage = it.noticeStart,
            lastTime = it.createTime,
            banned = 0,
            closed = 0,
            reported = false,
            faved = false,
            self = it.me?.let { _ ->
                EmbeddedUser(
                        it.me?.nickname ?: "",
                        it.me?.gender,
                        null,
                        it.me?.channelUid)
            },
            room = EmbeddedRoom(
                    it.id,
                    it.name ?: "",
                    it.desc,
                    it.number,
                    it.category,
                    it.isGame
            ),
            )

    /**
     * Audio live rooms get type 5 and no lastTime. The room holds the online count as text plus
     * the host's badge fields, and backgroundPicture is wrapped in a Photo.
     */
    fun fromAudioLiveRoomItem(it: AudioLiveRoomItem) = SessionRecord(
            it.id, type = 5,

            // 添加空字符串以免数据库报错
            lastMessage = "",
            banned = 0,
            closed = 0,
            reported = false,
            faved = false,

            room = EmbeddedRoom(
                    it.id,
                    it.name ?: "",
                    it.bulletin,
                    it.onlineNum.toString(),
                    0,
                    false,
                    extra = it.rankPopUp,
                    badgeName = it.badge.name,
                    badgeId = it.badge.id,
                    badgeFanCount = it.badge.fanCount,
                    badgeColor = it.badge.color
            ),

            // userSelf 当前用户信息
            self = it.me?.let {
                // The viewer's own badge fields go on self, while the host becomes other, carrying
                // follow state and channel id.
                EmbeddedUser(
                        it.nickname ?: "",
                        it.gender,
                        null,
                        it.channelUid,
                        it.avatar,
                        it.isReal,
                        it.uid,
                        hasBadgeOfThisHost = it.hasBadgeOfThisHost,
                        badgeId = it.badgeId,
                        badgeName = it.badgeName,
                        badgeColor = it.badgeColor,
                        badgeLevel = it.badgeLevel
                )
            },
            // user 主播信息
            other = EmbeddedUser(
                    it.host.nickname,
                    it.host.gender,
                    channelId = it.host.channelUid,
                    avatar = it.host.avatar,
                    isFollow = it.host.isFollowed,
                    uid = it.host.uid
            ),

            background = Photo(
                    key = it.backgroundPicture
            ),

            )
}
