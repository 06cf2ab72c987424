/*
 * Holds a YGT string, an optional UserProp change and an account-deletion-in-process flag.
 * writeToParcel stores them in a fixed order: YGT, then a presence flag with the UserProp, then
 * the boolean. The CREATOR companion reads them back in that same order.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class ThirdTokenModel(
    val YGT: String,
    val changeUserProp: UserProp? = null,
    val isUserDeleteAccountUnderProcess: Boolean = false
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(YGT)
            // Writes 0 when absent, or 1 followed by the UserProp, matching the readInt check in
            // createFromParcel.
            if (changeUserProp == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                changeUserProp.writeToParcel(out, flags)
            }
            out.writeInt(if (isUserDeleteAccountUnderProcess) 1 else 0)
    }

    override fun describeContents(): Int {
            return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<ThirdTokenModel> {
        override fun createFromParcel(parcel: Parcel): ThirdTokenModel {
            return ThirdTokenModel(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else UserProp.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ThirdTokenModel?> {
            return arrayOfNulls(size)
        }
    }
}
