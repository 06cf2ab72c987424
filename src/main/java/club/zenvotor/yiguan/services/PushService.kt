package club.zenvotor.yiguan.services

import io.belvinor.android.push.core.IfPush

/**
 * The app's push: started once on demand (a push that arrives, JpushReceiver) through IfPush, and
 * marked active while a screen that wants it is shown (FillInfoFragment, onStart to onStop).
 */
object PushService {

    private var started = false

    private var active = false

    fun ensureStarted() {
        if (started) return
        started = true
        IfPush.start()
    }

    fun setActive(active: Boolean) {
        this.active = active
    }
}
