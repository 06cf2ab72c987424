/*
 * Carries a background-music track record (id, title, duration, path, optional file name and
 * extra, add time) across Android Parcels. writeToParcel and CREATOR.createFromParcel must keep
 * the same seven-field order, because a Parcel is read back by position and any mismatch shifts
 * every later value.
 */
package club.zenvotor.yiguan.im.db.entity

import android.os.Parcel
import android.os.Parcelable

data class AudioLiveBGMEntity(
    val id: String,
    val title: String,
    val duration: Long,
    val path: String,
    val fileName: String? = null,
    val extra: String? = null,
    val addTime: Long): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings and longs go out in constructor order, and fileName and extra may be written as
     * null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeLong(duration)
        out.writeString(path)
        out.writeString(fileName)
        out.writeString(extra)
        out.writeLong(addTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioLiveBGMEntity> = object : Parcelable.Creator<AudioLiveBGMEntity> {


            override fun createFromParcel(parcel: Parcel): AudioLiveBGMEntity {
                // The !! on id, title and path throws if a null string is read at those positions.
                return AudioLiveBGMEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<AudioLiveBGMEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
