/*
 * Routes push events from two sources into shared handlers: JPush broadcasts arrive through
 * onReceive, and the push kit arrives through the IPushCallback methods. Custom messages go
 * through dispatchCustomMessage, which parses a JSON extra and picks a handler by its "type"
 * field. Notification clicks go through openNotification, which launches SplashActivity carrying
 * the extra's "scheme". The handlers check AppLifecycleObserver.foreground: in the foreground they
 * request a sync or stay silent, and in the background they post a notification through notify.
 * Malformed JSON extras are caught and printed, so such a push is dropped.
 */
package club.zenvotor.yiguan.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.AppLifecycleObserver
import club.zenvotor.yiguan.im.Notifier
import club.zenvotor.yiguan.im.messenger.ClientMessenger
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.push.event.PushEvent
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.SetFlagAction
import club.zenvotor.yiguan.services.PushService
import club.zenvotor.yiguan.ui.activities.SplashActivity
import club.zenvotor.yiguan.utils.DeepLinker

import cn.jpush.android.api.JPushInterface

import com.growingio.android.sdk.autoburry.VdsAgent

import io.belvinor.android.push.core.IPushCallback

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Also the push kit's callback (PushService): a vendor's message and notification click carry the
 * extra a JPush one does, and get the same handling.
 */
class JpushReceiver : BroadcastReceiver(), IPushCallback {

    private val logger = Logger("jpush_receiver")
    override fun onReceive(context: Context, intent: Intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent)
        try {
            // A broadcast without extras gets an empty Bundle, so the getString calls below return
            // null instead of failing on a null bundle.
            var bundle = intent.extras?: Bundle()

            val action = intent.action
            when (action) {
                JPushInterface.ACTION_REGISTRATION_ID -> {
                    // 监听广播事件注册
                    val regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID)
                    logger.info("registration id : $regId")
                }
                JPushInterface.ACTION_MESSAGE_RECEIVED -> {
                    // 接受到自定义消息
                    logger.info("receive custom msg: ${bundle.getString(JPushInterface.EXTRA_MESSAGE)}")
                    // EXTRA_EXTRA holds the JSON that picks the handler, and EXTRA_MESSAGE is the
                    // text that a background notification shows.
                    dispatchCustomMessage(context, bundle.getString(JPushInterface.EXTRA_EXTRA),
                        bundle.getString(JPushInterface.EXTRA_MESSAGE))
                }
                JPushInterface.ACTION_NOTIFICATION_RECEIVED -> {
                    // 收到通知
                    val notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID)
                    logger.info("notification received: $notificationId")
                }
                JPushInterface.ACTION_NOTIFICATION_OPENED -> {
                    logger.info("notification opened")
                    openNotification(context, bundle.getString(JPushInterface.EXTRA_EXTRA))
                }
                JPushInterface.ACTION_RICHPUSH_CALLBACK -> {
                    logger.info("receive rich message: ${bundle.getString(JPushInterface.EXTRA_EXTRA)}")
                }
                JPushInterface.ACTION_CONNECTION_CHANGE -> {
                    // 长连接状态
                    val connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false)
                    logger.info("connection change: $connected")
                }
                else -> {
                    logger.info("unknown action:${intent.action}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessageReceived(context: Context, content: String) {
        logger.info("receive vendor msg: $content")
        // Vendor content is treated as the JSON extra with no message text, so any notification it
        // raises has an empty body.
        dispatchCustomMessage(context, content, null)
    }

    override fun onNotificationReceived(context: Context, content: String, notifyId: Int) {
        logger.info("notification received: $notifyId")
    }

    /** A click that the vendor's own screen already navigates ([shouldNavigate] false) opens nothing more. */
    override fun onNotificationClicked(context: Context, content: String, notifyId: Int, shouldNavigate: Boolean) {
        logger.info("notification opened")
        if (shouldNavigate) openNotification(context, content)
    }

    private fun openNotification(context: Context, extra: String?){
        val intent = Intent(context,SplashActivity::class.java)
        // NEW_TASK is required because the activity is started from a non-activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        // A null extra starts no activity at all.
        extra?.apply {
            try {
                // A missing "scheme" key throws and is caught here, but the activity below still
                // starts, just without the notification extras.
                val scheme = JSONObject(this).getString("scheme")
                if(!TextUtils.isEmpty(scheme)){
                    // These extras are set only for a non-empty scheme.
                    intent.putExtra("notification_flag",true)
                    intent.putExtra("notification_extra",scheme)
                }

            }catch (e: Exception) {
                e.printStackTrace()
            }
            context.startActivity(intent)
        }
    }



    private fun dispatchCustomMessage(context: Context, extra: String?, message: String?){
        extra?.apply {
            try {
                val piece = JSONObject(this)
                // Only types "0", "1" and "2" are handled, and any other value does nothing. A
                // missing "type" or a missing field read in a branch throws and is caught below.
                when(piece.getString("type")){
                    // scheme类型推送消息
                    "0"->{
                        val scheme = piece.getString("scheme")
                        handleSchemeMessage(context,scheme,message)
                    }
                    "2"->{
                        handleImMessage(context,message)
                    }
                    // 私聊消息处理
                    "1"->{
                        val id = piece.getString("sid")
                        handleSidMessage(context,id,message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun handleSidMessage(context: Context ,id:String ,message:String?){
        // The service is started before the checks, so it runs even when no notification is shown.
        PushService.ensureStarted()
        if(TextUtils.isEmpty(id)|| AppLifecycleObserver.foreground){
            return
        }
        notify(context, message, "yiguan://session/detail?id=$id")
    }

    private fun handleImMessage(context: Context,message: String?){
        PushService.ensureStarted()
        if(AppLifecycleObserver.foreground){
            // While the app is visible, a sync replaces the notification.
            ClientMessenger.requestSyncAll()
        }else{
            notify(context, message, null)
        }
    }

    private fun handleSchemeMessage(context: Context ,scheme:String,message:String?){
        // Feedback-list schemes never raise a notification. They set the flag, post
        // PushEvent("-1") to EventBus subscribers, and sync only in the foreground.
        if(DeepLinker.isFeedbackList(scheme)){
            AppStore.dispatch(SetFlagAction(true))
            EventBus.getDefault().post(PushEvent("-1"))
            if(AppLifecycleObserver.foreground){
                ClientMessenger.requestSyncAll()
            }
        }else{
            // Other schemes notify regardless of foreground state.
            PushService.ensureStarted()
            notify(context, message, scheme)
        }
    }

    /** In the background a pushed message shows as a notification that opens [scheme] (null: the session list). */
    private fun notify(context: Context, message: String?, scheme: String?) {
        // The title is the app name and the time is now. A null message gives an empty body.
        Notifier.showNotification(context, context.getString(R.string.app_name), message ?: "",
            System.currentTimeMillis(), "", scheme)
    }
}
