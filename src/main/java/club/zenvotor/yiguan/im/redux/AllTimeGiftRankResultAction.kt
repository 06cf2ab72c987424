/*
 * Carries a first page of all-time gift ranks; reduce replaces allTimeGiftRankData with it.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.AudioLiveGiftRank
import org.rekotlin.Action

data class AllTimeGiftRankResultAction(val data: List<AudioLiveGiftRank>) :
    Action
