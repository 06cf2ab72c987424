/*
 * Carries a group's id, name, message strings and optional last message across Android components
 * as a Parcelable, writing and reading the four fields in one fixed order.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 嵌入式群组信息
 */
data class EmbeddedGroup(
    val id: String,
    val name: String,
    val messages: List<String>,
    val lastMessage: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeStringList(messages)
        dest.writeString(lastMessage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmbeddedGroup> {
            override fun createFromParcel(parcel: Parcel): EmbeddedGroup {
                // The id and name are required: a Parcel holding null in either slot makes this
                // throw NullPointerException.
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                // 读取stringList
                val messages = parcel.createStringArrayList()!!
                // The lastMessage field may be null and is passed through as read, and it is read
                // last because writeToParcel wrote it last.
                val lastMessage = parcel.readString()
                return EmbeddedGroup(
                    id = id,
                    name = name,
                    messages = messages,
                    lastMessage = lastMessage
                )
            }

            override fun newArray(size: Int): Array<EmbeddedGroup?> = arrayOfNulls(size)
        }
    }
}
