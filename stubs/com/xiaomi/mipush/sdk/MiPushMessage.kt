// Stand-in for Xiaomi MiPush's MiPushMessage: a pushed message or notification.
package com.xiaomi.mipush.sdk

class MiPushMessage(var content: String = "", var notifyId: Int = 0)
