/*
 * Posts system notifications for chat and push messages, shaped by three shared flags set from
 * elsewhere: a foreground or background status, a silent switch and an IM mode.
 * showPushNotification only forwards to showNotification while the status is Background, with the
 * app name as the title. showNotification picks the channel from the silent flag and builds a tap
 * intent that opens either SplashActivity with a deep-link extra or IMActivity. It adds a sound,
 * routed to the music stream when a headset-type output is found. Each notification is tagged with
 * the group id and numbered from the time value.
 */
package club.zenvotor.yiguan.im

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.services.PushPayload
import club.zenvotor.yiguan.im.ui.IMActivity
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.ui.activities.SplashActivity

object Notifier {
    enum class Status {
        Foreground, Background
    }

    private val logger = Logger("notifier")
    /**
     * Defaults to Foreground, so push messages are dropped until setBackground is called.
     */
    private var status = Status.Foreground
    private var silent = false
    private var imMode = false
    fun setForeground() {
        status = Status.Foreground
    }

    fun setBackground() {
        status = Status.Background
    }

    fun setSilent(silent: Boolean) {
        Notifier.silent = silent
    }

    fun setImMode(imMode: Boolean) {
        Notifier.imMode = imMode
    }

    fun cancelAll(context: Context) {
        try {
            // Any failure here is printed and swallowed, so callers never see an exception.
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 显示push消息
    fun showPushNotification(context: Context, pushMsg: PushPayload) {
        logger.i("receive push message ")
        // A missing key gives null, which later falls back to the session list link, and a
        // non-string value throws ClassCastException from this cast.
        val scheme = pushMsg.extras["scheme"] as String?
        if (status == Status.Background) {
            // 在后台
            val appName: String = context.getString(R.string.app_name)
            // Push notifications use an empty group id tag and replace a null text with an empty
            // string.
            showNotification(context, appName, pushMsg.text ?: "",
                System.currentTimeMillis(), "", scheme)
        }
    }


    fun showNotification(context: Context, title: String, content: String, time: Long, groupId: String, scheme: String?) {
        // On Android 8 and later the channel's own settings govern sound, so the no_sound channel
        // is what keeps silent mode quiet there.
        val channelID = if(silent) "no_sound" else "chat"
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelID)
            .setContentTitle(title)
            .setContentText(content)
            .setWhen(time)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setTicker(content)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setColor(context.resources.getColor(R.color.action_valid))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setTicker(content).setPriority(NotificationCompat.PRIORITY_MAX)
            .setLights(context.resources.getColor(R.color.notify_light), 1000, 2000)
            .setAutoCancel(true)
        val notificationIntent: Intent
        if (!imMode) {
            notificationIntent = Intent(context, SplashActivity::class.java)
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            notificationIntent.putExtra("notification_flag", true)
            if (TextUtils.isEmpty(scheme)) {
                notificationIntent.putExtra("notification_extra", "yiguan://session/list")
            } else {
                notificationIntent.putExtra("notification_extra", scheme)
            }
        } else {
            // In IM mode the scheme is ignored, and SINGLE_TOP reuses an IMActivity already on top
            // instead of stacking another.
            notificationIntent = Intent(context, IMActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        // Its notification id is the request code, so each notification keeps its own link.
        val pendingIntent = PendingIntent.getActivity(context, time.toInt(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        // FLAG_UPDATE_CURRENT means a later intent with the same request code replaces the extras
        // of an earlier one.
        builder.setContentIntent(pendingIntent)
        // 提醒
        if(!silent){
            // A headset-type output routes the sound to STREAM_MUSIC, and otherwise the default
            // stream is used.
            if (isHeadsetConnected(context)) {
                builder.setSound(getSoundUri(context), AudioManager.STREAM_MUSIC)
            } else {
                builder.setSound(getSoundUri(context))
            }
        }

        val notification: Notification = builder.build()
        // time.toInt() keeps only the low 32 bits of the milliseconds, so two notifications with
        // the same tag and truncated time replace each other.
        manager.notify(groupId, time.toInt(), notification)
    }

    /**
     * 获取push消息的声音
     * @return 原始声音文件的uri
     */
    private fun getSoundUri(context: Context): Uri {
        // Builds an android.resource URI from the package name and the raw resource id.
        return Uri.parse("android.resource://" + context.packageName + "/" + R.raw.bow)
    }

    private fun isHeadsetConnected(context: Context): Boolean {
        var result = false
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val sdk_int = Build.VERSION.SDK_INT
        // Below API 23 only a wired headset is detected, while newer versions scan the outputs for
        // a wired, Bluetooth SCO or USB headset and stop at the first match.
        if (sdk_int < Build.VERSION_CODES.M) {
            result = audioManager.isWiredHeadsetOn
        } else {
            val deviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            for (extraInfo in deviceInfos) {
                if (extraInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                    || extraInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    || extraInfo.type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                    result = true
                    break
                }
            }
        }
        return result
    }
}
