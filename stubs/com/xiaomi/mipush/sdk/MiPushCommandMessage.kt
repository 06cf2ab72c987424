// Stand-in for Xiaomi MiPush's MiPushCommandMessage: the result of a command such as "register".
package com.xiaomi.mipush.sdk

class MiPushCommandMessage(
    var command: String? = null,
    var commandArguments: List<String>? = null,
    var resultCode: Long = 0L
)
