/*
 * Persists the uuid and the crash marker in the private "identity" preferences. install must run
 * before any other call, or the lateinit sp throws.
 */
package io.belvinor.android.tracking.identity

import android.content.Context
import android.content.SharedPreferences

import java.util.UUID

internal object IdentityStore {

  private lateinit var sp: SharedPreferences

  fun install(context: Context) {
    sp = context.getSharedPreferences("identity", Context.MODE_PRIVATE)
  }

  fun getOrCreateUuid(): String {
    var uuid = sp.getString("uuid", null)
    // The uuid is generated once and reused on every later call and launch.
    if (uuid == null) {
      uuid = UUID.randomUUID().toString()
      edit { it.putString("uuid", uuid) }
    }
    return uuid
  }

  fun getLastCrashLibVersion(): String? {
    return sp.getString("last_crash_lib_version", null)
  }

  fun setLastCrashLibVersion(version: String) {
    edit { it.putString("last_crash_lib_version", version) }
  }

  private fun edit(action: (SharedPreferences.Editor) -> Unit) {
    sp.edit()?.let { editor ->
      action(editor)
      // commit writes synchronously, so the crash marker is stored before the crash handler
      // returns.
      editor.commit()
    }
  }
}
