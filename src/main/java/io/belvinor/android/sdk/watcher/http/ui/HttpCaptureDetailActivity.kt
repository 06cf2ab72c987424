/*
 * Shows one capture, passed as a Parcelable extra, as selectable HTML text in a scroll view.
 * launch puts the capture in the intent with a new-task flag. onCreate reads it back, finishes if
 * it is absent, and builds the page from top to bottom: request line, status with duration and
 * start time, any error, then request and response headers as HttpUtils tables, each followed by
 * its body.
 */
package io.belvinor.android.sdk.watcher.http.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.widget.ScrollView
import android.widget.TextView
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import io.belvinor.android.sdk.watcher.http.util.HttpUtils

/**
 * One captured request in full: line, status, headers and bodies.
 */
class HttpCaptureDetailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val capture = intent.getParcelableExtra<HttpCapture>(EXTRA_CAPTURE)
        // With no capture in the intent there is nothing to show, so the activity closes.
        if (capture == null) {
            finish()
            return
        }
        title = capture.path
        // URL, message, error and bodies are escaped with htmlEncode before being joined into
        // markup, so text containing < or & shows literally; newlines become <br /> after escaping
        // because HTML rendering collapses them.
        val html = StringBuilder()
            .append("<b>[${capture.method}]</b> ${TextUtils.htmlEncode(capture.url)}<br />")
            .append("<b>${capture.statusCode}</b> ${TextUtils.htmlEncode(capture.message)} · ${capture.duration}ms · ${capture.reqStartTime}<br />")
            .append(if (capture.error.isEmpty()) "" else "<b>${TextUtils.htmlEncode(capture.error)}</b><br />")
            .append("<br /><b>Request</b><br />")
            .append(HttpUtils.toHtmlTable(capture.listRequestHeaders()))
            .append(TextUtils.htmlEncode(capture.requestBody).replace("\n", "<br />"))
            .append("<br /><br /><b>Response</b><br />")
            .append(HttpUtils.toHtmlTable(capture.listResponseHeaders()))
            .append(TextUtils.htmlEncode(capture.responseBody).replace("\n", "<br />"))
        // Html.fromHtml(String) is deprecated from Android N in favour of the overload with flags,
        // hence the suppression.
        @Suppress("DEPRECATION")
        val text = TextView(this).apply {
            // Selectable text lets the user copy headers or bodies.
            setTextIsSelectable(true)
            setText(Html.fromHtml(html.toString()))
        }
        // The ScrollView lets long bodies scroll past the screen height.
        setContentView(ScrollView(this).apply { addView(text) })
    }

    companion object {
        private const val EXTRA_CAPTURE = "capture"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
         */
        fun launch(context: Context, capture: HttpCapture) {
            context.startActivity(
                Intent(context, HttpCaptureDetailActivity::class.java)
                    .putExtra(EXTRA_CAPTURE, capture)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
