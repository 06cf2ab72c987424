/*
 * Holds one emotion tag, an id and a name, and writes it to an Android Parcel or rebuilds it from
 * one so it can pass between components.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class EmotionTag(
    val id: String,
    val name: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmotionTag> {
            // Reads the fields in the order writeToParcel wrote them; a null string makes the read
            // throw.
            override fun createFromParcel(parcel: Parcel): EmotionTag = EmotionTag(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<EmotionTag?> = arrayOfNulls(size)
        }
    }
}
