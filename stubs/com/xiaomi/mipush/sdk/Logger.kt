// Stand-in for Xiaomi MiPush's Logger: where the SDK's own log lines go.
package com.xiaomi.mipush.sdk

import android.content.Context
import com.xiaomi.channel.commonutils.logger.LoggerInterface

object Logger {

    @JvmStatic
    fun disablePushFileLog(context: Context) {}

    @JvmStatic
    fun setLogger(context: Context, logger: LoggerInterface) {}
}
