/*
 * Carries a single integer count across Android parcels, writing it as one int that
 * createFromParcel reads back in the same order.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class MessageInfo(val maskCount: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maskCount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MessageInfo> = object : Parcelable.Creator<MessageInfo> {
            override fun createFromParcel(source: Parcel): MessageInfo {
                // Reads back the only value writeToParcel writes.
                return MessageInfo(source.readInt())
            }

            override fun newArray(size: Int): Array<MessageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
