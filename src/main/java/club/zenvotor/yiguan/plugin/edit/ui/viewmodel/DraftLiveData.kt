/*
 * Bridges the edit store to LiveData. While it has active observers it subscribes to only the
 * draft slice of the store state and posts each new draft. It unsubscribes once no observers
 * remain.
 */
package club.zenvotor.yiguan.plugin.edit.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.plugin.edit.EditDiaryStore
import club.zenvotor.yiguan.plugin.edit.ui.Draft
import org.rekotlin.StoreSubscriber

class DraftLiveData : LiveData<Draft>()
    , StoreSubscriber<Draft> {
    override fun newState(state: Draft) {
        //更新UI
        if (value !== state)
            postValue(state)
    }

    override fun onActive() {
        EditDiaryStore.subscribe(this@DraftLiveData) { it.select { it.draft } }
    }

    override fun onInactive() {
        //取消订阅
        EditDiaryStore.unsubscribe(this@DraftLiveData)
    }

}
