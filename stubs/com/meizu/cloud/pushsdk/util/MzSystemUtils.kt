// Stand-in for Meizu (Flyme) push's MzSystemUtils: tells a Meizu device by its brand.
package com.meizu.cloud.pushsdk.util

import android.content.Context
import android.os.Build

object MzSystemUtils {

    @JvmStatic
    fun isBrandMeizu(context: Context): Boolean =
        Build.BRAND.equals("meizu", true) || Build.MANUFACTURER.equals("meizu", true)
}
