/*
 * Moves one waiting-connection entry through an Android Parcel. writeToParcel writes the fields in
 * a fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so both sides
 * must change together.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class LiveWaitingConnect (
        val avatar: Photo? = null,
        val channelUid: Int = 0,
        val gender: Int = 0,
        val isHostOfThisRoom: Boolean = false,
        val isReal: Boolean = true,
        val joinTime: Int = 0,
        val nickname: String = "",
        val status: Int = 0,
        val uid: String = "",
        val connectId: String = ""

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // A leading 0/1 flag marks whether Photo data follows, so the reader knows when to skip
        // it.
        if (avatar == null) {
            writeInt(0)
        } else {
            writeInt(1)
            avatar.writeToParcel(out, flags)
        }
        writeInt(channelUid)
        writeInt(gender)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        writeInt(if (isHostOfThisRoom) 1 else 0)
        writeInt(if (isReal) 1 else 0)
        writeInt(joinTime)
        writeString(nickname)
        writeInt(status)
        writeString(uid)
        writeString(connectId)
    }


    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveWaitingConnect> {

            // The arguments are read left to right in constructor order, matching the write
            // sequence field by field. Strings are asserted with !!, which holds because the
            // written fields are non-null.
            override fun createFromParcel(input: Parcel) = LiveWaitingConnect(
                    if (input.readInt() == 0) null else Photo.CREATOR.createFromParcel(input),
                    input.readInt(),
                    input.readInt(),
                    input.readInt() != 0,
                    input.readInt() != 0,
                    input.readInt(),
                    input.readString()!!,
                    input.readInt(),
                    input.readString()!!,
                    input.readString()!!
            )


            override fun newArray(size: Int): Array<LiveWaitingConnect?> = arrayOfNulls(size)
        }
    }

}
