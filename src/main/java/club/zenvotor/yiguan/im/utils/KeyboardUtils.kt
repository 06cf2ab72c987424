/*
 * Wraps the system InputMethodManager to close and open the soft keyboard.
 */
package club.zenvotor.yiguan.im.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard for the input screens. */
object KeyboardUtils {

    fun hideKeyboard(activity: Activity) {
        // With no focused view, the window's decor view still gives a window token, so the hide
        // request can go through.
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
