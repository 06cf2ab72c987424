/*
 * Carries a uid and an integer level between Android components as a Parcel.
 */
package club.zenvotor.yiguan.im.models

import android.os.Parcel
import android.os.Parcelable

data class OwnerInfo(
        val uid:String,
        val lv:Int
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeInt(lv)
    }


    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnerInfo> {
        override fun createFromParcel(parcel: Parcel): OwnerInfo {
            // Reads uid and then lv, in the order writeToParcel writes them; !! throws if the
            // stored string is null.
            return OwnerInfo(parcel.readString()!!,parcel.readInt())
        }

        override fun newArray(size: Int): Array<OwnerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
