package club.zenvotor.yiguan.utils

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import club.zenvotor.yiguan.AppConfig

/**
 * Screen metrics, unit conversions and app resources (colours, drawables).
 */
object DisplayUtils {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** dp to whole pixels, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dpToPx(dp) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    /** dp to exact (fractional) pixels. */
    @JvmStatic
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    @JvmStatic
    fun sp2px(sp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics) + 0.5f).toInt()

    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes res: Int): Int = ContextCompat.getColor(AppConfig.getAppContext(), res)

    @JvmStatic
    fun getDrawable(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(AppConfig.getAppContext(), res)

    /** The drawable with its bounds set to its intrinsic size, ready for compound drawables. */
    @JvmStatic
    fun getBoundedDrawable(@DrawableRes res: Int): Drawable? =
        getDrawable(res)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
}
