/*
 * Turns self-screen request actions into network calls and feeds the responses back into the store
 * as result or failure actions. Two middlewares are involved. likedRefreshMiddleware can drop a
 * liked-list load. effectMiddleware matches each request action to a private dispatchAction
 * overload and then forwards the action through next. Every overload builds a similar RxJava
 * chain: an API call, subscribeOnIO, observeOnStore, unwrapping by ResponseMapper or
 * ResponseTransformer, and a DefaultObserver whose onNext dispatches a result action. First-page
 * loads, plus the "more" charge records, also dispatch a failure action from onError after the
 * base handling runs.
 */
package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.ChargeChoice
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.data.net.model.TradingRecordAll
import club.zenvotor.yiguan.data.net.model.UserBalance
import club.zenvotor.yiguan.data.net.model.WithdrawalInfo
import club.zenvotor.yiguan.data.net.model.WithdrawalRecordAll
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.events.UserBalanceChangedEvent
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.redux.observeOnStore
import org.greenrobot.eventbus.EventBus
import org.rekotlin.Action
import org.rekotlin.DispatchFunction

// Swallows a liked-list load while the liked list is already refreshing.
val likedRefreshMiddleware = mw@ { _: DispatchFunction, getState: () -> SelfState? ->
    { next: DispatchFunction ->
        { action: Action ->
            @Suppress("NAME_SHADOWING")
            val action = when (action) {
                is LikedLoadingAction -> if (getState()?.loading?.get("key_liked")?.refresh?.isRefreshing == true) {
                    // A LikedLoadingAction becomes null only when that flag is exactly true. A
                    // null state, a missing key or a null refresh fails the `== true` test, so the
                    // load goes through. This only stops the network request if this middleware
                    // runs ahead of effectMiddleware, because effectMiddleware starts the request
                    // as soon as it sees the action.
                    null
                } else {
                    action
                }
                else -> action
            }
            // A dropped action is not passed to next, so later middlewares and reducers never see
            // it. Every other action is forwarded unchanged.
            if (action != null) next(action)
        }
    }
}

/**
 * Results are sent with the store-level dispatch, not next, so each result action passes through
 * the whole middleware chain again. Inside each `when` branch, action is smart-cast, so Kotlin
 * picks the dispatchAction overload for that exact type at compile time. Actions with no branch
 * start nothing.
 */
val effectMiddleware = mw@ { dispatch: DispatchFunction, _: () -> SelfState? ->
    { next: DispatchFunction ->
        { action: Action ->
            when (action) {
                is LikedLoadingAction -> dispatchAction(action, dispatch)
                is MoreLikedDiaryAction -> dispatchAction(action, dispatch)

                is SelfDiaryAction -> dispatchAction(action, dispatch)
                is MoreSelfDiaryAction -> dispatchAction(action, dispatch)
                is SelfDiaryByMoodAction -> dispatchAction(action, dispatch)
                is MoreSelfDiaryByMoodAction -> dispatchAction(action, dispatch)

                is FollowedUsersAction -> dispatchAction(action, dispatch)
                is MoreRealFollowAction -> dispatchAction(action, dispatch)


                is AlbumFollowLoadingAction -> dispatchAction(action, dispatch)
                is MoreAlbumFollowAction -> dispatchAction(action, dispatch)

                is ChargeRecordsAction -> dispatchAction(action, dispatch)
                is MoreTradingRecordAction -> dispatchAction(action, dispatch)
                is IncomeRecordsAction -> dispatchAction(action, dispatch)
                is MoreIncomeRecordAction -> dispatchAction(action, dispatch)
                is RefreshSelfAction -> dispatchAction(action, dispatch)

                is SelfRealDiaryAction -> dispatchAction(action, dispatch)
                is MoreSelfRealDiaryAction -> dispatchAction(action, dispatch)

                is RealIdAction -> dispatchAction(action, dispatch)

                is SelfShadowDiaryAction -> dispatchAction(action, dispatch)
                is MoreSelfShadowDiaryAction -> dispatchAction(action, dispatch)

                is WithdrawalRecordsAction -> dispatchAction(action, dispatch)
                is MoreWithdrawalRecordAction -> dispatchAction(action, dispatch)

                is WithdrawalInfoAction -> dispatchAction(action, dispatch)
                is ChargeChoicesAction -> dispatchAction(action, dispatch)
            }
            // Runs for every action, matched or not, right after any request has been started.
            // Reducers therefore still receive the request action itself. Its result comes later,
            // through the observer's dispatch.
            next(action)
        }
    }
}

/**
 * A null cursor asks for the first page of liked diaries. On error, super.onError keeps
 * DefaultObserver's own handling, and then LikedFailedAction lets reducers leave the loading
 * state.
 */
