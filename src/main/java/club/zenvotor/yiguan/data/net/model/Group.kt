/*
 * Holds one group as received from the network and passes it between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and createFromParcel reads
 * them back in exactly that order, so adding, removing or reordering a field means changing both
 * methods together. Nested Me and Photo values are written inline through their own writeToParcel
 * and read back through their CREATORs.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class Group(
    val id: String, // + 群ID
    val name: String, // + 群名称
    val noticeStart: String, // + 公告
    val owner: String, // + 群主
    val createTime: Long, // + 创建时间
    val lastTime: Long, // + 最后时间
    val lastMessage: String, // + 最后发言
    val faved: Boolean, // + 群收藏
    val noDisturbing: Boolean, // + 群免打扰
    val allowInvite: Boolean, // + 允许群内成员邀请
    val allowJoin: Boolean, // + 允许加群
    val memberCount: Int, // + 群成员人数
    val isFull: Boolean, // + 是否满员
    val me: Me, // + 群中我的信息
    val inviter: Me? = null, // + 邀请人
    val score: String? = null, // 积分
    val messages: List<String>? = null,
    val background: Photo? = null,
    val checkIn: Boolean? // 是否已签到
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Group> {
        override fun createFromParcel(parcel: Parcel): Group {
            // The !! on the required strings throws if the parcel is out of step with
            // writeToParcel and a null turns up where a non-null String was written.
            return Group(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                Me.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Me.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) Photo.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<Group?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(noticeStart)
        parcel.writeString(owner)
        parcel.writeLong(createTime)
        parcel.writeLong(lastTime)
        parcel.writeString(lastMessage)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (faved) 1 else 0)
        parcel.writeInt(if (noDisturbing) 1 else 0)
        parcel.writeInt(if (allowInvite) 1 else 0)
        parcel.writeInt(if (allowJoin) 1 else 0)
        parcel.writeInt(memberCount)
        parcel.writeInt(if (isFull) 1 else 0)
        // me is required, so it is written with no presence flag and createFromParcel reads it
        // unconditionally.
        me.writeToParcel(parcel, flags)
        // Nullable objects are preceded by a presence flag (0 = null)
        if (inviter == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            inviter.writeToParcel(parcel, flags)
        }
        parcel.writeString(score)
        // writeStringList writes a null list as length -1 and createStringArrayList turns that
        // back into null, so null and empty lists stay distinct.
        parcel.writeStringList(messages)
        if (background == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            background.writeToParcel(parcel, flags)
        }
        // checkIn has three states, so it takes a presence flag and then a value: false is written
        // as 1 then 0, and null as a single 0.
        if (checkIn == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (checkIn) 1 else 0)
        }
    }
}
