/*
 * Carries a chat room activity record of five strings between Android components by flattening it
 * into a Parcel and rebuilding it through CREATOR.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class ChatRoomActivity(
    val id: String,
    val chatRoomName: String,
    val desc: String,
    val name: String,
    val number: String,
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; a null read becomes an empty
     * string, so every field stays non-null.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
    )

    override fun describeContents() = 0

    /**
     * Field order here must match the constructor, or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(chatRoomName)
        writeString(desc)
        writeString(name)
        writeString(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomActivity> = object : Parcelable.Creator<ChatRoomActivity> {
            override fun createFromParcel(source: Parcel): ChatRoomActivity =
                ChatRoomActivity(source)

            override fun newArray(size: Int): Array<ChatRoomActivity?> = arrayOfNulls(size)
        }
    }
}
