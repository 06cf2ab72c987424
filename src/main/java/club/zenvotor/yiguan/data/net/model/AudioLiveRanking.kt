/*
 * Holds one ranking entry that carries an avatar, income, a live flag, several text fields and a
 * nested list of TopContributor records, and it can be sent through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and createFromParcel reads them back in that
 * same order. The nested list is stored as a count followed by each element's own parcel data.
 * Because of this, trend, uid and tag can only be read after every contributor record has been
 * read.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class AudioLiveRanking(
    val avatar: Photo = Photo(),
    val description: String = "",
    val income: Int = 0,
    val isLiveOn: Boolean = false,
    val nickname: String = "",
    val roomId: String = "",
    val score: String = "",
    val topContributors: List<TopContributor> = listOf(),
    val trend: String = "",
    val uid: String = "",
    val tag: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AudioLiveRanking> {
        override fun createFromParcel(parcel: Parcel): AudioLiveRanking {
            return AudioLiveRanking(
                avatar = Photo.CREATOR.createFromParcel(parcel),
                description = parcel.readString()!!,
                income = parcel.readInt(),
                isLiveOn = parcel.readInt() != 0,
                nickname = parcel.readString()!!,
                roomId = parcel.readString()!!,
                score = parcel.readString()!!,
                topContributors = ArrayList<TopContributor>().apply {
                    // The count written by writeToParcel tells how many TopContributor records
                    // follow. An empty list writes 0 and reads back as an empty ArrayList.
                    repeat(parcel.readInt()) {
                        add(TopContributor.CREATOR.createFromParcel(parcel))
                    }
                },
                trend = parcel.readString()!!,
                uid = parcel.readString()!!,
                tag = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AudioLiveRanking?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        avatar.writeToParcel(out, flags)
        out.writeString(description)
        out.writeInt(income)
        // isLiveOn is stored as 1 or 0, and reading treats any nonzero value as true.
        out.writeInt(if (isLiveOn) 1 else 0)
        out.writeString(nickname)
        out.writeString(roomId)
        out.writeString(score)
        // The size goes first so the reader knows how many records to read. For example, with two
        // contributors the parcel gets the int 2, then two TopContributor records, then trend.
        out.writeInt(topContributors.size)
        topContributors.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(trend)
        out.writeString(uid)
        out.writeString(tag)
    }
}
