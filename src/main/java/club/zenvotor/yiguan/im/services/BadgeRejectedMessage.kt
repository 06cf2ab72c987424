/*
 * Sends a room id, an integer session type and an optional popup string through an Android Parcel,
 * with writeToParcel and CREATOR sharing one field order.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable

data class BadgeRejectedMessage(
        val roomId: String,
        val sessionType: Int,
        val popup: String?
): Parcelable {
    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<BadgeRejectedMessage> {
            override fun createFromParcel(source: Parcel): BadgeRejectedMessage {
                // Fields are read as string, int, string, mirroring writeToParcel; reordering
                // either side alone would put values into the wrong fields or read the int from a
                // string slot.
                return BadgeRejectedMessage(
                        source.readString()!!,
                        source.readInt(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<BadgeRejectedMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(roomId)
            writeInt(sessionType)
            writeString(popup)
        }
    }
}
