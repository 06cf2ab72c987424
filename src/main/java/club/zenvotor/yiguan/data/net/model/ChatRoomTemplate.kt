/*
 * Holds a chat room template and writes it to an Android Parcel, with CREATOR reading the fields
 * back in the same order. The nullable category list is encoded as a presence flag, a count and
 * then each Int.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class ChatRoomTemplate(
    var id: String,
    var name: String? = null,
    var desc: String? = null,
    var score: String? = null,
    var category: List<Int>? = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(desc)
        dest.writeString(score)
        // A list [3, 5] is written as 1, 2, 3, 5; null becomes a single 0 and reads back as null,
        // while an empty list gives 1, 0 and reads back empty.
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(category!!.size)
            category!!.forEach { dest.writeInt(it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomTemplate> = object : Parcelable.Creator<ChatRoomTemplate> {
            override fun createFromParcel(source: Parcel): ChatRoomTemplate {
                return ChatRoomTemplate(
                    id = source.readString()!!,
                    name = source.readString(),
                    desc = source.readString(),
                    score = source.readString(),
                    category = if (source.readInt() == 0) null
                    else ArrayList<Int>().apply {
                        // The loop reads exactly the count written before the elements, keeping
                        // the reader aligned with the writer.
                        val size = source.readInt()
                        for (i in 0 until size) {
                            add(source.readInt())
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ChatRoomTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
