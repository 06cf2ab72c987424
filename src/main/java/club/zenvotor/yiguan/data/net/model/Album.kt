package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 相册. Stored as Gson JSON in the letter and room message tables, so the field names are the
 * JSON keys.
 */
data class Album(
    val id: String,
    val title: String = "",
    val photo: String? = null, // 封面
    val albumTag: AlbumTag? = null,
    val diaryNum: Int = 0,
    val followNum: Int = 0,
    val isFollowed: Boolean = false,
    val score: String? = null, // paging cursor of the followed-album list
    val createTime: Long = 0L
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(photo)
        albumTag?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeInt(diaryNum)
        out.writeInt(followNum)
        out.writeInt(if (isFollowed) 1 else 0)
        out.writeString(score)
        out.writeLong(createTime)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Album> = object : Parcelable.Creator<Album> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel): Album = Album(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) AlbumTag.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong())

            override fun newArray(size: Int): Array<Album?> = arrayOfNulls(size)
        }
    }
}
