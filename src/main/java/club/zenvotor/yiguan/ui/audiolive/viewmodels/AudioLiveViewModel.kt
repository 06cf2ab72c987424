/*
 * Holds the LiveData sources for the audio live screen: a loading state, three ranking summaries,
 * a related-moods source and four paged lists. Each paged list is built from a data source factory
 * with pages of 10 and a boundary callback. When the last loaded item reaches the end, the
 * callback dispatches a Redux action to AppStore carrying that item's cursor values, so the next
 * page arrives through the store. The zero-item and front callbacks do nothing, so no initial or
 * backward load is requested from here.
 */
package club.zenvotor.yiguan.ui.audiolive.viewmodels

import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.ContributionRankingPageAction
import club.zenvotor.yiguan.redux.actions.LoadMoreRoomAction
import club.zenvotor.yiguan.redux.actions.MoreAudioLiveDailyRankingListAction
import club.zenvotor.yiguan.redux.actions.WeeklyRankingPageAction
import club.zenvotor.yiguan.redux.datasource.AudioLiveMyRankLiveData
import club.zenvotor.yiguan.redux.datasource.AudioLiveMyRankSecondLiveData
import club.zenvotor.yiguan.redux.datasource.AudioLiveMyRankThirdLiveData
import club.zenvotor.yiguan.redux.datasource.RelateMoodsLiveData
import club.zenvotor.yiguan.redux.datasource.audioLiveDailyRankingFactory
import club.zenvotor.yiguan.redux.datasource.audioLiveWeeklyRankingFactory
import club.zenvotor.yiguan.redux.datasource.liveUserContributionRankingFactory
import club.zenvotor.yiguan.redux.datasource.moreAudioLiveFactory
import club.zenvotor.yiguan.redux.livedata.LoadingStateLiveData
import club.zenvotor.yiguan.redux.utils.ReduxUtils
import club.zenvotor.yiguan.redux.utils.RequestType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

class AudioLiveViewModel : ViewModel() {

    /**
     * Exposes the store's loading state for AudioLiveRoom requests.
     */
    val audioLiveLoadingState = LoadingStateLiveData(
        ReduxUtils.loadingStateFor(
            RequestType.AudioLiveRoom,
            ""
        )
    )

    val audioLiveMoreList = moreAudioLiveFactory().toLiveData(
        pageSize = 10,
        boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
            override fun onZeroItemsLoaded() {}
            override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {}
            // Pages by score alone. If the last item is not a more-audio-live entry or its score
            // is null, nothing is dispatched and this list gets no further page from the callback.
            override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                itemAtEnd.moreAudioLive?.let { moreAudioLive ->
                    moreAudioLive.score?.let {
                        AppStore.dispatch(LoadMoreRoomAction(it))
                    }
                }
            }
        }
    )

    val relateMoods = RelateMoodsLiveData()
    val myDailyRanking = AudioLiveMyRankLiveData()
    val myWeeklyRanking = AudioLiveMyRankSecondLiveData()
    val myContributionRanking = AudioLiveMyRankThirdLiveData()

    val liveDailyRankingList = audioLiveDailyRankingFactory().toLiveData(
        pageSize = 10,
        boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
            override fun onZeroItemsLoaded() {}
            override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {}
            override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
               // The cursor for daily pages is the last entry's income together with its score.
               itemAtEnd.liveDailyRanking?.let { liveDailyRanking ->
                   AppStore.dispatch(MoreAudioLiveDailyRankingListAction(liveDailyRanking.income,liveDailyRanking.score))
               }
            }
        }
    )

    val liveWeeklyRankingList = audioLiveWeeklyRankingFactory().toLiveData(
        pageSize = 10,
        boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
            override fun onZeroItemsLoaded() {}
            override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {}
            override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                // Uses the same two-value cursor as the daily list, sent with the weekly page
                // action.
                itemAtEnd.liveWeeklyRanking?.let { liveWeeklyRanking ->
                    AppStore.dispatch(WeeklyRankingPageAction(liveWeeklyRanking.income,liveWeeklyRanking.score))
                }
            }
        }
    )

    val liveUserContributionRankingList = liveUserContributionRankingFactory().toLiveData(
        pageSize = 10,
        boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
            override fun onZeroItemsLoaded() {}
            override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {}
            override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                // Contribution paging sends the last entry's contribution amount in place of
                // income, together with its score.
                itemAtEnd.liveUserContributionRanking?.let { liveUserContributionRanking ->
                    AppStore.dispatch(ContributionRankingPageAction(liveUserContributionRanking.contribution,liveUserContributionRanking.score))
                }
            }
        }
    )

}
