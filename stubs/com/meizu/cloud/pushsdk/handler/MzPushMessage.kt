// Stand-in for Meizu (Flyme) push's MzPushMessage: a notification as the push service reports it.
package com.meizu.cloud.pushsdk.handler

class MzPushMessage(
    var title: String? = null,
    var content: String? = null,
    var notifyId: Int = 0,
    var selfDefineContentString: String? = null
)
