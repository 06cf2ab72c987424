/*
 * Mirrors the RealUser stored under realId in RealStore while observed, subscribing in onActive
 * and unsubscribing in onInactive. A null entry is ignored, so observers keep the last user that
 * was posted.
 */
package club.zenvotor.yiguan.plugin.real.ui.viewmodels

import androidx.lifecycle.LiveData

import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.plugin.real.RealStore

import org.rekotlin.StoreSubscriber

class RealLiveData(private val realId: String) : LiveData<RealUser?>(),
  StoreSubscriber<RealUser?> {
    override fun onActive() {
        RealStore.instance.subscribe(this) { state -> state.select { it.realUser[realId] } }
    }

    override fun onInactive() {
        RealStore.instance.unsubscribe(this)
    }

    override fun newState(state: RealUser?) {
        if (this.value != state && state != null) {
            postValue(state)
        }
    }
}
