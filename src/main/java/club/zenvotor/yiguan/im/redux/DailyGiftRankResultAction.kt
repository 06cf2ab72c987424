/*
 * Carries a first page of daily gift ranks; reduce replaces dailyGiftRankData with it.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.AudioLiveGiftRank
import org.rekotlin.Action

data class DailyGiftRankResultAction(val data: List<AudioLiveGiftRank>) :
    Action
