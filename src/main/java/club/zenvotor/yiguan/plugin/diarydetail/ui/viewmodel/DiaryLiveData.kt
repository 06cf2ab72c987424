/*
 * Mirrors `data[id]` from `DiaryDetailStore` into LiveData, subscribing only while it has active
 * observers. Null values and repeats of the current value are not posted, so a removed diary keeps
 * its last value.
 */
package club.zenvotor.yiguan.plugin.diarydetail.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.plugin.diarydetail.DiaryDetailStore
import org.rekotlin.StoreSubscriber

/**
 * The particulars of the LiveData.
 *
 * @see DiaryDetailStore
 */
class DiaryLiveData(val id: String) : LiveData<Diary>(), StoreSubscriber<Diary?> {
    override fun newState(diary: Diary?) {
        if (value != diary && diary != null) {
            postValue(diary)
        }
    }

    override fun onActive() {
        DiaryDetailStore.instance.subscribeSelected(this) {
            it.select { diaryDetailState -> diaryDetailState.data[id] as Diary? }
        }
    }

    /**
     * Unsubscribing here stops store updates while no observer is active.
     */
    override fun onInactive() {
        DiaryDetailStore.instance.unsubscribe(this)
    }
}
