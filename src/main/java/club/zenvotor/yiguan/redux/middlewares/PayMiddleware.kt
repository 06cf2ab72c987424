/*
 * Runs a recharge after a pay action passes through. The server opens a charge in the chosen
 * channel, the returned prepay data goes to the WeChat or Alipay SDK, and the user is told the
 * outcome by toast. Only the Alipay path learns the payment result here; a network or SDK error
 * shows the failure toast.
 */
package club.zenvotor.yiguan.redux.middlewares

import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.RefreshSelfAction
import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.actions.AliPayAction
import club.zenvotor.yiguan.redux.actions.WechatPayAction
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import io.belvinor.android.sso.base.wx.WxApiHolder
import org.rekotlin.Middleware

/**
 * Recharges: the server opens a charge for the amount and the pay channel pays it. A paid Alipay
 * charge reloads the balance; WeChat answers its result to its own callback screen.
 */
object PayMiddleware {
    /** Alipay's answer for a paid order. */
    private const val ALIPAY_PAID = "9000"

    fun payMiddleware(): Middleware<AppState> = { _, _ ->
        { next ->
            { action ->
                next(action)
                // Any other action passes through untouched.
                when (action) {
                    is WechatPayAction -> wechatPay(action)
                    is AliPayAction -> aliPay(action)
                }
            }
        }
    }

    private fun wechatPay(action: WechatPayAction) {
        val api = WxApiHolder.api(action.activity)
        if (!api.isWXAppInstalled) {
            // runOnUiThread shows the toast on the UI thread, whichever thread dispatched the
            // action. No charge is opened.
            action.activity.runOnUiThread { ToastUtils.show("未安装微信") }
            return
        }
        // observeOnMain keeps sendReq and the toasts on the main thread.
        Injection.provideAPIService().chargeByWechat("wechat", action.amount).subscribeOnIO().map(ResponseMapper())
            .observeOnMain()
            .subscribe({
                val order = it.prepayData
                // Each field of the server's prepay data goes unchanged into the request. sendReq
                // only hands it to WeChat, so success is not known here.
                api.sendReq(PayReq().apply {
                    appId = order.appid
                    partnerId = order.partnerid
                    prepayId = order.prepayid
                    nonceStr = order.noncestr
                    timeStamp = order.timestamp
                    packageValue = order.`package`
                    sign = order.sign
                })
            }, { ToastUtils.show("支付失败") })
    }

    private fun aliPay(action: AliPayAction) {
        // payV2 blocks until the user leaves Alipay, so it runs inside map before the switch to
        // the main thread. Only resultStatus is kept; a missing one is null and counts as not
        // completed.
        Injection.provideAPIService().chargeByAliPay("alipay", action.amount).subscribeOnIO().map(ResponseMapper())
            .map { PayTask(action.activity).payV2(it.prepayData.orderInfo, true)["resultStatus"] }
            .observeOnMain()
            .subscribe({
                if (it == ALIPAY_PAID) {
                    ToastUtils.show("支付成功")
                    // Reloading SelfStore is what brings the new balance in.
                    SelfStore.instance.dispatch(RefreshSelfAction())
                } else {
                    ToastUtils.show("支付未完成")
                }
            }, { ToastUtils.show("支付失败") })
    }
}
