/*
 * Holds a member's relation to something joined: whether they joined, an optional real flag, an
 * optional RealUser, and a muted flag. It is parcelable, and the write and read sides must keep
 * the same field order.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class MemberInfo(
    val hasJoined: Boolean = true,
    val isReal: Boolean? = false,
    val user: RealUser? = null,
    /**
     * 是否被禁言
     */
    val isMuted: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (hasJoined) 1 else 0)
        // isReal has three states on the wire: null writes 0, true writes 1, 1 and false writes 1,
        // 0.
        if (isReal == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (isReal == true) 1 else 0)
        }
        if (user == null) out.writeInt(0)
        else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }
        out.writeInt(if (isMuted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberInfo> {
        override fun createFromParcel(parcel: Parcel): MemberInfo {
            // Each argument consumes values in the order written. For isReal, a second int is read
            // only after a nonzero flag, and a nonzero second int means true.
            return MemberInfo(
                if (parcel.readInt() == 0) false else true,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else RealUser.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) false else true
            )
        }

        override fun newArray(size: Int): Array<MemberInfo?> {
            return arrayOfNulls(size)
        }
    }
}
