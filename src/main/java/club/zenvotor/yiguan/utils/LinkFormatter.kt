/*
 * Builds styled text from raw strings, turning "[title|scheme]" markers into padded clickable
 * spans that open a deep link and record a click event. formatLines splits on newlines, runs
 * parseLinks on each line and rejoins the lines with newlines, so a marker cannot span two lines.
 */
package club.zenvotor.yiguan.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import club.zenvotor.yiguan.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.math.min

object LinkFormatter {
    fun formatLines(raw: String?): CharSequence {
        val ssb = SpannableBuilder("")
        if (raw == null) {
            return ssb
        }
        raw.split("\n".toRegex()).forEachIndexed { index, s ->
            val line = parseLinks(s)
            if (index != 0) {
                ssb.append("\n")
            }
            ssb.append(line)
        }
        return ssb
    }

    // Turns "[title|scheme]" markers into clickable " title " spans
    fun parseLinks(raw: String?, spanFactory: ((String) -> ClickableSpan?)? = null): CharSequence {
        if (raw == null) {
            return ""
        }
        val ssb = SpannableBuilder("")
        try {
            val ptn = "\\[(.+?)\\|(.+?)]".toRegex()
            var end = 0
            ptn.findAll(raw).filter {
                it.groups.size == 3
            }.forEach {
                val r = it.groups[0]?.range ?: return@forEach
                ssb.append(raw.substring(end, r.first))
                // end holds the index just past the previous marker, so the plain text between
                // markers is copied exactly once.
                end = r.last + 1

                val title = it.groups[1]?.value?.trim() ?: ""
                val linkFrom = it.groups[2]?.value?.trim() ?: ""

                val text = " $title "
                val span = spanFactory?.invoke(linkFrom) ?: SchemeClickSpan(linkFrom)
                ssb.appendSpan(text, span)
            }
            // Appends whatever text follows the final marker; with no markers, the whole line is
            // appended.
            ssb.append(raw.substring(min(end, raw.length)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ssb.trim()
    }

    class SchemeClickSpan(private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            DeepLinker.openDeepLinkFromView(widget, url)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = DisplayUtils.getColor(R.color.blue)
            ds.isUnderlineText = false
        }
    }
}
