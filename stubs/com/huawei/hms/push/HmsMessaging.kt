// Stand-in for Huawei HMS Push's HmsMessaging: without HMS Core there is no push to switch on or off.
package com.huawei.hms.push

import android.content.Context

class HmsMessaging private constructor() {

    fun turnOnPush() {}

    fun turnOffPush() {}

    companion object {
        private val instance = HmsMessaging()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
