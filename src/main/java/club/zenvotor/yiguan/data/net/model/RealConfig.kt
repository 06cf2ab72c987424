/*
 * Holds two optional diary ids, for a top card and a description, and makes them Parcelable for
 * passing between Android components.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class RealConfig(
    val topCardDiaryId: String?,
    val descDiaryId: String?,
) : Parcelable {
    /**
     * Both ids are nullable and are read back in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(topCardDiaryId)
        out.writeString(descDiaryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RealConfig> {
        override fun createFromParcel(parcel: Parcel): RealConfig {
            return RealConfig(parcel)
        }

        override fun newArray(size: Int): Array<RealConfig?> {
            return arrayOfNulls(size)
        }
    }
}