private fun dispatchAction(action: LikedLoadingAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listLikeDiaries(null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(data: List<Diary>) {
                    dispatch(LikedDiaryResultAction(data))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dispatch(LikedFailedAction())
                }
            })
}

/**
 * Passes action.score as the paging cursor. The page comes back as DiaryResultAction. This
 * overload has no onError override, so a failure goes only to DefaultObserver and no failure
 * action is dispatched.
 */
private fun dispatchAction(action: MoreLikedDiaryAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listLikeDiaries(action.score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(data: List<Diary>) {
                    dispatch(DiaryResultAction(data))
                }
            })
}


/**
 * First page of the user's own diaries (null cursor). A failure is reported as MyDiariesFailed.
 */
private fun dispatchAction(action: SelfDiaryAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listUserDiaries(null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(data: List<Diary>) {
                    dispatch(SelfDiaryResultAction(data))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dispatch(MyDiariesFailed())
                }
            })
}
/**
 * The next page of the same list, cursored by action.score. Errors dispatch nothing here.
 */
private fun dispatchAction(action: MoreSelfDiaryAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listUserDiaries(action.score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(data: List<Diary>) {
                    dispatch(MoreSelfDiaryResultAction(data))
                }
            })
}
/**
 * First page for one mood. action.mid is copied into the result so a reducer can store each mood's
 * list separately.
 */
private fun dispatchAction(action: SelfDiaryByMoodAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listDiariesByMood(action.mid, null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(data: List<Diary>) {
                    dispatch(SelfDiaryByMoodResultAction(action.mid, data))
                }
            })
}

/**
 * Same mood query with action.score as the cursor. mid is again carried into the result action.
 */
private fun dispatchAction(action: MoreSelfDiaryByMoodAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listDiariesByMood(action.mid, action.score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(data: List<Diary>) {
                    dispatch(MoreSelfDiaryByMoodResultAction(action.mid, data))
                }
            })
}


/**
 * First page of followed real profiles. A failure is reported as FollowedUsersFailed.
 */
private fun dispatchAction(action: FollowedUsersAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listFollowedRealProfiles(null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<RealUser>>() {
                override fun onNext(data: List<RealUser>) {
                    dispatch(RealFollowResultAction(data))
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    dispatch(FollowedUsersFailed())
                }
            })
}

/**
 * The next page of followed profiles, cursored by action.score. Errors dispatch nothing.
 */
private fun dispatchAction(action: MoreRealFollowAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listFollowedRealProfiles(action.score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<RealUser>>() {
                override fun onNext(data: List<RealUser>) {
                    dispatch(MoreRealFollowResultAction(data))
                }
            })
}


/**
 * First page of followed albums. A failure dispatches AlbumFollowFailedAction.
 */
private fun dispatchAction(action: AlbumFollowLoadingAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listFollowedAlbums(null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Album>>() {
                override fun onNext(data: List<Album>) {
                    dispatch(AlbumFollowResultAction(data))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dispatch(AlbumFollowFailedAction())
                }
            })
}

/**
 * The next page of followed albums, cursored by action.score.
 */
private fun dispatchAction(action: MoreAlbumFollowAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listFollowedAlbums(action.score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Album>>() {
                override fun onNext(data: List<Album>) {
                    dispatch(MoreAlbumFollowResultAction(data))
                }
            })
}


/**
 * First page of charge records, delivered as TradingRecordResultAction.
 */
private fun dispatchAction(action: ChargeRecordsAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listChargeRecords(null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<TradingRecordAll>>() {
                override fun onNext(data: List<TradingRecordAll>) {
                    dispatch(TradingRecordResultAction(data))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dispatch(TradingRecordsFailed())
                }
            })
}


/**
 * Unlike the other "more" loads, a failed page here also dispatches TradingRecordsFailed. That is
 * the same failure action as the first page, so a reducer cannot tell the two apart.
 */
private fun dispatchAction(action: MoreTradingRecordAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listChargeRecords(action.score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<TradingRecordAll>>() {
                override fun onNext(data: List<TradingRecordAll>) {
                    dispatch(MoreTradingRecordResultAction(data))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dispatch(TradingRecordsFailed())
                }
            })
}

/**
 * First page of income records. They use the same TradingRecordAll model as charge records but
 * their own result and failure actions.
 */
private fun dispatchAction(action: IncomeRecordsAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listIncomeRecords(null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<TradingRecordAll>>() {
                override fun onNext(data: List<TradingRecordAll>) {
                    dispatch(IncomeRecordResultAction(data))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dispatch(IncomeRecordsFailed())
                }
            })
}


/**
 * The next page of income records, cursored by action.score. Errors dispatch nothing.
 */
