/*
 * Holds an audio message's url and duration; Gson maps url to the JSON key "key", and the
 * Parcelable methods write and read url, then duration, in that order.
 */
package club.zenvotor.yiguan.im.db.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AudioMsg(
        @SerializedName("key") val url: String,
        val duration: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeInt(duration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioMsg> = object : Parcelable.Creator<AudioMsg> {
            // readString()!! throws if the url came back null.
            override fun createFromParcel(parcel: Parcel) = AudioMsg(
                    parcel.readString()!!,
                    parcel.readInt()
            )

            override fun newArray(size: Int): Array<AudioMsg?> = arrayOfNulls(size)
        }
    }
}
