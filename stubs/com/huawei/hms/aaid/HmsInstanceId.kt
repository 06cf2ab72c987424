// Stand-in for Huawei HMS Push's HmsInstanceId: no HMS Core on this device, so no token is issued.
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor(private val context: Context) {

    /** Null: without HMS Core there is no push token for this app. */
    fun getToken(appId: String?, tokenScope: String?): String? = null

    /** No token was issued, so there is none to delete. */
    fun deleteToken(appId: String?, tokenScope: String?) {}

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = HmsInstanceId(context.applicationContext)
    }
}
