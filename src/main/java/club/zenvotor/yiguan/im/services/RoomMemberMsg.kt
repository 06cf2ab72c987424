/*
 * Parcels a room membership event, made of a room id, a session type, the member's user info and
 * an optional toast text, using one order on both sides.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable

data class RoomMemberMsg(
    val roomId: String,
    val sessionType: Int,
    val userInfo: RoomUserInfo,
    val toast: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(roomId)
        out.writeInt(sessionType)
        userInfo.writeToParcel(out, flags)
        out.writeString(toast)
    }

    companion object CREATOR : Parcelable.Creator<RoomMemberMsg> {
        override fun createFromParcel(source: Parcel) = RoomMemberMsg(
            source.readString()!!,
            source.readInt(),
            RoomUserInfo.CREATOR.createFromParcel(source),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<RoomMemberMsg>(size)
    }
}
