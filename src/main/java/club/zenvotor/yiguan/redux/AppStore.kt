/*
 * Holds one global ReKotlin store and queues dispatch, subscribe and unsubscribe onto a single
 * thread named "store", so they run one at a time in call order; storeScheduler lets Rx streams
 * resume on that thread.
 */
package club.zenvotor.yiguan.redux

import club.zenvotor.yiguan.redux.middlewares.ActionMiddlewares
import club.zenvotor.yiguan.redux.middlewares.AsyncMiddlewares
import club.zenvotor.yiguan.redux.middlewares.FeedMiddlewares
import club.zenvotor.yiguan.redux.middlewares.LiveRoomMiddlewares
import club.zenvotor.yiguan.redux.middlewares.RankingMiddlewares
import club.zenvotor.yiguan.redux.middlewares.UserMiddlewares
import club.zenvotor.yiguan.redux.reducers.appReducer
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.rekotlin.Action
import org.rekotlin.Middleware
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

/**
 * Application的store的定义,全局可使用
 */

object AppStore {
  /**
   * Actions pass through these middleware, in the listed order, before appReducer.
   */
  val store = Store(
    reducer = ::appReducer,
    state = AppState(),
    middleware = listOf<Middleware<AppState>>(
      AsyncMiddlewares.asyncMiddleware(),
      ActionMiddlewares.actionMiddleware(),
      UserMiddlewares.userMiddleware(),
      LiveRoomMiddlewares.liveRoomMiddleware(),
      FeedMiddlewares.feedMiddleware(),
      FeedMiddlewares.feedResultMiddleware(),
      RankingMiddlewares.rankingMiddleware())
  )
  /**
   * The thread factory records its one thread for isStoreThread; no thread exists before the first
   * task is submitted.
   */
  val storeExecutor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "store").also { storeThread = it } }

  /**
   * Volatile so other threads see the write made by the executor.
   */
  @Volatile
  private var storeThread: Thread? = null

  /**
   * Returns false until the executor creates its thread.
   */
  fun isStoreThread() = Thread.currentThread() === storeThread
  /**
   * Shares storeExecutor, so Rx results queue behind pending dispatches.
   */
  val storeScheduler: Scheduler = Schedulers.from(storeExecutor)

  /**
   * Returns immediately; the action is reduced later on the store thread.
   */
  fun dispatch(action: Action) {
    storeExecutor.submit { store.dispatch(action) }
  }

  /**
   * Queued like dispatch, so it runs after actions submitted earlier.
   */
  fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribe(subscriber: S,
                                                                    selector: ((Subscription<AppState>) -> Subscription<SelectedState>)?) {
    storeExecutor.submit { store.subscribe(subscriber, selector) }
  }

  fun <SelectedState> unsubscribe(subscriber: StoreSubscriber<SelectedState>) {
    storeExecutor.submit { store.unsubscribe(subscriber) }
  }
}
