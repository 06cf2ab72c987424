/*
 * Stateless helpers for the push core that read the application flags, the running process list
 * and the notification service from a passed Context. None of them keeps state, so they can be
 * called in any order. The channel helper derives both the sound and the importance from one
 * optional sound URI.
 */
package io.belvinor.android.push.core

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Process

/**
 * 判断应用是否运行在调试模式下。
 */
fun isDebuggable(context: Context): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

/**
 * 获取指定进程名的进程ID。
 *
 * @param processName 进程名后缀，与应用的包名拼接后得到完整的进程名。
 * @return 如果找到匹配的进程，则返回其ID；否则返回-1。
 */
fun findProcessPid(context: Context, processName: String): Int {
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).let { activityManager ->
        val processes: List<ActivityManager.RunningAppProcessInfo>? = activityManager.runningAppProcesses
        // Matches only processes with this app's uid whose name is the package name plus the
        // suffix, e.g. "com.example" and ":push" give "com.example:push". A null process list or
        // no match gives -1.
        return processes?.find { processInfo ->
            processInfo.uid == Process.myUid() && processInfo.processName == context.packageName + processName
        }?.pid ?: -1
    }
}

/**
 * 创建通知渠道。
 *
 * @param channelId 渠道ID。
 * @param channelName 渠道名称。
 * @param sound 渠道声音的URI，可选参数。
 */
fun createNotificationChannel(context: Context, channelId: String, channelName: String, sound: Uri? = null) {
    // 判断系统版本是否支持通知渠道。
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Below API 26 nothing is created. On Android, calling this again with an existing channel
        // ID does not change that channel's sound or importance.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
            // 配置渠道声音、用途、重要性和锁屏可见性。
            setSound(sound, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
            // This overrides the constructor's importance. With no sound the channel is LOW, so
            // notifications arrive silently; with a sound it stays DEFAULT.
            importance = if (sound == null) NotificationManager.IMPORTANCE_LOW else NotificationManager.IMPORTANCE_DEFAULT
            // PUBLIC shows the full notification content on the lock screen.
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        // 在通知管理器中创建渠道。
        notificationManager.createNotificationChannel(channel)
    }
}
