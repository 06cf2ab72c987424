package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Album part of the system config. No value of it is read, so nothing is parcelled; all
 * instances are equal.
 */
class AlbumConfig : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {}

    override fun equals(other: Any?) = other is AlbumConfig

    override fun hashCode() = 0

    companion object CREATOR : Parcelable.Creator<AlbumConfig> {
        override fun createFromParcel(parcel: Parcel): AlbumConfig = AlbumConfig()

        override fun newArray(size: Int): Array<AlbumConfig?> = arrayOfNulls(size)
    }
}
