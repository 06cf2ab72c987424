/*
 * Exposes the self page's store-backed values and five paged lists, each built from a data source
 * factory with a page size of 10. Paging runs one way only: when the pager reaches the last loaded
 * item, its boundary callback reads that item's score and dispatches a matching "More" action to
 * SelfStore with it. Nothing in the view model loads the next page itself; the score from the
 * list's tail is the only value handed to the store. Callbacks for empty lists and for the front
 * of a list do nothing.
 */
package club.zenvotor.yiguan.plugin.self.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import club.zenvotor.yiguan.plugin.album.ui.viewmodel.AlbumMyAllLiveData
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.MoreAlbumFollowAction
import club.zenvotor.yiguan.plugin.self.redux.MoreIncomeRecordAction
import club.zenvotor.yiguan.plugin.self.redux.MoreRealFollowAction
import club.zenvotor.yiguan.plugin.self.redux.MoreTradingRecordAction
import club.zenvotor.yiguan.plugin.self.redux.MoreWithdrawalRecordAction
import club.zenvotor.yiguan.redux.livedata.ChargeChoiceLiveData
import club.zenvotor.yiguan.redux.livedata.GStateLiveData
import club.zenvotor.yiguan.redux.livedata.RealUserHasTopCardLiveData
import club.zenvotor.yiguan.redux.livedata.ShowRealLiveData
import club.zenvotor.yiguan.redux.livedata.UserBalanceLiveData
import club.zenvotor.yiguan.redux.livedata.UserIsLiveHostLiveData
import club.zenvotor.yiguan.redux.livedata.WithdrawalInfoLiveData
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

/**
 * Every field is created once when the view model is constructed, so all observers of one instance
 * share the same LiveData objects and paged lists.
 */
class SelfViewModel : ViewModel() {

    /**
     * 全局状态
     */
    val gState = GStateLiveData()

    /**
     * 我的所有动态
     */
    val albumMyAll = AlbumMyAllLiveData()

    /**
     * 用户余额
     */
    val userBalance = UserBalanceLiveData()

    /**
     * tab4 显示实名相关
     */
    val tab4IsShowReal = ShowRealLiveData()

    /**
     * 用户是不是直播红人
     */
    val userIsLiveHost = UserIsLiveHostLiveData()
    val realUserHasTopCard = RealUserHasTopCardLiveData()

    /**
     * 提现的信息
     */
    val withdrawalInfo = WithdrawalInfoLiveData()

    /**
     * 充值选项
     */
    val chargeChoiceList = ChargeChoiceLiveData()

    /**
     * 真心关注列表
     */
    val realFollowList: LiveData<PagedList<ItemWrapper>> = realFollowListDataSourceFactory().toLiveData(
        pageSize = 10,
        boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
            // An empty first load dispatches nothing, so an empty real-follow list does not ask
            // the store for more.
            override fun onZeroItemsLoaded() {

            }

            // The paging library calls this when the last loaded item is reached, passing that
            // item.
            override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                // The item's real user's score is the cursor for the next page; if the item has no
                // realUser or the score is null, nothing is dispatched and no further page is
                // requested. For example, a tail item whose score is 57 leads to
                // MoreRealFollowAction(57).
                itemAtEnd.realUser?.score?.run {
                    SelfStore.instance.dispatch(MoreRealFollowAction(this))
                }
            }

            // Only appending is supported, so reaching the front item requests nothing.
            override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

            }
        }
    )

    /**
     * 真心关注列表加载状态
     */
    val realFollowLoading = LoadingLiveData("key_real_follow")

    /**
     * 动态关注列表
     */
    val albumFollowList: LiveData<PagedList<ItemWrapper>> = albumFollowListDataSourceFactory().toLiveData(
        pageSize = 10,
        boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
            override fun onZeroItemsLoaded() {

            }

            override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                // Same cursor rule as the real-follow list, using the album's score; a missing
                // album or score stops further requests.
                itemAtEnd.album?.score?.let {
                    SelfStore.instance.dispatch(MoreAlbumFollowAction(it))
                }
            }

            // Front loads request nothing, matching the other lists.
            override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

            }
        }
    )

    /**
     * 动态关注列表加载状态
     */
    val albumFollowLoading: LoadingLiveData = LoadingLiveData("key_album_follow")

    /**
     * 交易记录列表
     */
    val tradingRecordList: LiveData<PagedList<ItemWrapper>> = tradingRecordListDataSourceFactory().toLiveData(
        pageSize = 10,
        boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
            override fun onZeroItemsLoaded() {

            }

            override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                // The trading record's score is the cursor; without a trading record or score, no
                // MoreTradingRecordAction is sent.
                itemAtEnd.tradingRecord?.score?.let {
                    SelfStore.instance.dispatch(MoreTradingRecordAction(it))
                }
            }

            override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

            }

        }
    )

    /**
     * 交易记录列表加载状态
     */
    val tradingRecordLoading = LoadingLiveData("key_trading_record")

    /**
     * 收益记录列表
     */
    val incomeRecordList: LiveData<PagedList<ItemWrapper>> = incomeRecordListDataSourceFactory().toLiveData(
        pageSize = 10,
        boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
            override fun onZeroItemsLoaded() {

            }

            override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                // The income record's score is passed on; a tail item without one ends the
                // requests for this list.
                itemAtEnd.incomeRecord?.score?.let {
                    SelfStore.instance.dispatch(MoreIncomeRecordAction(it))
                }
            }

            override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

            }

        }
    )

    /**
     * 收益记录加载状态
     */
    val incomeRecordLoading = LoadingLiveData("key_trading_record")


    /**
     * 提现记录列表
     */
    val withdrawalRecordList: LiveData<PagedList<ItemWrapper>> = withdrawalRecordListDataSourceFactory().toLiveData(
        pageSize = 10,
        boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
            override fun onZeroItemsLoaded() {

            }

            override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                // The withdrawal record's score becomes the cursor for MoreWithdrawalRecordAction;
                // a null record or score dispatches nothing.
                itemAtEnd.withdrawalRecord?.score?.let {
                    SelfStore.instance.dispatch(MoreWithdrawalRecordAction(it))
                }
            }

            // As with the other lists, reaching the front item requests nothing.
            override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

            }

        }
    )
}
