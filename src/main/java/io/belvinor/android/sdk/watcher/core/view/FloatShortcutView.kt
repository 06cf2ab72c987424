package io.belvinor.android.sdk.watcher.core.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * A row of shortcuts, each an icon over its title that runs its action when tapped.
 */
class FloatShortcutView(context: Context) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
    }

    fun addItem(@DrawableRes iconRes: Int, title: String, action: () -> Unit) {
        addView(TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
            setOnClickListener { action() }
        })
    }
}
