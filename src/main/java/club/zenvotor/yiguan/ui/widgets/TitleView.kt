package club.zenvotor.yiguan.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.utils.DisplayUtils

/**
 * The screens' title bar (synthetic topTitle): a back button (R.id.back), the title (setTitle
 * through the property), and on the right the menus or text buttons that the screen adds by label.
 */
class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val back = ImageView(context).apply {
        id = R.id.back
        setImageResource(R.drawable.ic_title_back)
        contentDescription = "返回"
        scaleType = ImageView.ScaleType.CENTER
    }
    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(0xFF212121.toInt())
        gravity = Gravity.CENTER_VERTICAL
    }
    private val menus = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }

    var title: String?
        get() = titleView.text?.toString()
        set(value) {
            titleView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = DisplayUtils.dp2px(48)
        addView(back, LayoutParams(DisplayUtils.dp2px(48), DisplayUtils.dp2px(48)))
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(menus, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setBackClickListener(listener: (View) -> Unit) = back.setOnClickListener(listener)

    /** Labels separated by '|', each shown as a menu on the menus, in that order. */
    fun setMenus(labels: String) {
        menus.removeAllViews()
        labels.split('|').filter { it.isNotEmpty() }.forEach { menu(it) }
    }

    /** The menu of this label, added when it isn't there yet. */
    private fun menu(label: String): TextView {
        for (i in 0 until menus.childCount) {
            val child = menus.getChildAt(i)
            if (child is TextView && child.text == label) return child
        }
        return TextView(context).apply {
            text = label
            setTextColor(0xFF1E88E5.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER
            val padding = DisplayUtils.dp2px(12)
            setPadding(padding, 0, padding, 0)
            menus.addView(this, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun addMenu(label: String, listener: (View) -> Unit): TextView =
        menu(label).apply { setOnClickListener(listener) }

    fun setMenuClickListener(label: String, listener: (View) -> Unit): TextView = addMenu(label, listener)

    fun setOnMenuClickListener(label: String, listener: (View) -> Unit): TextView = addMenu(label, listener)

    fun setRightText(text: String, listener: (View) -> Unit): TextView = addMenu(text, listener)

    fun addRightText(text: String, listener: (View) -> Unit): TextView = addMenu(text, listener)

    fun setRightButton(text: String, listener: OnClickListener): TextView =
        menu(text).apply { setOnClickListener(listener) }

    /** A click on the menus side: the first menu. */
    fun setTvRightClick(listener: (View) -> Unit) {
        (menus.getChildAt(0) ?: menu("")).setOnClickListener(listener)
    }

    /** Drops the listeners, so a screen's view tree lets go of the screen. */
    fun release() {
        back.setOnClickListener(null)
        for (i in 0 until menus.childCount) menus.getChildAt(i).setOnClickListener(null)
    }
}
