/*
 * Pairs an invite code with its content text and parcels both as two strings, content first and
 * then code.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class GroupInviteCode(
    val content: String,
    val code: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GroupInviteCode> {
        override fun createFromParcel(parcel: Parcel): GroupInviteCode {
            // Both fields are non-null, so the !! reads fail fast if the parcel does not match
            // writeToParcel.
            return GroupInviteCode(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupInviteCode?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(code)
    }
}
