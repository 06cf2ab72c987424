/*
 * Rekotlin action carrying a list of AudioLiveGiftRank entries, compared by value.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.AudioLiveGiftRank
import org.rekotlin.Action

data class MoreDailyGiftRankResultAction(val data: List<AudioLiveGiftRank>) : Action
