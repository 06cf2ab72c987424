package io.belvinor.android.sso.base.wx

import android.content.Context
import android.content.pm.PackageManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * One WeChat API per process, registered with the app id that the manifest gives as meta-data
 * "WX_APP_ID".
 */
object WxApiHolder {

    private const val META_APP_ID = "WX_APP_ID"

    private var api: IWXAPI? = null

    @Synchronized
    fun api(context: Context): IWXAPI {
        return api ?: context.applicationContext.let { app ->
            val appId = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(META_APP_ID)?.trim().orEmpty()
            WXAPIFactory.createWXAPI(app, appId, true).also {
                it.registerApp(appId)
                api = it
            }
        }
    }

    /**
     * The open id of the WeChat user signed in to the app. No sign-in keeps one in this build, so
     * WeChat takes the share from whichever user it has.
     */
    fun userOpenId(context: Context): String? = null
}
