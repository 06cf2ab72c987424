/*
 * Bridges store state to LiveData. Each holder subscribes to its store only while it has active
 * observers, and posts the part it selects. The Self holders read SelfStore, and StateLiveData
 * reads AppStore's gState.
 */
package club.zenvotor.yiguan.redux.livedata

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.data.net.model.ChargeChoice
import club.zenvotor.yiguan.data.net.model.UserBalance
import club.zenvotor.yiguan.data.net.model.WithdrawalInfo
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.SelfState
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.GlobalState
import org.rekotlin.StoreSubscriber

/** One part of SelfStore's state while observed; a missing (null) part keeps the last value. */
open class SelfStateLiveData<T>(private val part: (SelfState) -> T?) : LiveData<T>(), StoreSubscriber<T?> {
    /**
     * skipRepeats drops a value equal to the one before, so observers hear only changes.
     */
    override fun onActive() = SelfStore.subscribe(this) { it.select(part).skipRepeats() }

    override fun onInactive() = SelfStore.unsubscribe(this)

    override fun newState(state: T?) {
        // postValue lets the store call this from any thread.
        if (state != null) postValue(state)
    }
}

class UserBalanceLiveData : SelfStateLiveData<UserBalance>({ it.balance })

class ChargeChoiceLiveData : SelfStateLiveData<List<ChargeChoice>>({ it.chargeChoice })

class WithdrawalInfoLiveData : SelfStateLiveData<WithdrawalInfo>({ it.withdrawalInfo })

class ShowRealLiveData : SelfStateLiveData<Boolean>({ it.tab4IsShowReal })

class UserIsLiveHostLiveData : SelfStateLiveData<Boolean>({ it.userIsLiveHost })

/**
 * This is never null, so each change posts true or false.
 */
class RealUserHasTopCardLiveData : SelfStateLiveData<Boolean>({ it.realTopCard != null })

/** The app's global state (AppStore's gState) while observed. */
open class StateLiveData : LiveData<GlobalState>(), StoreSubscriber<GlobalState> {
    override fun onActive() = AppStore.subscribe(this) { it.select { s -> s.gState }.skipRepeats() }

    override fun onInactive() = AppStore.unsubscribe(this)

    // skipRepeats already filtered out equal states, so every state that arrives is posted.
    override fun newState(state: GlobalState) = postValue(state)
}

class GStateLiveData : StateLiveData()
