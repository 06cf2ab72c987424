package club.zenvotor.yiguan.utils

import android.text.SpannableStringBuilder
import android.text.Spanned

/** A SpannableStringBuilder that appends text carrying spans, in a chain. */
class SpannableBuilder(text: CharSequence = "") : SpannableStringBuilder(text) {

    override fun append(text: CharSequence?): SpannableBuilder = apply { super.append(text) }

    /** Appends [text] with every one of [spans] over exactly that text. */
    fun appendSpan(text: CharSequence, vararg spans: Any): SpannableBuilder = apply {
        val start = length
        super.append(text)
        spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}
