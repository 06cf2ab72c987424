package club.zenvotor.yiguan.utils

import android.view.View
import androidx.core.view.ViewCompat

/** Calls [onHeight] with the navigation bar's height each time [view] receives window insets. */
fun observeNavigationBarHeight(view: View, onHeight: (Int) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
        onHeight(insets.systemWindowInsetBottom)
        insets
    }
}
