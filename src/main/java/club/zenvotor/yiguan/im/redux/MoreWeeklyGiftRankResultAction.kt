/*
 * Rekotlin data-class action whose payload is a list of AudioLiveGiftRank entries.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.AudioLiveGiftRank
import org.rekotlin.Action

data class MoreWeeklyGiftRankResultAction(val data: List<AudioLiveGiftRank>) : Action
