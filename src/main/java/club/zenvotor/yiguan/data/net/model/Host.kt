/*
 * Parcels a host's profile: avatar, gender, id, follow state, nickname, an optional channelUid and
 * uid. The Parcel constructor reads each field in the same order writeToParcel writes it, so any
 * new field must be added at the same position on both sides.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class Host(
    val avatar: Photo = Photo(),
    val gender: Int = 0,
    val id: String = "",
    val isFollowed: Boolean = false,
    val nickname: String = "",
    val channelUid: Int? = 0,
    val uid: String = ""
): Parcelable {
    constructor(parcel: Parcel) : this(
        Photo.CREATOR.createFromParcel(parcel)!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        if(parcel.readInt()==0)null else parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        avatar.writeToParcel(dest, flags)
        dest.writeInt(gender)
        dest.writeString(id)
        dest.writeInt(if (isFollowed) 1 else 0)
        dest.writeString(nickname)
        // A nullable channelUid is sent as a 0/1 presence flag, followed by the value only when
        // the flag is 1; for example, 42 writes 1 then 42, while null writes just 0.
        if(channelUid == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(channelUid)
        }
        dest.writeString(uid)
    }

    companion object CREATOR : Parcelable.Creator<Host> {
        override fun createFromParcel(p: Parcel) = Host(p)
        override fun newArray(size: Int): Array<Host?> = arrayOfNulls(size)
    }
}
