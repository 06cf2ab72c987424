package club.zenvotor.yiguan.utils

import android.app.Application
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.library.ad.adbright.AdBrightManager
import club.zenvotor.yiguan.library.util.ProcessUtil
import club.zenvotor.yiguan.services.PushService
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * Starts the SDKs that may only run once the user agreed to the privacy terms. Called at every
 * start (GApplication) and again right after consent (LoginActivity, IndexActivity); runs once.
 */
object AppInitializer {

    private var initialized = false

    fun init(app: Application) {
        if (initialized || !AppConfig.isPrivacyAgreed()) return
        initialized = true
        AdBrightManager.init(app)
        // Analytics, whose push tracking the vendors' receivers call: started with no server to send to.
        SensorsDataAPI.startWithConfigOptions(app, SAConfigOptions(""))
        // Push runs in the main process only.
        if (ProcessUtil.isMainProcess(app)) PushService.init(app)
    }

    fun initialize(app: Application) = init(app)
}
