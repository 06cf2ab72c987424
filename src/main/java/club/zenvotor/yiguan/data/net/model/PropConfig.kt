/*
 * Holds two optional diary ids and makes them Parcelable so the pair can be passed between Android
 * components.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class PropConfig(
    val cureDiaryId: String?,
    val poisonDiaryId: String?,
) : Parcelable {
    /**
     * Both ids are nullable, so readString results pass through unchanged; they must be read in
     * the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cureDiaryId)
        out.writeString(poisonDiaryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PropConfig> {
        override fun createFromParcel(parcel: Parcel): PropConfig {
            return PropConfig(parcel)
        }

        override fun newArray(size: Int): Array<PropConfig?> {
            return arrayOfNulls(size)
        }
    }
}
