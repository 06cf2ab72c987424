/*
 * Provides a data source that subscribes to the app store as soon as it is constructed. Store
 * updates pass through the subclass's isStateChanged filter. The first update to pass only sets
 * initialed, and any later one invalidates the source. Invalidation ends the store subscription,
 * so afterwards the instance no longer reacts to state changes.
 */
package club.zenvotor.yiguan.redux.datasource

import club.zenvotor.yiguan.plugin.stable.BaseDataSource
import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.AppStore
import org.rekotlin.StoreSubscriber

/**
 * Invalidates itself on a store update for which isStateChanged holds, ignoring the first
 * callback.
 */
abstract class StateInvalidatingSource : BaseDataSource() {

    /**
     * Stays false until the first filtered update is delivered. It is public, so outside code can
     * also set it.
     */
    var initialed = false

    private val stateSubscriber = StateSubscriber()

    init {
        AppStore.subscribe(stateSubscriber) {
            it.only { oldState, newState ->
                isStateChanged(oldState, newState)
            }
        }
    }

    private inner class StateSubscriber : StoreSubscriber<AppState> {
        override fun newState(state: AppState) {
            onStateChanged(state)
        }

        // 第一次回调只做标记，之后的回调才使数据源失效
        private fun onStateChanged(state: AppState) {
            if (initialed) {
                invalidate()
            } else {
                initialed = true
            }
        }
    }

    /**
     * The subscription filter receives the previous and next AppState and returns true when this
     * source's data has gone stale.
     */
    abstract fun isStateChanged(oldState: AppState, newState: AppState): Boolean

    /**
     * Whether called from the subscriber or from outside, this ends the store subscription before
     * the base invalidation runs.
     */
    override fun invalidate() {
        // 取消订阅
        AppStore.unsubscribe(stateSubscriber)
        super.invalidate()
    }
}
