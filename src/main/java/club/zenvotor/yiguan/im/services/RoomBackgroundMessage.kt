/*
 * Parcels a room background change as an id string and a session type int, and the creator reads
 * them back in that same order.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable

data class RoomBackgroundMessage(
    val id: String,
    val sessionType: Int
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(sessionType)
    }

    companion object CREATOR : Parcelable.Creator<RoomBackgroundMessage> {
        /**
         * The id is required, so a null string in the parcel fails at the !! assertion.
         */
        override fun createFromParcel(source: Parcel): RoomBackgroundMessage = RoomBackgroundMessage(
            source.readString()!!,
            source.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<RoomBackgroundMessage>(size)
    }
}
