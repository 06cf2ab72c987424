/*
 * Receives JPush wake callbacks and only logs the wake type; nothing else happens.
 */
package io.belvinor.android.push.jiguang

import android.content.Context
import cn.jpush.android.service.WakedResultReceiver
import io.belvinor.android.push.core.PushLog

class JPushWakeReceiver : WakedResultReceiver() {

  override fun onWake(context: Context, wakeType: Int) {
    PushLog.i("wake type $wakeType")
  }

}
