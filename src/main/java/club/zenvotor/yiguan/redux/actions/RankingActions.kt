package club.zenvotor.yiguan.redux.actions

import club.zenvotor.yiguan.data.net.model.AudioLiveMyRank
import club.zenvotor.yiguan.data.net.model.AudioLiveRankingAll
import club.zenvotor.yiguan.data.net.model.UserContributionRankingAll
import org.rekotlin.Action

/** The live ranking screen was opened. */
class ViewRankingAction : Action

/** The hosts' weekly ranking after the row of [income] and [score] (an empty score: the first page). */
data class WeeklyRankingPageAction(val income: Int, val score: String) : Action

/** The listeners' contribution ranking after the row of [contribution] and [score] (empty: the first page). */
data class ContributionRankingPageAction(val contribution: Int, val score: String) : Action

/** The next page of live rooms after [score]. */
data class LoadMoreRoomAction(val score: String) : Action

data class WeeklyRankingResultAction(val first: Boolean, val data: AudioLiveRankingAll) : Action

data class ContributionRankingResultAction(val first: Boolean, val data: UserContributionRankingAll) : Action

/** The signed-in user's own place in the daily ranking. */
data class MyDailyRankAction(val rank: AudioLiveMyRank?) : Action
