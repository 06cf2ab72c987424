package club.zenvotor.yiguan.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

private fun View.showsText(text: String): Boolean = when (this) {
    is TextView -> this.text.toString() == text && isShown
    is ViewGroup -> (0 until childCount).any { getChildAt(it).showsText(text) }
    else -> false
}

/** Runs the main looper and lays [root] out on a 1080×1920 screen until a text view shown in it reads [text]. */
fun waitUntilShown(root: View, text: String) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        if (root.showsText(text)) return
        Thread.sleep(25)
    }
    throw AssertionError("\"$text\" not shown in time")
}
