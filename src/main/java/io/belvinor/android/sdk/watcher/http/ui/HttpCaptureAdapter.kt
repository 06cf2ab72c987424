/*
 * Feeds HTTP captures into a RecyclerView through DiffListAdapter, which calls areItemsTheSame and
 * areContentsTheSame to match rows by id and to detect changes by status alone. Rows are built by
 * HttpCaptureViewHolder, and each bind gives the row a click listener that opens the detail screen
 * once the capture has left the Requested state, then reports the click to the analytics helper.
 */
package io.belvinor.android.sdk.watcher.http.ui

import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.belvinor.android.sdk.watcher.core.view.DiffListAdapter
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture

class HttpCaptureAdapter : DiffListAdapter<HttpCaptureViewHolder, HttpCapture>() {

  override fun areContentsTheSame(
      oldItem: HttpCapture,
      newItem: HttpCapture
  ): Boolean {
    return isSameContent(
        oldItem,
        newItem
    )
  }

  override fun areItemsTheSame(
      oldItem: HttpCapture,
      newItem: HttpCapture
  ): Boolean {
    return isSameItem(
        oldItem,
        newItem
    )
  }

  protected fun isSameItem(
      oldItem: HttpCapture,
      newItem: HttpCapture
  ): Boolean {
    return oldItem.id == newItem.id
  }

  protected fun isSameContent(
      oldItem: HttpCapture,
      newItem: HttpCapture
  ): Boolean {
    // Only status is compared, so two captures with the same id and status count as the same
    // content even if other fields differ.
    return oldItem.status == newItem.status
  }

  override fun createHolder(
      parent: ViewGroup,
      viewType: Int
  ): HttpCaptureViewHolder {
    return HttpCaptureViewHolder(parent)
  }

  override fun bindHolder(
      holder: HttpCaptureViewHolder,
      position: Int
  ) {
    val httpCapture = data[position]
    holder.bind(httpCapture)
    // A fresh listener is set on every bind, so a recycled row opens the capture it now shows
    // rather than the one it showed before.
    holder.itemView.setOnClickListener(
        ItemClickListener(httpCapture)
    )
  }

  class ItemClickListener(private val capture: HttpCapture) : OnClickListener {

    override fun onClick(view: View) {
      // Rows still in Requested do nothing on tap, but the click is still tracked below.
      if (capture.status != HttpCapture.Status.Requested) {
        HttpCaptureDetailActivity.launch(
            view.context,
            capture
        )
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
  }
}
