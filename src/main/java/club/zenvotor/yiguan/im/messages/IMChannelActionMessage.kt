/*
 * Parcelable record of a room channel action, holding counts and optional accepted, removed and
 * waiting users. writeToParcel emits the fields in a fixed order, and the private constructor,
 * reached through CREATOR, must read them back in exactly that order. Each nullable member is
 * preceded by an int flag, 0 for null and 1 for present, so the reader knows whether a nested
 * object follows.
 */
package club.zenvotor.yiguan.im.messages

import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.data.net.model.LiveWaitingConnect
import club.zenvotor.yiguan.im.services.RoomUserInfo

data class IMChannelActionMessage(
    val roomId: String,
    val type: Int,
    val uid: String,
    val waitingNum: Int,
    val connectedNum: Int,
    val acceptedUser: RoomUserInfo?,
    val offUser: RoomUserInfo?,
    val waitingUsers: List<LiveWaitingConnect>?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(roomId)
        out.writeInt(type)
        out.writeString(uid)
        out.writeInt(waitingNum)
        out.writeInt(connectedNum)
        // Flag 0 means null, and nothing else is written for this field, so the reader moves
        // straight on to the next flag.
        if (acceptedUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            acceptedUser.writeToParcel(out, flags)
        }
        if (offUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            offUser.writeToParcel(out, flags)
        }
        if (waitingUsers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The list is written as flag 1, then its size, then each element; for example, two
            // waiting users give 1, 2, user, user.
            out.writeInt(waitingUsers.size)
            waitingUsers.forEach { w -> w.writeToParcel(out, flags) }
        }
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<IMChannelActionMessage> {
            override fun createFromParcel(parcel: Parcel) = IMChannelActionMessage(parcel)
            override fun newArray(size: Int) = arrayOfNulls<IMChannelActionMessage>(size)
        }
    }
    private constructor(parcel: Parcel) : this(
        roomId = parcel.readString()!!,
        type = parcel.readInt(),
        uid = parcel.readString()!!,
        waitingNum = parcel.readInt(),
        connectedNum = parcel.readInt(),
        acceptedUser = if (parcel.readInt() == 0) {
            null
        } else {
            RoomUserInfo.CREATOR.createFromParcel(parcel)
        },
        offUser = if (parcel.readInt() == 0) {
            null
        } else {
            RoomUserInfo.CREATOR.createFromParcel(parcel)
        },
        waitingUsers = if (parcel.readInt() == 0) {
            null
        } else {
            // The count written before the elements presizes the list, and the loop reads exactly
            // that many entries.
            val size = parcel.readInt()
            ArrayList<LiveWaitingConnect>(size).apply {
                repeat(size) {
                    add(LiveWaitingConnect.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )
}
