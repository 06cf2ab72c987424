package club.zenvotor.yiguan.library.util

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import club.zenvotor.yiguan.AppConfig

/** The app's resources where no view or activity context is at hand. */
object ResourceCompat {
    @JvmStatic
    fun getString(@StringRes res: Int): String = AppConfig.getAppContext().getString(res)

    @JvmStatic
    fun getColorStateList(@ColorRes res: Int): ColorStateList? =
        ContextCompat.getColorStateList(AppConfig.getAppContext(), res)
}
