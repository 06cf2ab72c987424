package club.zenvotor.yiguan.plugin.diarydetail.ui.viewmodel

import club.zenvotor.yiguan.plugin.diarydetail.DiaryDetailStore
import club.zenvotor.yiguan.plugin.diarydetail.redux.DiaryDetailState
import club.zenvotor.yiguan.plugin.stable.BaseDataSource
import org.rekotlin.StoreSubscriber

/**
 * Data source that invalidates itself when the diary detail state it depends on changes.
 *
 * @see androidx.paging.PagedList
 * @see androidx.paging.DataSource
 */
abstract class DiaryDetailPageKeyedDataSource : BaseDataSource() {
    var initialed = false

    private val muteSubscribe = object : StoreSubscriber<DiaryDetailState> {
        // The first state arrives right after subscribing; only later ones invalidate.
        override fun newState(state: DiaryDetailState) {
            if (initialed) {
                invalidate()
            } else {
                initialed = true
            }
        }
    }

    /**
     * Every source the factory creates subscribes on construction and stays subscribed until
     * invalidated.
     */
    init {
        DiaryDetailStore.instance.subscribeSelected(muteSubscribe) {
            it.only { oldState, newState ->
                onTransformCompare(oldState, newState)
            }
        }
    }

    /**
     * Return true when any part of the state this source reads has changed.
     */
    abstract fun onTransformCompare(
        oldState: DiaryDetailState,
        newState: DiaryDetailState): Boolean

    /**
     * Unsubscribing before invalidating stops an invalidated source from reacting to later states,
     * so it cannot invalidate twice or stay held by the store.
     */
    override fun invalidate() {
        DiaryDetailStore.instance.unsubscribe(muteSubscribe)
        super.invalidate()
    }
}
