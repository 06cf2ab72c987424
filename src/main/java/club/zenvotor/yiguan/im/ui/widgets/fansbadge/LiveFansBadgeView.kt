package club.zenvotor.yiguan.im.ui.widgets.fansbadge

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The colours of a fans badge: the level's block, the name's pill and the text. */
open class BadgeTheme(val levelColor: Int, val nameColor: Int, val textColor: Int = Color.WHITE)

class BlueBadgeTheme : BadgeTheme(0xFF2F7BE5.toInt(), 0xFF6FA8F5.toInt())
class GreenBadgeTheme : BadgeTheme(0xFF1FA55C.toInt(), 0xFF5FC98E.toInt())
class OrangeBadgeTheme : BadgeTheme(0xFFE5821F.toInt(), 0xFFF5AC5F.toInt())
class PurpleBadgeTheme : BadgeTheme(0xFF8A3FE0.toInt(), 0xFFB37FF0.toInt())
class PinkBadgeTheme : BadgeTheme(0xFFE03F7A.toInt(), 0xFFF07FA8.toInt())

/**
 * A listener's fans badge in a live room: the level ("Lv.3") and the badge's name, in the theme
 * whose colour name ("blue", "green", "orange", "purple", "red") the server keeps for the badge.
 */
class LiveFansBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val levelView = label()
    private val nameView = label()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(levelView)
        addView(nameView)
        setTheme(PinkBadgeTheme())
    }

    private fun label() = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        val pad = (4 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad, 0)
        setSingleLine()
    }

    fun bind(name: String, level: Int, levelText: String = "Lv.$level") {
        levelView.text = levelText
        nameView.text = name
    }

    fun setBadge(name: String, level: Int) = bind(name, level)

    fun setTheme(theme: BadgeTheme) {
        val radius = 8 * resources.displayMetrics.density
        levelView.background = GradientDrawable().apply {
            setColor(theme.levelColor)
            cornerRadii = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
        }
        nameView.background = GradientDrawable().apply {
            setColor(theme.nameColor)
            cornerRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
        }
        levelView.setTextColor(theme.textColor)
        nameView.setTextColor(theme.textColor)
    }

    fun setThemeColor(color: String) = setTheme(themeOf(color))

    companion object {
        /** An unknown or empty colour name gets the red (pink) theme, the one the editor sends last. */
        fun themeOf(color: String): BadgeTheme = when (color) {
            "blue" -> BlueBadgeTheme()
            "green" -> GreenBadgeTheme()
            "orange" -> OrangeBadgeTheme()
            "purple" -> PurpleBadgeTheme()
            else -> PinkBadgeTheme()
        }
    }
}
