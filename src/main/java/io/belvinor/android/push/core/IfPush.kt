/*
 * Manages every vendor push client as one singleton: operations go out to the registered clients,
 * and their events come back to one app callback on the main thread. init must be called first. It
 * opens the preference store and the notification manager, then runs each IPushInitializer that
 * ServiceLoader finds. Clients are stored by vendor name. The selected subset is kept in memory
 * and also saved as a comma-joined string, so it can be reloaded later. start runs the selected
 * clients and stops the rest. Alias, tag and per-id notification calls go only to the selected
 * vendors.
 */
package io.belvinor.android.push.core

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import java.util.ServiceLoader

/**
 * The push service manager
 */
object IfPush : IPushCallback, IPushClient, IPushMultiVendor {


    /**
     * Both fields stay null until init. Before that, putString and removeString do nothing,
     * getString returns an empty string, and clearAllNotifications skips its cancel loop.
     */
    private var sharedPreferences: SharedPreferences? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread the
     * vendor reports from.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Registering a vendor name a second time replaces the earlier client.
     */
    private val pushClients = mutableMapOf<String, BasePushClient>()
    /**
     * When this set is empty, vendors() treats it as not yet loaded and rebuilds it from
     * preferences.
     */
    private val vendors = HashSet<String>()

    /**
     * Cache all notification by id from received message
     */
    var notificationIds = HashSet<Int>()

