/*
 * Parcelable wrapper for a single text string: writeToParcel writes it, and the private parcel
 * constructor, reached through CREATOR, reads it back.
 */
package club.zenvotor.yiguan.im.messages

import android.os.Parcel
import android.os.Parcelable

data class CheckInMessage(
    val text: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CheckInMessage> {
            override fun createFromParcel(parcel: Parcel) = CheckInMessage(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CheckInMessage>(size)
        }
    }
    /**
     * Throws if the parcel holds a null string at this position.
     */
    private constructor(parcel: Parcel) : this(text = parcel.readString()!!)
}
