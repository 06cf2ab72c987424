/*
 * Implements IPushInitializer by registering a new HwPushClient for the given context with IfPush
 * under HwPushClient.VENDOR. The client passes that same tag to onPushStart.
 */
package io.belvinor.android.push.huawei

import android.content.Context
import io.belvinor.android.push.core.IPushInitializer
import io.belvinor.android.push.core.IfPush

/**
 * 华为推送初始化器。
 *
 * 该类实现了[IPushInitializer]接口，用于初始化华为推送服务，
 * 注册一个华为推送客户端。
 */
class HwPushInitializer : IPushInitializer {

    /**
     * 实现初始化方法，将提供的上下文与华为推送客户端关联，以便接收推送消息。
     * @param context 应用程序或组件的上下文对象，用于获取系统服务等。
     */
    override fun initialize(context: Context) {
        IfPush.registerPushClient(HwPushClient.VENDOR, HwPushClient(context))
    }

}
