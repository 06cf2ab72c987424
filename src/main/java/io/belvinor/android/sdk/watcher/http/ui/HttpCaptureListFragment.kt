/*
 * Lists stored HTTP captures in a tab titled "Network". update() subscribes to the capture stream
 * from the database DAO and puts each emitted list into the adapter, scrolling to the top when the
 * list is already there. The subscription is kept in disposable until onDestroy disposes it.
 */
package io.belvinor.android.sdk.watcher.http.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import io.belvinor.android.sdk.watcher.core.view.BaseListFragment
import io.belvinor.android.sdk.watcher.core.view.DiffListAdapter
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import io.belvinor.android.sdk.watcher.http.room.FloatHttpDatabase
import io.reactivex.disposables.Disposable

internal class HttpCaptureListFragment : BaseListFragment<HttpCapture>() {

  private var disposable: Disposable? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Installs the database with the attaching context; update() reads from it.
    FloatHttpDatabase.install(context)
  }

  override fun createAdapter(): DiffListAdapter<*, HttpCapture> {
    return HttpCaptureAdapter()
  }

  override fun update() {
    // retry(2) resubscribes to the DAO stream up to two times after an error before the error
    // passes downstream.
    disposable = FloatHttpDatabase.instance
        .captureDao
        .getCaptures()
        .retry(2)
        .doOnNext { httpCaptures: List<HttpCapture> ->
          adapter.data = httpCaptures
          // The cast requires the recycler to use a LinearLayoutManager; any other manager throws
          // ClassCastException here.
          val layoutManager = recyclerView.layoutManager as LinearLayoutManager
          // Follow new captures only while the list is already scrolled to the top
          if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            recyclerView.smoothScrollToPosition(0)
          }
        }.subscribe()
  }

  override fun onDestroy() {
    super.onDestroy()
    // The null check covers a fragment destroyed before update() assigned a subscription;
    // disposing stops emissions from reaching the adapter and views.
    disposable?.dispose()
  }

  override fun title(): String {
    return "Network"
  }
}
