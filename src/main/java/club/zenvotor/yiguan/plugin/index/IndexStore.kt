/*
 * Holds one ReKotlin store for index state, built from reduce, an empty IndexState and three
 * middlewares applied in list order: async, guard, then effect. Dispatch, subscribe and
 * unsubscribe each queue their work on AppStore.storeExecutor, so they return before the store
 * acts. Their effects land in submission order only as far as that executor runs tasks in order.
 */
package club.zenvotor.yiguan.plugin.index

import club.zenvotor.yiguan.plugin.index.redux.IndexState
import club.zenvotor.yiguan.plugin.index.redux.effectMiddleware
import club.zenvotor.yiguan.plugin.index.redux.guardMiddleware
import club.zenvotor.yiguan.plugin.index.redux.reduce
import club.zenvotor.yiguan.plugin.stable.StableStore
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.middlewares.AsyncMiddlewares

import org.rekotlin.Action
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

object IndexStore {
  val instance get() = this

  init {
    // Hands this object's dispatch to StableStore, so actions sent that way also take the executor
    // path.
    StableStore.register(::dispatch)
  }

  private val store = Store(
      reducer = ::reduce,
      state = IndexState(),
      middleware = listOf(
          AsyncMiddlewares.asyncMiddleware(),
          guardMiddleware,
          effectMiddleware
      )
  )

  val state
    get() = store.state

  // All store work runs on the shared store executor.
  fun dispatch(action: Action) {
    AppStore.storeExecutor.submit {
      store.dispatch(action)
    }
  }

  fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribe(subscriber: S,
                                                                    selector: ((Subscription<IndexState>) -> Subscription<SelectedState>)?) {
    AppStore.storeExecutor.submit {
      store.subscribe(subscriber, selector)
    }
  }

  fun subscribe(subscriber: StoreSubscriber<IndexState>) {
    AppStore.storeExecutor.submit {
      store.subscribe(subscriber)
    }
  }

  fun <SelectedState> unsubscribe(subscriber: StoreSubscriber<SelectedState>) {
    AppStore.storeExecutor.submit { store.unsubscribe(subscriber) }
  }
}
