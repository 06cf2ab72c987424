package io.belvinor.android.sdk.ktx.content

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun resolveColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

/** [dp] density-independent pixels in pixels, rounded. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** [px] pixels in density-independent pixels. */
fun Context.pxToDp(px: Int): Float = px / resources.displayMetrics.density
