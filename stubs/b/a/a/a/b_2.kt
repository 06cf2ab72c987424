// Stand-in for the keyboard-visibility library (not served): reports the soft keyboard opening and closing.
package b.a.a.a

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

object b_2 {
    /** Calls listener(true/false) whenever the visible part of the activity's content shrinks by more than a
     *  quarter (the keyboard opened) or grows back. */
    fun a(activity: Activity, listener: (Boolean) -> Unit) {
        val content: View = activity.findViewById(android.R.id.content)
        var open = false
        content.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect().also { content.getWindowVisibleDisplayFrame(it) }
            val nowOpen = content.rootView.height - visible.height() > content.rootView.height / 4
            if (nowOpen != open) {
                open = nowOpen
                listener(nowOpen)
            }
        })
    }
}
