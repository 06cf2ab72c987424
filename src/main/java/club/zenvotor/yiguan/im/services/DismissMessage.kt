/*
 * Moves a room id, a session type and an optional toast string across an Android Parcel, and
 * CREATOR reads them back in the order they were written.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable

data class DismissMessage(
        val roomId: String,
        val sessionType: Int,
        val toast: String?
): Parcelable {
    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<DismissMessage> {
            override fun createFromParcel(source: Parcel): DismissMessage {
                // The order is string, int, string to match writeToParcel; a null roomId makes the
                // !! throw.
                return DismissMessage(
                        source.readString()!!,
                        source.readInt(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<DismissMessage?> {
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
            // A null toast is written as a null string and reads back as null.
            writeString(toast)
        }
    }
}
