/*
 * Carries a tag's id and optional name, and flattens them into an Android Parcel as two strings,
 * id then name, which the CREATOR reads back in that same order to rebuild the tag.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class AlbumTag(val id: String,
                    val name: String? = null) :Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlbumTag> = object : Parcelable.Creator<AlbumTag> {
            override fun createFromParcel(source: Parcel): AlbumTag = AlbumTag(
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<AlbumTag?> = arrayOfNulls(size)
        }
    }
}
