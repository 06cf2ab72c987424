/*
 * Registers one JPushClient under its vendor name, handing it the context wrapped by CondomContext
 * with the tag JPUSH_main.
 */
package io.belvinor.android.push.jiguang

import android.content.Context
import com.oasisfeng.condom.CondomContext
import io.belvinor.android.push.core.IPushInitializer
import io.belvinor.android.push.core.IfPush

class JPushInitializer : IPushInitializer {

  override fun initialize(context: Context) {
    IfPush.registerPushClient(
      JPushClient.VENDOR,
      JPushClient(CondomContext.wrap(context, JPushClient.VENDOR + "_main"))
    )
  }

}
