/*
 * Immutable room ownership change that Android can carry through a Parcel. writeToParcel writes
 * roomId, then sessionType, then lets OwnerInfo append its own fields. CREATOR reads them back in
 * exactly that order, so both sides must change together.
 */
package club.zenvotor.yiguan.im.events

import android.os.Parcel
import android.os.Parcelable

import club.zenvotor.yiguan.im.models.OwnerInfo

data class OwnerChangeEvent(
    val roomId: String,
    val sessionType: Int,
    val ownerInfo: OwnerInfo
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel, and OwnerInfo's data comes after the two
     * leading values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomId)
        dest.writeInt(sessionType)
        ownerInfo.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OwnerChangeEvent> =
            object : Parcelable.Creator<OwnerChangeEvent> {
                override fun createFromParcel(source: Parcel): OwnerChangeEvent {
                    return OwnerChangeEvent(
                        source.readString()!!,
                        source.readInt(),
                        OwnerInfo.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<OwnerChangeEvent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
