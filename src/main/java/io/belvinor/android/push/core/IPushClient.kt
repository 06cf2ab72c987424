package io.belvinor.android.push.core

/**
 * Push interface, implemented by {@link BasePushClient}
 *
 */
interface IPushClient {

    companion object {
        /**
         * Preference key under which IfPush saves the selected vendor names joined with commas. A
         * vendor name containing a comma would be split apart when read back.
         */
        const val PUSH_VENDORS = "push_vendors"
    }

    /**
     * Start the push service
     */
    fun start()

    /**
     * Stop current push service
     */
    fun stop()

    /**
     * Bind an alias
     */
    fun bindAlias(alias: String) {}

    /**
     * Unbind current alias
     */
    fun unBindAlias() {}

    /**
     * GetAlias
     */
    fun getAlias() {}

    /**
     * Send an add tags request
     */
    fun addTags(vararg tags: String) {}

    /**
     * Send a setTags request
     */
    fun setTags(vararg tags: String) {}

    /**
     * Delete the specific tags
     */
    fun deleteTags(vararg tags: String) {}

    /**
     * GetTags
     */
    fun getTags() {}

    /**
     * Clear the notification in bar by given id
     *
     * The notifyId will send by {@link IPushCallback#onNotificationReceived(Context, String, int)}
     */
    fun clearNotification(notifyId: Int) {}

    /**
     * Clear all notifications
     */
    fun clearAllNotifications() {}
}
