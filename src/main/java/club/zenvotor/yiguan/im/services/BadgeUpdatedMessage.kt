/*
 * Parcels a room id, a session type, three optional badge strings and an approval flag. CREATOR
 * reads the fields in the same order writeToParcel writes them, so both must change together.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable

data class BadgeUpdatedMessage(
        val roomId: String,
        val sessionType: Int,
        val badgeId: String?,
        val badgeName: String?,
        val badgeColor: String?,
        val isApproved: Boolean = false
): Parcelable {
    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<BadgeUpdatedMessage> {
            override fun createFromParcel(source: Parcel): BadgeUpdatedMessage {
                return BadgeUpdatedMessage(
                        source.readString()!!,
                        source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<BadgeUpdatedMessage?> {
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
            writeString(badgeName)
            writeString(badgeColor)
            // The flag travels as an int and is always written, so the default of false applies
            // only when the object is built directly, not after a parcel round trip.
            writeInt(if (isApproved) 1 else 0)
        }
    }
}
