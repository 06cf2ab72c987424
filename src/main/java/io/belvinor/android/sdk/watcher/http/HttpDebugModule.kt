package io.belvinor.android.sdk.watcher.http

import io.belvinor.android.sdk.watcher.core.Watcher
import io.belvinor.android.sdk.watcher.core.notification.DebugNotificationHelper
import io.belvinor.android.sdk.watcher.core.view.DebugModule
import io.belvinor.android.sdk.watcher.core.view.DebugModuleView
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import io.belvinor.android.sdk.watcher.http.room.FloatHttpDatabase
import io.belvinor.android.sdk.watcher.http.room.copy
import io.belvinor.android.sdk.watcher.http.ui.HttpCaptureListFragment
import io.belvinor.android.sdk.watcher.http.ui.FloatBoardHttpCell
import okhttp3.Interceptor

object HttpDebugModule : DebugModule {

    /**
     * Captures the calls of the client it is added to (the app's ApiClient, for a beta user).
     */
    val interceptor: Interceptor by lazy {
        HttpCaptureInterceptor()
    }

    override val view: DebugModuleView
        get() = cell

    private val cell: FloatBoardHttpCell by lazy { FloatBoardHttpCell() }

    /**
     * Created on first notification, so Watcher.appContext must be set by then.
     */
    private val notify: DebugNotificationHelper by lazy {
        DebugNotificationHelper(
            Watcher.appContext,
            HttpCaptureListFragment::class.java
        ).apply {
            tags = "http" to "网络"
            notificationId = 233000
        }
    }


    private var enabled = true

    override fun clearData() {
        FloatHttpDatabase.instance.captureDao.clear()
    }

    internal fun notifyCapture(http: HttpCapture) {
        // When disabled, captures are dropped without a notification.
        if (enabled.not()) {
            return
        }
        // Posted to Watcher.handler, so notify.post runs on that handler's thread; it gets the
        // capture as it is now, since the call goes on changing it.
        Watcher.handler.post(CaptureNotifyTask(http.copy()))
    }

    private class CaptureNotifyTask(private val capture: HttpCapture) : Runnable {

        override fun run() {
            notify.post(capture)
        }

    }
}
