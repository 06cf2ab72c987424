/*
 * Holds a named group of emotion tags. It parcels the group by writing the name, then the tag
 * count, then each tag through EmotionTag's own writer, so reading needs no size for each tag.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class EmotionTagGroup(
    val name: String,
    val list: List<EmotionTag>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmotionTagGroup> {
            override fun createFromParcel(parcel: Parcel): EmotionTagGroup {
                val groupName = parcel.readString()!!
                // The count written before the tags sets how many EmotionTag reads follow: a group
                // of three tags runs three reads, and an empty list runs none.
                val listSize = parcel.readInt()
                val tags = ArrayList<EmotionTag>(listSize)
                repeat(listSize) {
                    tags += EmotionTag.CREATOR.createFromParcel(parcel)
                }
                return EmotionTagGroup(
                    name = groupName,
                    list = tags,
                )
            }

            override fun newArray(size: Int): Array<EmotionTagGroup?> = arrayOfNulls(size)
        }
    }
}
