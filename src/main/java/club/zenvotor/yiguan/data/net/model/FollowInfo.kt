/*
 * Carries two counts, realProfileCount and albumCount, across a Parcel. They are written and read
 * as two ints in the same fixed order.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class FollowInfo(
    val realProfileCount: Int,
    val albumCount: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FollowInfo> {
        override fun createFromParcel(parcel: Parcel): FollowInfo {
            return FollowInfo(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FollowInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * realProfileCount goes first, matching the first readInt in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(realProfileCount)
        parcel.writeInt(albumCount)
    }
}
