/*
 * Parcelable ranking entry whose fields all have defaults, so it can be built with no arguments.
 * writeToParcel writes the avatar Photo first, then the other fields in declaration order, and
 * CREATOR reads them back in that same order; adding, removing or reordering a field means
 * changing both sides together.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class LiveUserContributionRanking(
    val avatar: Photo = Photo(),
    val contribution: Int = 0,
    val description: String = "",
    val gender: Int = 1,
    val isReal: Boolean = false,
    val nickname: String = "",
    val score: String = "",
    val uid: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        avatar.writeToParcel(out, i)
        out.writeInt(contribution)
        out.writeString(description)
        out.writeInt(gender)
        // isReal is written as 1 or 0, and the reader counts any nonzero Int as true.
        out.writeInt(if (isReal) 1 else 0)
        out.writeString(nickname)
        out.writeString(score)
        out.writeString(uid)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LiveUserContributionRanking> = object : Parcelable.Creator<LiveUserContributionRanking> {
            override fun createFromParcel(parcel: Parcel): LiveUserContributionRanking {
                // Every string read here is asserted non-null with !!, so a null string in the
                // parcel throws.
                return LiveUserContributionRanking(
                    Photo.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LiveUserContributionRanking?> {
                return arrayOfNulls(size)
            }
        }
    }
}
