/*
 * Carries a profile record of uid, gender, nickname, optional avatar and status, and lets Android
 * pass it through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, with the avatar nested as a Photo.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class Me(
    val uid: String,
    val gender: Int,
    val nickname: String?,
    val avatar: Photo?,
    val status: Int
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeInt(gender)
        out.writeString(nickname)
        // presence flag precedes the optional avatar
        if (avatar == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            avatar.writeToParcel(out, flags)
        }
        out.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR puts the static CREATOR field on Me that Android's Parcelable
     * lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<Me> {
        override fun createFromParcel(parcel: Parcel): Me {
            // Arguments are read in exactly the order writeToParcel wrote them. A flag of 0 gives
            // a null avatar. Otherwise Photo's creator reads the avatar's bytes from the same
            // parcel.
            return Me(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Me?> {
            return arrayOfNulls(size)
        }
    }
}
