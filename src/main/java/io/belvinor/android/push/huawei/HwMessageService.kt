/*
 * Handles tokens that the HMS service delivers later, after start. Each token goes through the
 * same steps HwPushClient.start uses.
 */
package io.belvinor.android.push.huawei

import com.huawei.hms.push.HmsMessageService
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog

/**
 * 华为推送消息服务。
 * 继承自 HmsMessageService，用于处理华为推送服务下发的新 Token。
 */
class HwMessageService : HmsMessageService() {

    /**
     * 当接收到新的 Token 时调用的方法。
     *
     * @param token 新的推送 token。
     */
    override fun onNewToken(token: String?) {
        token?.let {
            PushLog.d("huawei push reg id: $it")
            // A null token is ignored. The token is stored under REG_ID before onPushStart reports
            // it, both in one UI-thread task.
            IfPush.runOnUiThread {
                IfPush.putString(HwPushClient.REG_ID, it)
                IfPush.onPushStart(HwPushClient.VENDOR, it)
            }
        }
    }

}
