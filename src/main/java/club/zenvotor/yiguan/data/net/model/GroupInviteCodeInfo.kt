/*
 * Binds an invite code to the Group it refers to and parcels them as the code string followed by
 * the group's own fields.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class GroupInviteCodeInfo(
    val code: String,
    val group: Group
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GroupInviteCodeInfo> {
        override fun createFromParcel(parcel: Parcel): GroupInviteCodeInfo {
            return GroupInviteCodeInfo(
                parcel.readString()!!,
                Group.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GroupInviteCodeInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The group is written inline with no presence flag, so createFromParcel calls
        // Group.createFromParcel right after reading the code.
        group.writeToParcel(parcel, flags)
    }
}
