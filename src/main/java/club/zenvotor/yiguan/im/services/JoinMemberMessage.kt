/*
 * Packs a member-join event (room id, session type and room user) into a Parcel, and the creator
 * rebuilds it in the same field order.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable

data class JoinMemberMessage(
    val roomId: String,
    val sessionType: Int,
    val user: RoomUserInfo
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(roomId)
        out.writeInt(sessionType)
        // The nested user's fields are written in place after sessionType, so the creator must
        // read them back at exactly this point.
        user.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<JoinMemberMessage> {
        override fun createFromParcel(source: Parcel): JoinMemberMessage = JoinMemberMessage(
            source.readString()!!,
            source.readInt(),
            RoomUserInfo.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int) = arrayOfNulls<JoinMemberMessage>(size)
    }
}
