/*
 * Holds the app store's reducer. Every action goes through one when, which copies the state and
 * replaces only the part that action concerns. StateChange actions reduce themselves, and any
 * other action returns the same state instance.
 */
package club.zenvotor.yiguan.redux.reducers

import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.LoadingState
import club.zenvotor.yiguan.redux.actions.HoverStateAction
import club.zenvotor.yiguan.redux.actions.InitUserAction
import club.zenvotor.yiguan.redux.actions.LiveRoomResultAction
import club.zenvotor.yiguan.redux.actions.LoadMoreAction
import club.zenvotor.yiguan.redux.actions.MoodsToRelateResultAction
import club.zenvotor.yiguan.redux.actions.MoreAudioLiveDailyRankingListResultAction
import club.zenvotor.yiguan.redux.actions.SetFlagAction
import club.zenvotor.yiguan.redux.actions.ContributionRankingResultAction
import club.zenvotor.yiguan.redux.actions.MyDailyRankAction
import club.zenvotor.yiguan.redux.actions.WeeklyRankingResultAction
import club.zenvotor.yiguan.redux.actions.StateChange
import org.rekotlin.Action

/**
 * The app store's reducer: each action replaces the part of the state it concerns.
 */
fun appReducer(action: Action, state: AppState?): AppState {
    // A null state starts from a fresh AppState().
    val s = state ?: AppState()
    // LoadMoreAction sets loadMore and msg under its key and keeps refresh. A live room result
    // replaces the room order but keeps older rooms in data. Weekly and contribution results start
    // over when first is true and otherwise build on the old list. A null myRank in any ranking
    // result keeps the rank already held. The ranking data maps only ever gain or overwrite
    // entries, keyed by uid.
    return when (action) {
        is HoverStateAction -> s.copy(gState = s.gState.copy(hoverState = action.state,
            audioLiveId = action.audioLiveId, userInfo = action.userInfo))
        is LoadMoreAction -> s.copy(loadingState = s.loadingState + (action.key to
            (s.loadingState[action.key] ?: LoadingState()).copy(loadMore = action.value, msg = action.msg)))
        is LiveRoomResultAction -> s.copy(liveRoomState = s.liveRoomState.copy(
            indexRoom = action.data.map { it.id }, data = s.liveRoomState.data + action.data.associateBy { it.id }))
        is MoodsToRelateResultAction -> s.copy(liveRoomState = s.liveRoomState.copy(moodsToRelateData = action.data))
        is MoreAudioLiveDailyRankingListResultAction -> s.copy(liveRoomState = s.liveRoomState.copy(
            liveDailyRankingIndex = s.liveRoomState.liveDailyRankingIndex.merge(action.data.map { it.uid }),
            liveDailyRankingData = s.liveRoomState.liveDailyRankingData + action.data.associateBy { it.uid }))
        is WeeklyRankingResultAction -> s.copy(liveRoomState = s.liveRoomState.copy(
            liveWeeklyRankingIndex = (if (action.first) listOf() else s.liveRoomState.liveWeeklyRankingIndex)
                .merge(action.data.hostRank.map { it.uid }),
            liveWeeklyRankingData = s.liveRoomState.liveWeeklyRankingData + action.data.hostRank.associateBy { it.uid },
            myWeeklyRank = action.data.myRank ?: s.liveRoomState.myWeeklyRank))
        is ContributionRankingResultAction -> s.copy(liveRoomState = s.liveRoomState.copy(
            userContributionRankingData = (if (action.first) listOf() else s.liveRoomState.userContributionRankingData)
                + action.data.contributionRank,
            myContributionRank = action.data.myRank ?: s.liveRoomState.myContributionRank))
        is MyDailyRankAction -> s.copy(liveRoomState = s.liveRoomState.copy(myDailyRank = action.rank ?: s.liveRoomState.myDailyRank))
        is InitUserAction -> s.copy(userState = s.userState.withUser(action.user))
        is SetFlagAction -> s.copy(gState = s.gState.copy(hasNewFeedback = action.hasNewFeedback))
        is StateChange -> action.reduce(s)
        else -> s
    }
}
