/*
 * Bundles a list of AudioLiveRanking entries with an optional AudioLiveMyRank and sends both
 * through one Android Parcel. The list is written as a count followed by each entry's own parcel
 * data. After the list comes a 0 or 1 presence flag, and the AudioLiveMyRank fields follow only
 * when that flag is 1. createFromParcel reads these pieces in the same order, so the list entries
 * must all be read before the flag.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class AudioLiveRankingAll(
    val hostRank: List<AudioLiveRanking> = listOf(),
    val myRank: AudioLiveMyRank? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AudioLiveRankingAll> {
        override fun createFromParcel(parcel: Parcel): AudioLiveRankingAll {
            return AudioLiveRankingAll(
                hostRank = ArrayList<AudioLiveRanking>().apply {
                    repeat(parcel.readInt()) {
                        add(AudioLiveRanking.createFromParcel(parcel))
                    }
                },
                myRank = if (parcel.readInt() == 0) {
                    null
                } else {
                    AudioLiveMyRank.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<AudioLiveRankingAll?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing an empty hostRank stores only a 0 count, which reads back as an empty list.
        out.writeInt(hostRank.size)
        hostRank.forEach {
            it.writeToParcel(out, flags)
        }
        // A leading flag marks whether myRank is present
        if (myRank == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            myRank.writeToParcel(out, flags)
        }
    }
}
