/*
 * Pairs a string id with a long lv value and parcels them as a string followed by a long.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable

data class PairIdLv(val id: String, val lv: Long) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(lv)
    }

    companion object CREATOR : Parcelable.Creator<PairIdLv> {
        /**
         * Reads the values in write order, and a null id fails at !!.
         */
        override fun createFromParcel(source: Parcel): PairIdLv = PairIdLv(
            source.readString()!!,
            source.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<PairIdLv>(size)
    }
}
