/*
 * Base for push providers: on creation it reads the current process name and calls initPush only
 * when that is the main process.
 */
package io.belvinor.android.push.core

import android.content.Context

abstract class IPushProvider : BaseProvider() {

    // 仅在主进程中初始化推送
    override fun onCreate(): Boolean {
        // A null context skips initialisation silently, yet onCreate still returns true.
        context?.let { c ->
            val currentProcessName = PushUtils.getProcessName(c)
            if (PushUtils.isMainProcess(c, currentProcessName)) {
                initPush(c)
                PushLogger.d("init ${javaClass.name}")
            }
        }
        return true
    }

    abstract fun initPush(context: Context)
}
