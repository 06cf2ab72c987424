/*
 * Carries a group's id, name and member count, plus an optional inviter, through a Parcel. The
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them, or later
 * fields get misread.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.im.models.BaseUserInfo

data class GroupMsg(
        val id: String,
        val name: String,
        val memberCount: Int,
        val inviter: BaseUserInfo? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else BaseUserInfo.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(memberCount)
        // An int flag of 0 marks a missing inviter; 1 is followed by the inviter's own parceled
        // fields, which the constructor reads only after seeing a non-zero flag.
        if(inviter == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            inviter.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GroupMsg> {
        override fun createFromParcel(p: Parcel) = GroupMsg(p)
        override fun newArray(size: Int): Array<GroupMsg?> = arrayOfNulls(size)
    }
}