private fun dispatchAction(action: MoreIncomeRecordAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listIncomeRecords(action.score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<TradingRecordAll>>() {
                override fun onNext(data: List<TradingRecordAll>) {
                    dispatch(MoreIncomeRecordResultAction(data))
                }
            })
}


/**
 * RefreshSelfAction only reloads the balance; it takes no cursor.
 */
private fun dispatchAction(action: RefreshSelfAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().userBalance
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<UserBalance>() {
                override fun onNext(data: UserBalance) {
                    // The balance is posted on the default EventBus before it is dispatched. That
                    // way, listeners outside the store also receive each refreshed balance.
                    EventBus.getDefault().post(UserBalanceChangedEvent(data))
                    dispatch(UserBalanceResultAction(data))
                }
            })
}

/**
 * Here map comes before observeOnStore, so ResponseMapper runs upstream of that scheduler switch.
 * Most overloads map after observeOnStore instead. The first argument of
 * listUserDiariesByRealProfile is null in both the first-page and more-page calls.
 */
private fun dispatchAction(action: SelfRealDiaryAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listUserDiariesByRealProfile(null, null)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(data: List<Diary>) {
                    dispatch(SelfRealDiaryResultAction(data))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dispatch(SelfRealDiaryFailed())
                }
            })
}



/**
 * The next page of the real-profile diaries, cursored by action.score. Errors dispatch nothing.
 */
private fun dispatchAction(action: MoreSelfRealDiaryAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listUserDiariesByRealProfile(null, action.score)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(data: List<Diary>) {
                    dispatch(MoreSelfRealDiaryResultAction(data))
                }

            })
}


private fun dispatchAction(action: RealIdAction, dispatch: (Action) -> Unit) {
    // ResponseTransformer is applied with compose rather than map. As a result, the observer gets
    // the whole ApiResponse and reads the card from data.data.
    Injection.provideAPIService().getFlashChatProfileCard(action.realId)
            .compose(ResponseTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<ApiResponse<FlashCard>>() {
                override fun onNext(data: ApiResponse<FlashCard>) {
                    // action.realId is passed along with the card so the reducer can tell which
                    // profile the card belongs to.
                    dispatch(SelfRealTopCardResultAction(action.realId, data.data))
                }
            })
}



/**
 * First page of shadow diaries. Its failure action is SelfShadowDiaryFailed, distinct from
 * SelfRealDiaryFailed, so the two lists' failures reach reducers as different actions.
 */
private fun dispatchAction(action: SelfShadowDiaryAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listShadowProfileDiaries(null)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(data: List<Diary>) {
                    dispatch(SelfShadowDiaryResultAction(data))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dispatch(SelfShadowDiaryFailed())
                }
            })
}


/**
 * The next page of shadow diaries, cursored by action.score. Errors dispatch nothing.
 */
private fun dispatchAction(action: MoreSelfShadowDiaryAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listShadowProfileDiaries(action.score)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(data: List<Diary>) {
                    dispatch(MoreSelfShadowDiaryResultAction(data))
                }
            })
}

/**
 * First page of withdrawal records. A failure is reported as WithdrawalRecordsFailed.
 */
private fun dispatchAction(action: WithdrawalRecordsAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listWithdrawalRecords(null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<WithdrawalRecordAll>>() {
                override fun onNext(data: List<WithdrawalRecordAll>) {
                    dispatch(WithdrawalRecordResultAction(data))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dispatch(WithdrawalRecordsFailed())
                }
            })
}


private fun dispatchAction(action: MoreWithdrawalRecordAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listWithdrawalRecords(action.score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<WithdrawalRecordAll>>() {
                override fun onNext(data: List<WithdrawalRecordAll>) {
                    // An empty next page dispatches nothing. Reducers therefore only see
                    // MoreWithdrawalRecordResultAction with at least one record, and the end of
                    // the list produces no action.
                    if (data.isNotEmpty())
                    dispatch(MoreWithdrawalRecordResultAction(data))
                }
            })
}


/**
 * Withdrawal info is a single object, fetched without a cursor. Errors only reach DefaultObserver.
 */
private fun dispatchAction(action: WithdrawalInfoAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().withdrawalInfo
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<WithdrawalInfo>() {
                override fun onNext(data: WithdrawalInfo) {
                    dispatch(WithdrawalInfoResultAction(data))
                }
            })
}



/**
 * The charge choices are loaded in one call, with no paging and no failure action.
 */
private fun dispatchAction(action: ChargeChoicesAction, dispatch: (Action) -> Unit) {
    Injection.provideAPIService().listChargeChoices()
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<ChargeChoice>>() {
                override fun onNext(data: List<ChargeChoice>) {
                    dispatch(ChargeChoiceResultAction(data))
                }
            })
}