    /**
     * Init the push service and load the vendor initializers
     */
    public fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("ifpush", Context.MODE_PRIVATE)
        // The !! throws if ContextCompat returns no NotificationManager.
        notificationManager = ContextCompat.getSystemService(context,
            NotificationManager::class.java)!!
        loadVendors(context.applicationContext)
    }

    private fun loadVendors(context: Context) {
        val start = System.currentTimeMillis()
        // Each initializer runs synchronously inside init, so their total time is logged below.
        for (initializer in ServiceLoader.load(IPushInitializer::class.java)) {
            initializer.initialize(context)
        }
        val end = System.currentTimeMillis()
        PushLog.d("load push client initializers spent ${end - start} ms")
    }

    /**
     * set the push callback
     */
    fun setPushCallback(pushCallback: IPushCallback? = null) {
        // Passing null clears the callback, and later events are then dropped.
        this.pushCallback = pushCallback
    }

    private var pushCallback: IPushCallback? = null

    fun registerPushClient(vendor: String, pushClient: BasePushClient) {
        pushClients[vendor] = pushClient
    }

    override fun containsVendor(vendor: String): Boolean {
        return pushClients.containsKey(vendor)
    }

    /**
     * A delay of zero still posts the runnable, so it runs on a later loop pass even when called
     * from the main thread.
     */
    fun runOnUiThread(delayMillis: Long = 0L, runnable: () -> Unit) {
        handler.postDelayed({ runnable() }, delayMillis)
    }

    fun putString(key: String, value: String) {
        val sp = sharedPreferences ?: return
        val editor = sp.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun removeString(key: String) {
        val sp = sharedPreferences ?: return
        val editor = sp.edit()
        editor.remove(key)
        editor.apply()
    }

    fun getString(key: String): String {
        val sp = sharedPreferences ?: return ""
        return sp.getString(key, null).orEmpty()
    }

    /**
     * Not posted here; start already wraps this call in runOnUiThread.
     */
    override fun onPushStart(vendor: String, regId: String) {
        PushLog.i("push vendor $vendor reg id: $regId")
        pushCallback?.onPushStart(vendor, regId)
    }

    override fun onMessageReceived(context: Context, content: String) {
        PushLog.i("push message content: $content")
        runOnUiThread(runnable = { pushCallback?.onMessageReceived(context, content) })
    }

    override fun onNotificationReceived(context: Context, content: String, notifyId: Int) {
        runOnUiThread(runnable = {
            pushCallback?.onNotificationReceived(context,
                content,
                notifyId)
        })
    }

    override fun onNotificationClicked(
        context: Context,
        content: String,
        notifyId: Int,
        shouldNavigate: Boolean
    ) {
        PushLog.i("push notification content: $content")
        runOnUiThread(runnable = {
            pushCallback?.onNotificationClicked(context,
                content,
                notifyId,
                shouldNavigate)
        })
    }

    /**
     * Names with no registered client are skipped without notice. Preferences are rewritten after
     * each accepted name. For example, addVendor("a", "b") with only "a" registered stores "a".
     */
    override fun addVendor(vararg vendors: String) {
        for (vendor in vendors) {
            if (pushClients.containsKey(vendor)) {
                this.vendors.add(vendor)
                putString(IPushClient.PUSH_VENDORS, this.vendors.joinToString(","))
            }
        }
    }

    /**
     * This stops every client and selects one vendor, but it does not restart anything; start must
     * be called afterwards.
     */
    override fun setVendor(vendor: String) {
        clearVendors()
        addVendor(vendor)
    }

    /**
     * Clients are stopped before the selection is cleared, so they are not left running.
     */
    override fun clearVendors() {
        stop()
        vendors.clear()
        removeString(IPushClient.PUSH_VENDORS)
    }

    /**
     * This is the live mutable set, not a copy. A stored value of "x,y" with only "x" registered
     * yields {x}.
     */
    override fun vendors(): Set<String> {
        if (vendors.isEmpty()) {
            val vendorStr = getString(IPushClient.PUSH_VENDORS)
            PushLog.d(vendorStr)
            vendorStr.split(",").forEach { vendor ->
                if (pushClients.containsKey(vendor)) vendors.add(vendor)
            }
        }
        return vendors
    }

    fun regId(vendor: String): String {
        // Returns an empty string when no client is registered for the vendor or the client
        // reports no id.
        return pushClients[vendor]?.regId().orEmpty()
    }

    override fun start() {
        // restart all selected vendors
        vendors().forEach { vendor: String ->
            pushClients[vendor]?.start()
            // The id is read right after start, so a vendor that gets its id later triggers no
            // onPushStart from here.
            val regId = regId(vendor)
            if (regId.isNotEmpty()) {
                runOnUiThread(0L) { onPushStart(vendor, regId) }
            }
        }
        // stop all un-selected vendors
        pushClients.filter { (key, _) -> !vendors().contains(key) }
            .forEach { (_, client) ->
                client.stop()
            }
    }

    /**
     * Stops every registered client, whether selected or not.
     */
    override fun stop() {
        pushClients.forEach { (_, client) ->
            client.stop()
        }
    }

    override fun bindAlias(alias: String) {
        vendors().forEach {
            pushClients[it]?.bindAlias(alias)
        }
    }

    override fun unBindAlias() {
        vendors().forEach {
            pushClients[it]?.unBindAlias()
        }
    }

    override fun getAlias() {
        vendors().forEach {
            pushClients[it]?.getAlias()
        }
    }

    override fun addTags(vararg tags: String) {
        vendors().forEach {
            pushClients[it]?.addTags(*tags)
        }
    }

    override fun setTags(vararg tags: String) {
        vendors().forEach {
            pushClients[it]?.setTags(*tags)
        }
    }

    override fun deleteTags(vararg tags: String) {
        vendors().forEach {
            pushClients[it]?.deleteTags(*tags)
        }
    }

    override fun getTags() {
        vendors().forEach {
            pushClients[it]?.getTags()
        }
    }

    /**
     * Delegates only; notificationIds is left unchanged.
     */
    override fun clearNotification(notifyId: Int) {
        vendors().forEach {
            pushClients[it]?.clearNotification(notifyId)
        }
    }

    override fun clearAllNotifications() {
        // Cancels the cached ids through the system first, then empties the cache, so the same ids
        // are not cancelled twice.
        notificationManager?.let {
            notificationIds.forEach { notifyId -> it.cancel(notifyId) }
            notificationIds.clear()
        }
        vendors().forEach {
            pushClients[it]?.clearAllNotifications()
        }
    }
}
