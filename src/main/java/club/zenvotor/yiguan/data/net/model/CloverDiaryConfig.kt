/*
 * Wraps one nullable clover diary id so it can pass through a Parcel, with the named companion
 * object acting directly as the Parcelable CREATOR.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class CloverDiaryConfig(val cloverDiaryId: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CloverDiaryConfig> {
        override fun createFromParcel(parcel: Parcel): CloverDiaryConfig {
            // One nullable string goes in and one comes out, so a null id survives the round trip.
            return CloverDiaryConfig(parcel.readString())
        }

        override fun newArray(size: Int): Array<CloverDiaryConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cloverDiaryId)
    }
}
