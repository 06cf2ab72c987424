package club.zenvotor.yiguan.app

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/** Follows the whole app between foreground and background (ProcessLifecycleOwner). */
class AppLifecycleObserver(private val app: Application) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        foreground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        foreground = false
    }

    companion object {
        @Volatile
        var foreground = false
            private set
    }
}
