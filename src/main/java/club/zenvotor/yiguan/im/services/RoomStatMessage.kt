package club.zenvotor.yiguan.im.services

import android.os.Parcelable
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.models.CardMessage
import kotlinx.parcelize.Parcelize

/** The state of a room, group or live room of session [type], from a STAT command (what 20007). */
@Parcelize
data class RoomStatMessage(
    val roomId: String,
    val ownerUid: String?,
    val users: List<RoomUserInfo>,
    val type: Int,
    val name: String?,
    val rule: String?,
    val checkSum: String?,
    val bg: Photo?,
    val onlineNum: Int,
    val incomeNum: Long,
    val topUserNum: Int,
    val topUsers: List<RoomUserInfo>,
    val hostRank: HostRank,
    val gameCard: CardMessage?
) : Parcelable
