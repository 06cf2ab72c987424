/*
 * Per-user item counts, parcelled by hand. writeToParcel writes the id, the four Int counts and
 * then the nullable poisonTime in a fixed order. CREATOR reads them back by position in that same
 * order, so adding or reordering fields must change both sides.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

// 用户对应的道具数量。
data class UserProp(
        val id: String,
        var cloverNum: Int = 0,
        var cureNum: Int = 0,
        var giftedCloverNum: Int = 0,
        var poisonNum: Int = 0,
        val poisonTime: Long? = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(cloverNum)
        out.writeInt(cureNum)
        out.writeInt(giftedCloverNum)
        out.writeInt(poisonNum)
        // writeValue tags the type, so a null poisonTime survives the round trip, which writeLong
        // could not do.
        out.writeValue(poisonTime)
    }

    companion object CREATOR : Parcelable.Creator<UserProp> {
        /**
         * readString() returns a nullable type, so !! throws if the id slot was null.
         */
        override fun createFromParcel(parcel: Parcel): UserProp = UserProp(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readValue(Long::class.java.classLoader) as Long?)

        override fun newArray(size: Int): Array<UserProp?> = arrayOfNulls(size)
    }
}
