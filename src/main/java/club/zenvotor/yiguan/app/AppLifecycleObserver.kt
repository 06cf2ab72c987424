/*
 * Tracks whether the app is in the foreground and posts each change to the default EventBus:
 * ON_START sets the shared flag and posts a ResumeEvent, ON_STOP clears it and posts a PauseEvent.
 */
package club.zenvotor.yiguan.app

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import club.zenvotor.yiguan.services.AppLifecycleEvent
import org.greenrobot.eventbus.EventBus

/** Follows the whole app between foreground and background (ProcessLifecycleOwner) and posts each change. */
class AppLifecycleObserver(private val app: Application) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        // Set before posting, so subscribers reading foreground during delivery see the new state.
        foreground = true
        EventBus.getDefault().post(AppLifecycleEvent.ResumeEvent())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        foreground = false
        EventBus.getDefault().post(AppLifecycleEvent.PauseEvent())
    }

    companion object {
        /**
         * Only these callbacks write it; Volatile lets other threads read the latest value.
         */
        @Volatile
        var foreground = false
            private set
    }
}
