package io.belvinor.android.push.core

import android.content.Context

/**
 * Push listener
 */
interface IPushCallback {

    /**
     * Notify push message received
     */
    fun onMessageReceived(context: Context, content: String)

    /**
     * Notify that a message received when showing in notification bar
     */
    fun onNotificationReceived(context: Context, content: String, notifyId: Int)

    /**
     * Notify that a notification in bar is clicked.
     */
    fun onNotificationClicked(
        context: Context,
        content: String,
        notifyId: Int,
        shouldNavigate: Boolean
    )

    /**
     * Notify the push service is start.
     */
    fun onPushStart(vendor: String, regId: String) {}
}
