/*
 * Moves a room id, an integer session type and an optional badge id through an Android Parcel.
 * writeToParcel writes the three fields in a fixed order and CREATOR reads them back in that same
 * order, so both sides must change together.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable

data class BadgeGetMessage(
        val roomId: String,
        val sessionType: Int,
        val badgeId: String?
): Parcelable {
    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<BadgeGetMessage> {
            override fun createFromParcel(source: Parcel): BadgeGetMessage {
                // A null roomId in the parcel makes the !! throw, so writers must always supply
                // one; badgeId may be null.
                return BadgeGetMessage(
                        source.readString()!!,
                        source.readInt(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<BadgeGetMessage?> {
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
            writeString(badgeId)
        }
    }
}
