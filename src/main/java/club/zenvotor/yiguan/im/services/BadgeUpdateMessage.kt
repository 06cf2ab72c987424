/*
 * Packs a room id, session type, user id, badge id, badge name and an optional integer level into
 * an Android Parcel and rebuilds it on the other side. The nullable level is preceded by a
 * presence flag so CREATOR can tell a missing level from a level of zero.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable

data class BadgeUpdateMessage(
        val roomId: String,
        val sessionType: Int,
        val uid: String?,
        val badgeId: String?,
        val badgeName: String?,
        val badgeLevel: Int?
): Parcelable {
    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<BadgeUpdateMessage> {
            override fun createFromParcel(source: Parcel): BadgeUpdateMessage {
                return BadgeUpdateMessage(
                        source.readString()!!,
                        source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<BadgeUpdateMessage?> {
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
            writeString(uid)
            writeString(badgeId)
            writeString(badgeName)
            // Example: a level of 3 is written as 1 then 3, while a null level writes only 0 and
            // nothing else follows it.
            if (badgeLevel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(badgeLevel)
            }
        }
    }
}
