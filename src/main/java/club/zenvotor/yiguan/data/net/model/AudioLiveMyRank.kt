/*
 * Holds one ranking entry (an avatar, four text fields, a boolean and an int gender) and lets it
 * cross process or component boundaries as an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: the avatar first through
 * Photo's own parcel code, then description, nickname, position and uid, then isReal as an int,
 * then gender.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class AudioLiveMyRank(
    val avatar: Photo = Photo(),
    val description: String = "",
    val nickname: String = "",
    val position: String = "",
    val uid: String = "",
    val isReal: Boolean = true,
    val gender: Int = 1
): Parcelable {
    companion object CREATOR : Parcelable.Creator<AudioLiveMyRank> {
        override fun createFromParcel(parcel: Parcel): AudioLiveMyRank {
            // Fields are read back in the exact order writeToParcel wrote them, and any string
            // that comes back null throws because of the !! assertions.
            return AudioLiveMyRank(
                avatar = Photo.CREATOR.createFromParcel(parcel),
                description = parcel.readString()!!,
                nickname = parcel.readString()!!,
                position = parcel.readString()!!,
                uid = parcel.readString()!!,
                isReal = parcel.readInt() != 0,
                gender = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AudioLiveMyRank?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        avatar.writeToParcel(out, flags)
        out.writeString(description)
        out.writeString(nickname)
        out.writeString(position)
        out.writeString(uid)
        // The boolean is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (isReal) 1 else 0)
        out.writeInt(gender)
    }
}
