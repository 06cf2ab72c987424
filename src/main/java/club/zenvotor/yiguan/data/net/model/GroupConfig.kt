/*
 * Carries four optional ids for group-related content as a Parcelable. Every field is nullable, so
 * each one is written with writeString and read back with readString in the same order, and no
 * presence flags are needed.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class GroupConfig(
    val groupDescDiaryId: String?,
    val groupTipsDiaryId: String?,
    val groupIsFullDiaryId: String?,
    val inspirationAlbumId: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GroupConfig> {
        override fun createFromParcel(parcel: Parcel): GroupConfig {
            return GroupConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GroupConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the four readString calls in createFromParcel.
        parcel.writeString(groupDescDiaryId)
        parcel.writeString(groupTipsDiaryId)
        parcel.writeString(groupIsFullDiaryId)
        parcel.writeString(inspirationAlbumId)
    }
}
