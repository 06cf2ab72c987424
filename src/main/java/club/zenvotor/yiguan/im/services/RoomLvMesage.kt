/*
 * Sends a room id and a long lv value through a Parcel with the string before the long, and the
 * creator must read them in that order or the values misalign.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable

data class RoomLvMesage(
    private val roomId: String,
    private val lv: Long
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(roomId)
        out.writeLong(lv)
    }

    companion object CREATOR : Parcelable.Creator<RoomLvMesage> {
        override fun createFromParcel(source: Parcel) = RoomLvMesage(
            source.readString()!!,
            source.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<RoomLvMesage>(size)
    }
}
