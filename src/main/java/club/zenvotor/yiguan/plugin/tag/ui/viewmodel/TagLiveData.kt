/*
 * Exposes one tag from the tag store's tags map as LiveData, subscribing only while observed and
 * posting only non-null values that differ from the current one.
 */
package club.zenvotor.yiguan.plugin.tag.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.plugin.tag.TagStore
import org.rekotlin.StoreSubscriber

class TagLiveData(private val id: String): LiveData<Tag>(), StoreSubscriber<Tag?> {
    override fun newState(state: Tag?) {
        if (value != state && state != null) {
            postValue(state)
        }
    }

    override fun onActive() {
        TagStore.instance.subscribeWithSelector(this) {
            it.select {
                it.tags[id]
            }
        }
    }

    override fun onInactive() {
        TagStore.instance.unsubscribe(this)
    }
}
