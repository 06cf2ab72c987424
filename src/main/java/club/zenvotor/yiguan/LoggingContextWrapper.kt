/*
 * Logs each permission check and each system-service lookup under the given tag, then defers to
 * the wrapped context, so results are unchanged. Pass it wherever a component's context use should
 * be observed.
 */
package club.zenvotor.yiguan

import android.content.Context
import android.content.ContextWrapper
import club.zenvotor.yiguan.utils.getLogger

class LoggingContextWrapper(context: Context, private val tag: String) : ContextWrapper(context) {

    override fun checkPermission(permission: String, pid: Int, uid: Int): Int {
        getLogger().i("$tag check permission $permission")
        return super.checkPermission(permission, pid, uid)
    }

    override fun checkSelfPermission(permission: String): Int {
        getLogger().i("$tag check permission $permission")
        return super.checkSelfPermission(permission)
    }

    /**
     * Only the fact that a lookup happened is logged; the requested service name is not.
     */
    override fun getSystemService(name: String): Any? {
        getLogger().i("$tag getSystemService")
        return super.getSystemService(name)
    }
}
