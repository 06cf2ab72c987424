/*
 * Turns clicks on a view into an Observable of Unit. Subscribing checks that it runs on the main
 * thread, then installs one object that is both the click listener and the disposable. Disposing
 * it removes the listener.
 */
package com.jakewharton.rxbinding3.b

import android.view.View
import com.jakewharton.rxbinding3.a.b
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class c(private val view: View) : Observable<Unit>() {

  override fun subscribeActual(observer: Observer<in Unit>) {
    // b has already sent onSubscribe and onError when off the main thread, so nothing more may be
    // sent here.
    if (!b(observer)) {
      return
    }
    val listener = a_2(view, observer)
    observer.onSubscribe(listener)
    view.setOnClickListener(listener)
  }

  private class a_2(
    private val view: View,
    private val observer: Observer<in Unit>
  ) : MainThreadDisposable(), View.OnClickListener {
    override fun onClick(v: View) {
      if (!isDisposed) {
        observer.onNext(Unit)
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDispose() {
      view.setOnClickListener(null)
    }
  }
}
