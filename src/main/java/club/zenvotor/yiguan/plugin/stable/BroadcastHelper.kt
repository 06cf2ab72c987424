package club.zenvotor.yiguan.plugin.stable

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import club.zenvotor.yiguan.AppConfig

/** In-app broadcasts: a request's progress (its action name, extras) reaches the screens registered for it. */
object BroadcastHelper {
    private fun manager() = LocalBroadcastManager.getInstance(AppConfig.getAppContext())

    fun register(context: Context, receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    fun unregister(context: Context, receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    fun sendBroadcast(intent: Intent) {
        manager().sendBroadcast(intent)
    }

    fun send(intent: Intent) = sendBroadcast(intent)

    /** A broadcast of the bare [action]. */
    fun sendEvent(action: String) = sendBroadcast(Intent(action))

    fun sendAction(action: String) = sendEvent(action)

    fun track(action: String) = sendEvent(action)
}

/** The same helper under the name one screen uses. */
typealias StableBroadcastHelper = BroadcastHelper
