/*
 * Base for store-backed paged sources: it subscribes as soon as it is built and invalidates itself
 * on the first relevant store change after the initial one. Each subclass decides what counts as
 * relevant through onTransformCompare.
 */
package club.zenvotor.yiguan.plugin.tag.ui.viewmodel

import club.zenvotor.yiguan.plugin.stable.BaseDataSource
import club.zenvotor.yiguan.plugin.tag.TagStore
import club.zenvotor.yiguan.plugin.tag.redux.TagState
import org.rekotlin.StoreSubscriber

abstract class TagDiaryPageKeyedDataSource: BaseDataSource() {
    /**
     * Set on the first delivered state; only emissions after that cause invalidation.
     */
    var initialed = false

    // The first emission after subscribing is skipped; later relevant changes invalidate the source
    private val muteSubscribe = object : StoreSubscriber<TagState> {
        override fun newState(state: TagState) {
            if (initialed) {
                invalidate()
            } else {
                initialed = true
            }
        }
    }

    init {
        TagStore.instance.subscribeWithSelector(muteSubscribe) {
            it.only { oldState, newState ->
                onTransformCompare(oldState, newState)
            }
        }
    }

    /**
     * Unsubscribing before super.invalidate keeps an invalidated source from reacting to later
     * store changes.
     */
    override fun invalidate() {
        TagStore.instance.unsubscribe(muteSubscribe)
        super.invalidate()
    }

    abstract fun onTransformCompare(oldState: TagState, newState: TagState): Boolean
}
