package club.zenvotor.yiguan.plugin.self.ui.viewmodel

import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.SelfState
import club.zenvotor.yiguan.plugin.stable.BaseDataSource
import org.rekotlin.StoreSubscriber

abstract class SelfPageKeyedDataSource : BaseDataSource() {

    var initialed = false

    // The state the page is read from: the subscription below runs later, on the store's thread,
    // and a result reduced in between would otherwise count as the first state and never show.
    private val startState = SelfStore.getState()

    // The first state delivered after subscribing only marks the source as initialed (unless it
    // differs from the one the page was read from); every later change invalidates it.
    private val muteSubscribe: StoreSubscriber<SelfState> = object : StoreSubscriber<SelfState> {
        override fun newState(state: SelfState) {
            if (initialed || !onTransformCompare(startState, state)) invalidate()
            else initialed = true
        }
    }

    init {
        // Repeats are filtered by onTransformCompare, so only changes this page cares about reach
        // muteSubscribe.
        SelfStore.instance.subscribe(muteSubscribe) {
            it.skipRepeats { oldState, newState ->
                onTransformCompare(oldState, newState)
            }
        }
    }

    /**
     * Unsubscribe first so that an invalidated source stops reacting to later store changes.
     */
    override fun invalidate() {
        SelfStore.instance.unsubscribe(muteSubscribe)
        super.invalidate()
    }

    /**
     * Return true when nothing this page shows has changed; such states are skipped and cause no
     * invalidation.
     */
    abstract fun onTransformCompare(oldState: SelfState, newState: SelfState): Boolean

}
