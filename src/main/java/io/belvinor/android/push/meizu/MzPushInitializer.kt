/*
 * Registers a Meizu client only when MzSystemUtils reports a Meizu-brand device, and passes the
 * context unwrapped, unlike JPushInitializer.
 */
package io.belvinor.android.push.meizu

import android.content.Context
import com.meizu.cloud.pushsdk.util.MzSystemUtils
import io.belvinor.android.push.core.IPushInitializer
import io.belvinor.android.push.core.IfPush

class MzPushInitializer : IPushInitializer {

  override fun initialize(context: Context) {
    if (!MzSystemUtils.isBrandMeizu(context)) return

    IfPush.registerPushClient(
      MzPushClient.VENDOR,
      MzPushClient(context)
    )
  }

}
