package club.zenvotor.yiguan.library.thirdparty

import club.zenvotor.yiguan.AppConfig
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import io.belvinor.android.sso.base.wx.WxApiHolder

/** Opens a WeChat mini program (its released version) at a page, through the WeChat OpenSDK. */
object WechatMiniProgram {

    /** False when WeChat did not take the request (not installed, for one). */
    fun open(id: String, path: String): Boolean {
        val req = WXLaunchMiniProgram.Req().apply {
            userName = id
            this.path = path
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        }
        return WxApiHolder.api(AppConfig.getAppContext()).sendReq(req)
    }
}
