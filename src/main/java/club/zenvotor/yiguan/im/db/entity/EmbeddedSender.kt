/*
 * Carries a chat sender's identity and badge details across Android Parcels. writeToParcel writes
 * the fields in declaration order, and CREATOR.createFromParcel reads them back in that same
 * order, so any change to one side must be matched on the other. Strings are written directly. The
 * avatar and each nullable Boolean or Int are preceded by an int presence flag: 0 for null, 1 when
 * a value follows.
 */
package club.zenvotor.yiguan.im.db.entity

import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.data.net.model.Photo

data class EmbeddedSender(
        val uid: String,
        val nickname: String,
        val gender: Int,
        val avatar: Photo? = null,
        val isReal: Boolean? = false,
        val badgeName: String? = "",
        val badgeId: String? = "",
        val badgeColor: String? = "",
        val badgeLevel: Int? = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(nickname)
        out.writeInt(gender)
        // The avatar is written inline through Photo's own writeToParcel after its flag, so the
        // reader must call Photo.CREATOR at exactly this position.
        if (avatar == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            avatar.writeToParcel(out, flags)
        }
        // The Boolean is stored as ints. null writes only 0, true writes 1 then 1, and false
        // writes 1 then 0.
        if (isReal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isReal) 1 else 0)
        }
        out.writeString(badgeName)
        out.writeString(badgeId)
        out.writeString(badgeColor)
        if (badgeLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(badgeLevel)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmbeddedSender> = object : Parcelable.Creator<EmbeddedSender> {
            // Arguments are read in constructor order, which matches the write order. Each flag is
            // read before deciding whether to read a value, so one misplaced read shifts every
            // later field.
            override fun createFromParcel(`in`: Parcel): EmbeddedSender {
                return EmbeddedSender(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readInt(),
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            Photo.CREATOR.createFromParcel(`in`)
                        },
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            `in`.readInt() != 0
                        },
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            `in`.readInt()
                        }
                )
            }

            override fun newArray(size: Int): Array<EmbeddedSender?> {
                return arrayOfNulls(size)
            }
        }
    }
}
