package club.zenvotor.yiguan.redux.actions

import club.zenvotor.yiguan.data.net.model.AudioLiveRanking
import org.rekotlin.Action

// 更新Ranking页面
data class MoreAudioLiveDailyRankingListResultAction(val data: List<AudioLiveRanking>) : Action
