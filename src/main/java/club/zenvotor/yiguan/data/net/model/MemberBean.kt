/*
 * Describes a member as shown in a room, with optional profile values and badge data, and builds
 * one from a RoomUserInfo or EmbeddedSender. It also flattens itself into a Parcel and rebuilds
 * itself from one. writeToParcel and createFromParcel form one wire format, so a field added to
 * the constructor must be written and read at the same position in both.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.im.db.entity.EmbeddedSender
import club.zenvotor.yiguan.im.services.RoomUserInfo

data class MemberBean(
    val uid: String = "",
    val gender: Int? = 1,
    val joinTime: Long? = 0,
    val nickname: String?,
    val status: Int? = 0,
    val channelUid: Int? = 0,
    val channelStatus: Int? = null,
    val oldNickname: String? = null,
    val avatar: Photo? = null,
    val isReal: Boolean = false,
    val isHostOfThisRoom: Boolean = false,
    val connectId: String? = null,
    val hasBadgeOfThisHost: Boolean = false,
    val badgeId: String = "",
    val badgeName: String = "",
    val badgeColor: String = "",
    val badgeLevel: Int = 1
) : Parcelable {
    /**
     * This is declared in the body, not the constructor, so equals, hashCode, copy and toString
     * ignore it and it is not parceled. A rebuilt copy starts as false.
     */
    var isKicked: Boolean = false

    /**
     * This is also outside the constructor and is not parceled, so a copy read from a parcel has
     * null here.
     */
    var userProp: UserProp? = null

    // nullable values are written with a leading presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        // Example: gender 2 writes the ints 1, 2, while a null gender writes only 0. The reader
        // checks that flag before reading the value.
        if (gender == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(gender)
        }
        if (joinTime == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(joinTime)
        }
        out.writeString(nickname)
        if (status == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(status)
        }
        if (channelUid == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(channelUid)
        }
        if (channelStatus == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(channelStatus)
        }
        out.writeString(oldNickname)
        if (avatar == null) out.writeInt(0) else {
            out.writeInt(1)
            avatar.writeToParcel(out, flags)
        }
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader maps any nonzero
        // value back to true.
        out.writeInt(if (isReal) 1 else 0)
        out.writeInt(if (isHostOfThisRoom) 1 else 0)
        out.writeString(connectId)
        out.writeInt(if (hasBadgeOfThisHost) 1 else 0)
        // The badge strings are non-null, and createFromParcel reads them back with !!. A null at
        // these positions would throw there.
        out.writeString(badgeId)
        out.writeString(badgeName)
        out.writeString(badgeColor)
        out.writeInt(badgeLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberBean> = object : Parcelable.Creator<MemberBean> {
            override fun createFromParcel(parcel: Parcel): MemberBean {
                // The reads follow writeToParcel's order field by field. Each optional Int, Long
                // or Photo first consumes its presence flag, so skipping or reordering one read
                // shifts every later value.
                return MemberBean(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) false else true,
                    if (parcel.readInt() == 0) false else true,
                    parcel.readString(),
                    if (parcel.readInt() == 0) false else true,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MemberBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Copies only uid, gender, nickname, channelStatus, oldNickname, avatar and isReal. The
         * remaining fields keep their defaults: joinTime, status and channelUid are 0, the badge
         * strings are empty and badgeLevel is 1.
         */
        fun fromUserInfo(it: RoomUserInfo): MemberBean {
            return MemberBean(
                    uid = it.uid,
                    gender = it.gender,
                    nickname = it.nickname,
                    channelStatus = it.channelStatus,
                    oldNickname = it.oldNickname,
                    avatar = it.avatar,
                    isReal = it.isReal)
        }

        /**
         * Unlike fromUserInfo, this sets joinTime, channelUid and status to null instead of their
         * 0 defaults, so each of them parcels as a single 0 flag.
         */
        fun fromEmbeddedSender(it: EmbeddedSender): MemberBean {
            return MemberBean(
                    uid = it.uid,
                    gender = it.gender,
                    nickname = it.nickname,
                    joinTime = null,
                    channelUid = null,
                    status = null,
                    avatar = it.avatar)
        }
    }
}
