/*
 * Holds the closing statistics of an audio live session and lets Android pass them between
 * components as a Parcelable. writeToParcel writes four ints and then two strings, and CREATOR has
 * to read them back in that same order.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class AudioLiveEnd(
    val chatNum: Int = 0,
    val duration: Int = 0,
    val incomeNum: Int = 0,
    val watchNum: Int = 0,
    val backgroundUrl: String = "",
    val id: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(chatNum)
        writeInt(duration)
        writeInt(incomeNum)
        writeInt(watchNum)
        writeString(backgroundUrl)
        writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioLiveEnd> = object : Parcelable.Creator<AudioLiveEnd> {
            // Rebuilds the object from the constructor's positional arguments, so the reads must
            // follow the order of both the constructor and writeToParcel. The !! throws if
            // readString returns null.
            override fun createFromParcel(parcel: Parcel): AudioLiveEnd = AudioLiveEnd(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<AudioLiveEnd?> = arrayOfNulls(size)
        }
    }
}
