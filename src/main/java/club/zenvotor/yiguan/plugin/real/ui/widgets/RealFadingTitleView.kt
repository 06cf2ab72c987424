/*
 * Extends the fading title bar with an avatar and a tinted menu icon. The base class calls
 * updateFade, which sets the avatar's alpha to the fade value and re-tints the menu icon in the
 * same blended text colour. An icon is tinted only after addMenuIcon has run, and clearListeners
 * also removes the menu click listener.
 */
package club.zenvotor.yiguan.plugin.real.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.ui.widgets.AvatarView
import club.zenvotor.yiguan.ui.widgets.FadingTitleView
import club.zenvotor.yiguan.utils.DisplayUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RealFadingTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FadingTitleView(context, attrs, defStyleAttr) {
    private var menuView: ImageView? = null
    private var menuIcon: Drawable? = null

    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.view_real_fading_title, this)
    }

    override fun updateFade(fade: Float) {
        super.updateFade(fade)
        findViewById<AvatarView>(R.id.avatar).alpha = fade
        // A fade of 0 gives defaultTextColor and a fade of 1 gives collapseLeftColor, and values
        // in between blend each ARGB channel linearly.
        val textColor = argbEvaluator.evaluate(fade, defaultTextColor, collapseLeftColor) as Int
        val icon = menuIcon
        val view = menuView
        if (icon != null && view != null) {
            view.setImageDrawable(icon.tinted(ColorStateList.valueOf(textColor)))
        }
    }

    fun setAvatar(user: RealUser?) {
        val avatar = user?.avatar
        findViewById<AvatarView>(R.id.avatar)
                .bind(avatar?.displayUrl, user?.gender)
    }

    fun addMenuIcon(@DrawableRes icon: Int, click: (() -> Unit)?): ImageView {
        // Throws if the resource gives no drawable.
        val drawable = DisplayUtils.getDrawable(icon)!!
        // Only the latest icon and view are kept, so after a second call only the newest view is
        // tinted and cleared.
        menuIcon = drawable
        menuView = drawable.createMenuView()
        findViewById<LinearLayout>(R.id.menus).addView(menuView)
        menuView?.setOnClickListener {
            click?.invoke()
            // Reports the click to the auto-track helper after the caller's handler runs.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return menuView as ImageView
    }

    override fun clearListeners() {
        super.clearListeners()
        menuView?.setOnClickListener(null)
    }

    private fun Drawable.createMenuView(): ImageView = ImageView(context).apply {
        setImageDrawable(this@createMenuView)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        // The view fills the bar's height and has a 24dp minimum height and 12dp left padding, and
        // CENTER_INSIDE scales the icon down only when it is too large.
        minHeight = dp(24f).toInt()
        setPadding(dp(12f).toInt(), 0, 0, 0)
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    }
}
