/*
 * Takes the push token delivered by the Huawei push receiver, logs it, and then, inside one
 * PushStore.execute block, saves it and registers it under the HMS tag.
 */
package io.belvinor.android.push.huawei

import android.content.Context
import com.huawei.hms.support.api.push.PushReceiver
import io.belvinor.android.push.core.PushLogger
import io.belvinor.android.push.core.PushStore

class HwPushReceiver : PushReceiver() {

  override fun onToken(
    context: Context,
    token: String
  ) {
    PushLogger.d("huawei push reg id: $token")
    PushStore.execute {
      // The token is saved before it is registered.
      PushStore.putString("reg_id_huawei", token)
      PushStore.registerToken("HMS", token)
    }
  }
}
