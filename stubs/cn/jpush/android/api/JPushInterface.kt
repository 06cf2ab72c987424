// Stand-in for the JPush SDK's JPushInterface: no JPush server here, so no registration id is issued.
package cn.jpush.android.api

import android.content.Context

object JPushInterface {
    const val ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION"
    const val ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED"
    const val ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED"
    const val ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED"
    const val ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK"
    const val ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION"
    const val EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID"
    const val EXTRA_EXTRA = "cn.jpush.android.EXTRA"
    const val EXTRA_MESSAGE = "cn.jpush.android.MESSAGE"
    const val EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID"
    const val EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE"

    /** Empty: no JPush server has registered this device. */
    @JvmStatic
    fun getRegistrationID(context: Context): String = ""

    @JvmStatic
    fun setDebugMode(debug: Boolean) {}

    /**
     * Does nothing in this stub, whereas the JPush SDK's init starts its push service.
     */
    @JvmStatic
    fun init(context: Context) {}

    @JvmStatic
    fun resumePush(context: Context) {}

    @JvmStatic
    fun stopPush(context: Context) {}

    /**
     * Sends nothing and never calls onAliasOperatorResult in this stub, unlike the JPush SDK,
     * which reports the result there.
     */
    @JvmStatic
    fun setAlias(context: Context, sequence: Int, alias: String) {}

    @JvmStatic
    fun deleteAlias(context: Context, sequence: Int) {}

    @JvmStatic
    fun getAlias(context: Context, sequence: Int) {}

    @JvmStatic
    fun addTags(context: Context, sequence: Int, tags: Set<String>) {}

    @JvmStatic
    fun setTags(context: Context, sequence: Int, tags: Set<String>) {}

    @JvmStatic
    fun deleteTags(context: Context, sequence: Int, tags: Set<String>) {}

    @JvmStatic
    fun getAllTags(context: Context, sequence: Int) {}

    @JvmStatic
    fun clearAllNotifications(context: Context) {}

    @JvmStatic
    fun clearLocalNotifications(context: Context) {}

    @JvmStatic
    fun clearNotificationById(context: Context, notificationId: Int) {}
}
