package club.zenvotor.yiguan.utils

import android.content.res.Resources

/**
 * Screen metrics and unit conversions.
 */
object DisplayUtils {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
