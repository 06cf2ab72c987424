/*
 * Inflates one row of the capture list and fills it in bind(). The capture's status picks a single
 * colour and whether the error line shows. That colour then tints both the code text and the
 * status strip. The progress bar shows only while the request is pending, and the remaining text
 * fields are filled from the capture.
 */
package io.belvinor.android.sdk.watcher.http.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import io.belvinor.android.sdk.ktx.content.resolveColor
import io.belvinor.android.sdk.ktx.view.visibleIf
import io.belvinor.android.sdk.watcher.http.R
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture.Status

/**
 * attachToRoot is false because RecyclerView attaches item views itself; passing parent still
 * gives the layout its parameters.
 */
class HttpCaptureViewHolder(parent: ViewGroup) : ViewHolder(
    LayoutInflater.from(
        parent.context
    )
        .inflate(
            R.layout.list_http_item,
            parent,
            false
        )
) {

  fun bind(httpCapture: HttpCapture) {
    val statusColor: Int
    // Only Failed and Complete set a visible colour; any other status hides the error and uses a
    // transparent colour.
    when (httpCapture.status) {
      Status.Failed -> {
        itemView.findViewById<TextView>(R.id.tvError).visibility = VISIBLE
        itemView.findViewById<TextView>(R.id.tvError).text = httpCapture.error
        statusColor = resolveColor(
            itemView.context,
            R.color.red
        )
      }
      Status.Complete -> {
        itemView.findViewById<TextView>(R.id.tvError).visibility = GONE
        // A Complete capture is yellow when overtimeWarning() is true and green otherwise, but
        // only if isValidStatus holds; otherwise it is red like a failure.
        if (httpCapture.isValidStatus) {
          statusColor = ContextCompat.getColor(
              itemView.context,
              if (httpCapture.overtimeWarning()) R.color.yellow else R.color.green
          )
        } else {
          statusColor = resolveColor(
              itemView.context,
              R.color.red
          )
        }
      }
      else -> {
        // Hiding tvError on every non-Failed bind matters because holders are recycled: a view
        // last bound to a Failed capture would otherwise keep its error line.
        itemView.findViewById<TextView>(R.id.tvError).visibility = GONE
        statusColor = Color.TRANSPARENT
      }
    }
    itemView.findViewById<TextView>(R.id.tvCode).setTextColor(statusColor)
    itemView.findViewById<ProgressBar>(R.id.progressbar).visibleIf { httpCapture.status == Status.Requested }
    itemView.findViewById<View>(R.id.viewStatus).setBackgroundColor(statusColor)
    itemView.findViewById<TextView>(R.id.tvCode).text = httpCapture.statusCode.toString()
    // For example, method GET and path /users give "[GET] /users", and a duration of 350 shows as
    // "350ms".
    itemView.findViewById<TextView>(R.id.tvPath).text = "[${httpCapture.method}] ${httpCapture.path}"
    itemView.findViewById<TextView>(R.id.tvTime).text = httpCapture.reqStartTime
    itemView.findViewById<TextView>(R.id.tvDuration).text = httpCapture.duration.toString() + "ms"
  }
}
