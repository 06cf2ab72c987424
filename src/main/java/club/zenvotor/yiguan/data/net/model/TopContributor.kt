/*
 * Describes a contributor with avatar, gender, real-person flag, nickname and uid, all with
 * defaults. It round-trips through a Parcel with the avatar written first and read back first.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class TopContributor(
    val avatar: Photo = Photo(),
    val gender: Int = 1,
    val isReal: Boolean = false,
    val nickname: String = "",
    val uid: String = ""
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                // The avatar is never null, so no presence flag precedes it; Photo's fields are
                // written inline at the start.
                avatar.writeToParcel(this, flags)
                writeInt(gender)
                // The boolean is stored as an Int: true writes 1, and the reader treats any
                // nonzero value as true.
                writeInt(if (isReal) 1 else 0)
                writeString(nickname)
                writeString(uid)
            }
    }

    override fun describeContents(): Int {
            return 0
    }

    companion object CREATOR : Parcelable.Creator<TopContributor> {
        override fun createFromParcel(parcel: Parcel): TopContributor {
            return TopContributor(
                Photo.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TopContributor?> {
            return arrayOfNulls(size)
        }
    }
}
