/*
 * Describes a chat room and makes it Parcelable; writeToParcel and createFromParcel must keep the
 * same field order: three strings, then the long, then the two ints.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class ChatRoom(
    val id: String,
    val name: String,
    val banner: String,
    val createTime: Long,
    val width: Int,
    val height: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(banner)
        out.writeLong(createTime)
        out.writeInt(width)
        out.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoom> = object : Parcelable.Creator<ChatRoom> {
            override fun createFromParcel(parcel: Parcel): ChatRoom {
                // Reads in the exact order of writeToParcel; a shift in either side would mix up
                // the fields. The !! asserts throw if a string comes back null instead of building
                // a room with a missing value.
                return ChatRoom(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ChatRoom?> {
                return arrayOfNulls(size)
            }
        }
    }
}
