/*
 * Bundles a group, its rule text and its member list into one Parcel. writeToParcel and the Parcel
 * constructor mirror each other: first the group, then the rule, then a member count followed by
 * each member in list order.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class GroupWithMembers(
        val group: Group,
        val rule: String = "",
        val members: List<MemberBean> = emptyList()
): Parcelable {
    constructor(p: Parcel): this(
        Group.CREATOR.createFromParcel(p)!!,
        p.readString()!!,
        ArrayList<MemberBean>().apply {
            // Reads as many members as the count written before them; a count of 0 leaves the list
            // empty.
            repeat(p.readInt()) {
                add(MemberBean.CREATOR.createFromParcel(p)!!)
            }
        }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        group.writeToParcel(dest, flags)
        dest.writeString(rule)
        dest.writeInt(members.size)
        for(m in members)m.writeToParcel(dest, flags)
    }
    companion object CREATOR : Parcelable.Creator<GroupWithMembers> {
        override fun createFromParcel(parcel: Parcel) = GroupWithMembers(parcel)
        override fun newArray(size: Int) = arrayOfNulls<GroupWithMembers>(size)
    }
}
