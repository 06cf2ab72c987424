package club.zenvotor.yiguan.redux.actions

import org.rekotlin.Action

// 更新Ranking页面
data class MoreAudioLiveDailyRankingListAction(val lastIncome: Int, val score: String) : Action
