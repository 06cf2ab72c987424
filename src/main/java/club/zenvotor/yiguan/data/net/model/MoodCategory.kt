/*
 * Describes a named mood category with its list of strings and writes it to a Parcel one field at
 * a time. CREATOR reads id, the index flag, order, name and list back in that same order.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 心情分类
 */
data class MoodCategory(

        val id: String,
        val index: Boolean = false,
        val order: Int = Int.MIN_VALUE, //排序
        val name: String, // 标签：如：抱怨、恶搞
        val list: List<String> ///数据内容 集合形式

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (index) 1 else 0)
        // order is written unchanged, so the Int.MIN_VALUE default survives the round trip.
        dest.writeInt(order)
        dest.writeString(name)
        dest.writeStringList(list)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MoodCategory> {
            override fun createFromParcel(parcel: Parcel): MoodCategory {
                return MoodCategory(
                        parcel.readString(),
                        (parcel.readInt()) != 0,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<MoodCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
