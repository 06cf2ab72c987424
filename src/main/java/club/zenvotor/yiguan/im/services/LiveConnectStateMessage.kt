/*
 * Parcels a room's connection state as a room id, a session type and an open flag, and reads them
 * back in the order they were written.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable

data class LiveConnectStateMessage(
    val roomId: String,
    private val sessionType: Int,
    val isOpen: Boolean
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(roomId)
        out.writeInt(sessionType)
        // The flag is stored as an int, 1 for true and 0 for false, and the creator turns any
        // nonzero value back into true.
        out.writeInt((if (isOpen) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<LiveConnectStateMessage> {
        override fun createFromParcel(source: Parcel): LiveConnectStateMessage = LiveConnectStateMessage(
            source.readString()!!,
            source.readInt(),
            source.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<LiveConnectStateMessage>(size)
    }
}
