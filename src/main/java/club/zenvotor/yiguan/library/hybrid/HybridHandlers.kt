package club.zenvotor.yiguan.library.hybrid

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.events.ProcessSchemeEvent
import club.zenvotor.yiguan.im.events.StartNewWebViewEvent
import club.zenvotor.yiguan.im.events.UpdateWebViewUIConfigEvent
import club.zenvotor.yiguan.im.utils.applySchedulers
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.RefreshSelfAction
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.AliPayAction
import club.zenvotor.yiguan.redux.actions.WechatPayAction
import club.zenvotor.yiguan.utils.getLogger
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.JsHandler
import io.belvinor.android.webview.json.GsonHelper
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/** The payload of [action] as [T]; an absent or malformed payload gives T's defaults. */
private inline fun <reified T : Any> payloadOf(action: HybridAction): T =
    GsonHelper.convert(action.payload, T::class.java) ?: GsonHelper.fromJson("{}", T::class.java)!!

/** Answers the page's call [action] with [payload] under its callback id. */
private fun HybridHost.reply(action: HybridAction, payload: Any?) =
    sendAction(HybridAction.create(action.type, payload, action.callbackId))

/** Answers the page with what [source] emits; a failure answers nothing. */
private fun <T : Any> HybridHost.replyWith(action: HybridAction, source: Observable<T>) {
    source.applySchedulers().subscribe({ reply(action, it) }, { getLogger().w("hybrid ${action.type} failed: $it") })
}

class ProcessSchemeHandler(host: HybridHost) : JsHandler(host) {
    override fun handleAction(action: HybridAction) {
        EventBus.getDefault().post(ProcessSchemeEvent(payloadOf(action)))
    }
}

class StartNewWebViewHandler(host: HybridHost) : JsHandler(host) {
    override fun handleAction(action: HybridAction) {
        EventBus.getDefault().post(StartNewWebViewEvent(payloadOf(action)))
    }
}

class WebViewUiConfigHandler(host: HybridHost) : JsHandler(host) {
    override fun handleAction(action: HybridAction) {
        EventBus.getDefault().post(UpdateWebViewUIConfigEvent(payloadOf(action)))
    }
}

/** The signed-in user, or null. */
class UserInfoHandler(host: HybridHost) : JsHandler(host) {
    override fun handleAction(action: HybridAction) {
        host.reply(action, AppConfig.currentUser())
    }
}

/** The headers the app's own requests carry, for the page's requests to the same servers. */
class RequestHeadersHandler(host: HybridHost) : JsHandler(host) {
    override fun handleAction(action: HybridAction) {
        host.reply(action, mapOf("YGT" to AppConfig.getToken().orEmpty(), "x-abtest-info" to AppConfig.getAbtestInfo()))
    }
}

class BeehiveUidHandler(host: HybridHost) : JsHandler(host) {
    override fun handleAction(action: HybridAction) {
        host.replyWith(action, Injection.provideAPIService().beehiveUid.map(ResponseMapper()))
    }
}

class RgGetProductsHandler(host: HybridHost) : JsHandler(host) {
    override fun handleAction(action: HybridAction) {
        val category = payloadOf<HybridPayloadProducts>(action).category.orEmpty()
        host.replyWith(action, Injection.provideAPIService().listProducts(category).map(ResponseMapper()))
    }
}

/** Starts a recharge as the pay centre does; the result comes back through the pay channel. */
class RgPaymentHandler(host: HybridHost) : JsHandler(host) {
    override fun handleAction(action: HybridAction) {
        val payment = payloadOf<HybridPayloadPayment>(action)
        val activity = host.getContext() as? AppCompatActivity ?: return
        AppStore.dispatch(
            if (payment.payChannel != 0) AliPayAction(payment.amount, activity) else WechatPayAction(payment.amount, activity)
        )
    }
}

/** Opens a real profile through its deep link. */
class ToRealProfileHandler(host: HybridHost) : JsHandler(host) {
    override fun handleAction(action: HybridAction) {
        val uid = payloadOf<HybridPayloadRealProfile>(action).uid ?: return
        EventBus.getDefault().post(ProcessSchemeEvent(HybridPayloadScheme("yiguan://realProfile/detail?id=$uid")))
    }
}

/** The app keeps no drift-bottle state: the count the page reports is logged. */
class RgDriftBottleUnreadHandler(host: HybridHost) : JsHandler(host) {
    override fun handleAction(action: HybridAction) {
        getLogger().i("drift bottle unread: ${payloadOf<HybridPayloadUnread>(action).count}")
    }
}

/** The user became a live host: their profile is loaded again. */
class ApplyHostSuccessHandler(host: HybridHost) : JsHandler(host) {
    override fun handleAction(action: HybridAction) {
        SelfStore.instance.dispatch(RefreshSelfAction())
    }
}

/** Answers whether the microphone may be used, asking the user first when it may not. */
class RecordAudioPermissionHandler(host: HybridHost) : JsHandler(host) {
    override fun handleAction(action: HybridAction) {
        val context = host.getContext()
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted && context is ComponentActivity) {
            lateinit var launcher: ActivityResultLauncher<String>
            launcher = context.activityResultRegistry.register(
                "record-audio-${System.identityHashCode(action)}", ActivityResultContracts.RequestPermission()
            ) { result ->
                launcher.unregister()
                host.reply(action, result)
            }
            launcher.launch(Manifest.permission.RECORD_AUDIO)
            return
        }
        if (!granted && context is Activity) {
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.RECORD_AUDIO), 0)
        }
        host.reply(action, granted)
    }
}
