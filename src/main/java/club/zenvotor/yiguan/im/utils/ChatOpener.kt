package club.zenvotor.yiguan.im.utils

import android.content.Context
import android.media.SoundPool
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.AppLifecycleObserver
import club.zenvotor.yiguan.im.events.ChatSessionEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The message sound in front: a new message that comes while the app is in front plays the sound
 * of the notifications (the IM service's Notifier rings only while the app is in the back).
 */
object ChatOpener {
    private var sounds: SoundPool? = null
    private var soundId = 0
    @Volatile
    private var loaded = false

    /** Loads the sound once and listens on the bus from now on. */
    @Synchronized
    fun register(context: Context) {
        if (sounds == null) sounds = SoundPool.Builder().build().also {
            it.setOnLoadCompleteListener { _, _, status -> loaded = status == 0 }
            soundId = it.load(context.applicationContext, R.raw.bow, 1)
        }
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /** Runs on the poster's thread, after IMActivity and before AnalyticsService. */
    @Subscribe(priority = 1)
    fun playSoundEvent(event: ChatSessionEvent) {
        if (event.unreadCount > 0 && loaded && AppLifecycleObserver.foreground) {
            sounds?.play(soundId, 1f, 1f, 1, 0, 1f)
        }
    }
}
