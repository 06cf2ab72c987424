package club.zenvotor.yiguan.im.services

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The live host's place on the rank board, from a room STAT. */
@Parcelize
data class HostRank(val isOnRank: Boolean, val rank: Int, val description: String?, val popup: String?) : Parcelable
