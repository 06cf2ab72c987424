/*
 * Groups a named category with its mutable list of AlbumTag entries and makes the whole group
 * Parcelable. Writing puts the name, then the list size, then each tag's own fields inline;
 * reading mirrors that sequence.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class AlbumTagCategory(
        val name: String,
        val list: MutableList<AlbumTag>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        // The size goes first so the reader knows how many tags follow; two tags give the int 2,
        // then id, name, id, name.
        writeInt(list.size)
        list.forEach {
            it.writeToParcel(this,flags)
        }
    }


    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlbumTagCategory> = object : Parcelable.Creator<AlbumTagCategory> {
            override fun createFromParcel(source: Parcel): AlbumTagCategory = AlbumTagCategory(
                    source.readString(),
                    source.readInt().let { len ->
                        ArrayList<AlbumTag>(len).apply {
                            for(i in 0 until len){
                                add(AlbumTag.CREATOR.createFromParcel(source))
                            } }
                    }
            )
            override fun newArray(size: Int) = arrayOfNulls<AlbumTagCategory>(size)
        }
    }
}
