/*
 * Carries chat room settings, three nullable diary ids and an optional list of tip strings, across
 * a Parcel; writeToParcel and CREATOR must keep the same field order.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class ChatRoomConfig(
    val chatRoomDiaryId: String?,
    val chatUserCalmDiaryId: String?,
    val chatRoomCreateTips: List<String>?,
    val chatRoomMCDiaryId: String?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        out.writeString(chatRoomDiaryId)
        out.writeString(chatUserCalmDiaryId)
        // A null list is written as a marker, so createStringArrayList below gives null back
        // rather than an empty list.
        out.writeStringList(chatRoomCreateTips)
        out.writeString(chatRoomMCDiaryId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatRoomConfig> {
            // Reads in write order; readString keeps nulls as null.
            override fun createFromParcel(parcel: Parcel): ChatRoomConfig = with(parcel) {
                ChatRoomConfig(
                    readString(),
                    readString(),
                    createStringArrayList(),
                    readString(),
                )
            }

            override fun newArray(size: Int): Array<ChatRoomConfig?> = arrayOfNulls(size)
        }
    }
}
