package io.belvinor.android.sdk.watcher.core.notification

/**
 * A record a debug module may announce in its notification.
 */
interface NotificationItem {

    /**
     * Tells records apart: one that comes again under the same id is counted once.
     */
    fun notificationId(): Long

    fun notificationStr(): String

    /**
     * Whether the record adds to the notification's count.
     */
    fun canCountPlus(): Boolean
}
