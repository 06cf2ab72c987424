/*
 * Carries a room id, a session type and an optional popup string across an Android Parcel, using
 * the same fixed field order on write and on read.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable

data class CutMessage(
        val roomId: String,
        val sessionType: Int,
        val popup: String?
): Parcelable {
    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<CutMessage> {
            override fun createFromParcel(source: Parcel): CutMessage {
                // roomId must be present in the parcel, since the !! throws on null; the popup may
                // be null and reads back as null.
                return CutMessage(
                        source.readString()!!,
                        source.readInt(),
                        source.readString(),
                )
            }

            override fun newArray(size: Int): Array<CutMessage?> {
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
