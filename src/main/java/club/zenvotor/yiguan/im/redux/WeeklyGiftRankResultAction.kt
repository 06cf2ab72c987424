/*
 * Carries a first page of weekly gift ranks; reduce replaces weeklyGiftRankData with it.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.AudioLiveGiftRank
import org.rekotlin.Action

data class WeeklyGiftRankResultAction(val data: List<AudioLiveGiftRank>) :
    Action
