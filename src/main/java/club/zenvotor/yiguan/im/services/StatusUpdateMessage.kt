/*
 * Carries a message id, an integer status and a timestamp through an Android Parcel, and rebuilds
 * them through the CREATOR field.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable

data class StatusUpdateMessage(
    val msgId: String,
    val status: Int,
    val timestamp: Long = -1L
) : Parcelable {
    private class StatusUpdateMessageCreator : Parcelable.Creator<StatusUpdateMessage> {
        override fun createFromParcel(parcel: Parcel): StatusUpdateMessage {
            // Reads fields in the same order writeToParcel writes them, and a null id throws here.
            return StatusUpdateMessage(parcel.readString()!!, parcel.readInt(), parcel.readLong())
        }

        override fun newArray(i: Int): Array<StatusUpdateMessage?> {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.msgId)
        out.writeInt(this.status)
        out.writeLong(this.timestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusUpdateMessage> = StatusUpdateMessageCreator()
    }
}
