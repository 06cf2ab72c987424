/*
 * Wraps one app-private SharedPreferences file for typed reads, writes, counter increments and
 * removal of a fixed set of keys. The first accessor call opens the file and caches it in prefs,
 * so later calls reuse that instance whatever Context they pass. Calling obtainPrefs directly
 * reopens and re-caches it. Writers apply asynchronously by default and commit synchronously when
 * commit is true.
 */
package club.zenvotor.yiguan.services

import android.content.Context
import android.content.SharedPreferences

object PrefsHelper {

    /**
     * Stays null until obtainPrefs runs, either directly or through the first accessor call; after
     * that every accessor reads it via resolvePrefs.
     */
    private var prefs: SharedPreferences? = null

    fun obtainPrefs(context: Context): SharedPreferences {
        val mPrefs = context.getSharedPreferences("guan_storage", Context.MODE_PRIVATE)
        prefs = mPrefs
        return mPrefs
    }

    private fun resolvePrefs(context: Context): SharedPreferences {
        // The context is used only when nothing is cached yet.
        return prefs ?: obtainPrefs(context)
    }

    fun getString(context: Context, key: String, default: String = ""): String {
        val prefs: SharedPreferences = resolvePrefs(context)
        // The elvis operator only narrows the platform String type to non-null; a missing key
        // already yields default.
        return prefs.getString(key, default) ?: default
    }

    fun getBoolean(context: Context, key: String, default: Boolean): Boolean {
        val prefs: SharedPreferences = resolvePrefs(context)
        return prefs.getBoolean(key, default)
    }

    fun getInt(context: Context, key: String, default: Int): Int {
        val prefs: SharedPreferences = resolvePrefs(context)
        return prefs.getInt(key, default)
    }

    fun getLong(context: Context, key: String, default: Long = 0L): Long {
        val prefs: SharedPreferences = resolvePrefs(context)
        return prefs.getLong(key, default)
    }

    /**
     * Serializes concurrent increaseInt calls on this object's lock so their read-then-write steps
     * cannot interleave. A missing key counts from 0, so the first call with amount 3 stores 3.
     */
    @Synchronized
    fun increaseInt(context: Context, key: String, amount: Int = 1) {
        val prefs: SharedPreferences = resolvePrefs(context)
        val oldValue = prefs.getInt(key, 0)
        prefs.edit().putInt(key, oldValue + amount).apply()
    }

    fun putString(context: Context, key: String, value: String, commit: Boolean = false) {
        val editor: SharedPreferences.Editor = resolvePrefs(context).edit()
        editor.putString(key, value)
        // commit writes before returning, and its Boolean success result is discarded; apply
        // queues the write and returns at once.
        if (commit) editor.commit() else editor.apply()
    }

    fun putInt(context: Context, key: String, value: Int, commit: Boolean = false) {
        val editor: SharedPreferences.Editor = resolvePrefs(context).edit()
        editor.putInt(key, value)
        if (commit) editor.commit() else editor.apply()
    }

    fun putBoolean(context: Context, key: String, value: Boolean, commit: Boolean = false) {
        val editor: SharedPreferences.Editor = resolvePrefs(context).edit()
        editor.putBoolean(key, value)
        if (commit) editor.commit() else editor.apply()
    }

    fun putLong(context: Context, key: String, value: Long, commit: Boolean = false) {
        val editor: SharedPreferences.Editor = resolvePrefs(context).edit()
        editor.putLong(key, value)
        if (commit) editor.commit() else editor.apply()
    }

    /**
     * Removes every listed key in one edit, and keys that are absent are simply skipped.
     */
    fun clearLegacyKeys(context: Context) {
        resolvePrefs(context).edit()
            .remove("key_index_follow_unread")
            .remove("key_emoticon")
            .remove("key_session_last_score_")
            .remove("key_chat_room_last_score")
            .remove("key_group_last_score")
            .remove("key_index_mood_cache")
            .remove("key_count_active")
            .apply()
    }

}
