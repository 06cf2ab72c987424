@file:JvmName("a_2")

package com.jakewharton.rxbinding3.a

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

// Returns false and fails the observer with an IllegalStateException when not on the main thread.
internal fun b(observer: Observer<*>): Boolean {
  if (Looper.myLooper() != Looper.getMainLooper()) {
    // Rx expects onSubscribe before onError, so a disposable is handed over before the failure is
    // reported.
    observer.onSubscribe(Disposables.empty())
    observer.onError(IllegalStateException(
        "Expected to be called on the main thread but was " + Thread.currentThread().name))
    return false
  }
  return true
}
