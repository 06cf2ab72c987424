/*
 * Base for paged data sources backed by the session store that invalidate themselves when
 * onTransformCompare reports a relevant state change. The first delivery only sets initialed; any
 * later one invalidates, which also unsubscribes.
 */
package club.zenvotor.yiguan.plugin.session.ui.viewmodel

import club.zenvotor.yiguan.plugin.session.SessionStore
import club.zenvotor.yiguan.plugin.session.redux.SessionState
import club.zenvotor.yiguan.plugin.stable.BaseDataSource
import org.rekotlin.StoreSubscriber

abstract class SessionPageKeyedDataSource : BaseDataSource() {

    var initialed = false

    private val muteSubscribe = object : StoreSubscriber<SessionState> {
        override fun newState(state: SessionState) {
            if (initialed) {
                invalidate()
            } else {
                initialed = true
            }
        }
    }

    init {
        // The subscription is made from init, so a subclass's onTransformCompare must not rely on
        // that subclass's own fields being initialized.
        SessionStore.store.subscribe(muteSubscribe) {
            it.only { oldState, newState ->
                onTransformCompare(oldState, newState)
            }
        }
    }

    abstract fun onTransformCompare(oldState: SessionState, newState: SessionState): Boolean

    override fun invalidate() {
        SessionStore.store.unsubscribe(muteSubscribe)
        super.invalidate()
    }

}
