/*
 * Holds a contribution ranking list plus an optional own-rank entry, and parcels both by hand.
 * writeToParcel writes the list size, then each entry, then a 0/1 presence flag, then the own rank
 * only when the flag is 1. createFromParcel reads back in exactly that order, so any change to one
 * side must be mirrored in the other.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

// 贡献榜
data class UserContributionRankingAll(
        val contributionRank: List<LiveUserContributionRanking> = emptyList(),
        val myRank: AudioLiveMyRank? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserContributionRankingAll> = object : Parcelable.Creator<UserContributionRankingAll> {

            override fun createFromParcel(source: Parcel): UserContributionRankingAll {
                // The size written first tells the loop how many entries to read; a size of 0
                // yields an empty list.
                val dataSize = source.readInt()
                val dataList = mutableListOf<LiveUserContributionRanking>()
                for (i in 0 until dataSize) {
                    dataList.add(LiveUserContributionRanking.CREATOR.createFromParcel(source))
                }
                // A flag of 0 means nothing was written for the own rank, so nothing more is read
                // and myRank stays null.
                val myRank = if (source.readInt() == 0) null else AudioLiveMyRank.CREATOR.createFromParcel(source)
                return UserContributionRankingAll(dataList, myRank)
            }

            override fun newArray(size: Int): Array<UserContributionRankingAll?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(contributionRank.size)
        for (currRanking in contributionRank) {
            currRanking.writeToParcel(dest, flags)
        }
        if (myRank == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            myRank.writeToParcel(dest, flags)
        }
    }
}
