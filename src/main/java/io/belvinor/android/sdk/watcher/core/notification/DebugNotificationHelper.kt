/*
 * Builds and reposts one notification for a debug module on each post. The title carries the
 * channel name and the number of distinct counted ids this helper has seen, and the text shows the
 * latest item. Tapping opens DebugFragmentActivity with fragment. notificationId keys the
 * notification, so each post replaces the previous one, and it is also the PendingIntent request
 * code.
 */
package io.belvinor.android.sdk.watcher.core.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

/**
 * Keeps one notification per debug module: the latest record and how many records came so far.
 * Tapping it opens [fragment], the module's full list.
 */
class DebugNotificationHelper(
    private val context: Context,
    private val fragment: Class<out Fragment>
) {

    /**
     * Channel id to channel name.
     */
    var tags: Pair<String, String> = "debug" to "调试"

    /**
     * Helpers shown at the same time need different values, or their notifications and pending
     * intents overwrite each other.
     */
    var notificationId: Int = 0

    /**
     * Holds the ids of counted items. Because it is a set, an item posted again under the same id
     * leaves the count unchanged; ids 1, 2, 1 give a count of 2.
     */
    private val counted = HashSet<Long>()

    fun post(item: NotificationItem) {
        // Items that do not count still replace the notification text.
        if (item.canCountPlus()) counted.add(item.notificationId())
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O; creating an existing channel again on each post
            // does not duplicate it.
            manager.createNotificationChannel(
                NotificationChannel(tags.first, tags.second, NotificationManager.IMPORTANCE_LOW)
            )
        }
        // FLAG_UPDATE_CURRENT keeps one pending intent per request code with the latest extras;
        // FLAG_IMMUTABLE exists from API 23.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val open = PendingIntent.getActivity(
            context, notificationId, DebugFragmentActivity.intent(context, fragment), flags
        )
        // setOnlyAlertOnce makes reposts update silently, so only the first notify under this id
        // can alert.
        val notification = NotificationCompat.Builder(context, tags.first)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle("${tags.second} (${counted.size})")
            .setContentText(item.notificationStr())
            .setContentIntent(open)
            .setOnlyAlertOnce(true)
            .build()
        manager.notify(notificationId, notification)
    }
}
