package club.zenvotor.yiguan.plugin.mood.ui.viewmodel

import club.zenvotor.yiguan.plugin.mood.MoodStore
import club.zenvotor.yiguan.plugin.mood.redux.MoodState
import club.zenvotor.yiguan.plugin.stable.BaseDataSource
import org.rekotlin.StoreSubscriber

abstract class MoodDiaryPageKeyedDataSource : BaseDataSource() {

    // Note: initial 判断用于跳过订阅后收到的第一次状态，避免 invalidate
    var initialed = false

    /**
     * Invalidates this data source on the first store change that onTransformCompare lets through
     * after subscribing.
     */
    private val muteSubscribe = object : StoreSubscriber<MoodState> {
        override fun newState(state: MoodState) {
            if (initialed) {
                invalidate()
            } else {
                initialed = true
            }
        }
    }

    init {
        // Only a state for which onTransformCompare returns true passes.
        MoodStore.instance.subscribe(muteSubscribe) { state ->
            state.only { oldState, newState -> onTransformCompare(oldState, newState) }
        }
    }

    override fun invalidate() {
        // Unsubscribe first, so an invalidated source stops reacting to the store. This is also
        // reached from newState.
        MoodStore.instance.unsubscribe(muteSubscribe)
        super.invalidate()
    }

    /**
     * Return true when the change concerns this list. True means invalidation.
     */
    abstract fun onTransformCompare(oldState: MoodState, newState: MoodState): Boolean
}
