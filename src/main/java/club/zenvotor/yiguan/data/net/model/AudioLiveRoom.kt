/*
 * Holds one audio live room's display data and flattens it into an Android Parcel so it can pass
 * between components. writeToParcel and CREATOR must handle the fields in the same order, since
 * the Parcel stores no field names.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class AudioLiveRoom(
    val backgroundPicture: String = "",
    val bulletin: String = "",
    val coverPicture: String = "",
    val host: Host = Host(),
    val id: String = "",
    val isHostOfThisRoom: Boolean = false,
    val name: String = "",
    val onlineNum: Int = 1,
    val score: String = "",
    val tag: String = "",
    val adminTag: String? = "",
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(backgroundPicture)
        out.writeString(bulletin)
        out.writeString(coverPicture)
        // The host is written inline here, so CREATOR must read it back with Host.CREATOR at this
        // same position.
        host.writeToParcel(out, flags)
        out.writeString(id)
        // The Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isHostOfThisRoom) 1 else 0)
        out.writeString(name)
        out.writeInt(onlineNum)
        out.writeString(score)
        out.writeString(tag)
        out.writeString(adminTag)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioLiveRoom> {
            // Only the last string, adminTag, is read without !!, because it is the one nullable
            // field.
            override fun createFromParcel(`in`: Parcel) = AudioLiveRoom(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                Host.CREATOR.createFromParcel(`in`),
                `in`.readString()!!,
                `in`.readInt() != 0,
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString(),
                )

            override fun newArray(size: Int): Array<AudioLiveRoom?> {
                return arrayOfNulls(size)
            }
        }
    }
}
