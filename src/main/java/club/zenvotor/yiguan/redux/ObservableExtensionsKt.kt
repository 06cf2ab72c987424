package club.zenvotor.yiguan.redux

import io.reactivex.Observable

/**
 * Observe on the store's Scheduler in the provided Observable
 */

fun <T> Observable<T>.observeOnStore(): Observable<T> {
  // Emissions arrive on the store thread, in order with queued dispatches.
  return observeOn(AppStore.storeScheduler)
}
