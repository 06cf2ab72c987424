/*
 * Wraps a single shared Gson so that JSON failures return null instead of throwing. Input is
 * trimmed and a leading byte order mark is stripped before parsing.
 */
package io.belvinor.android.webview.json

import com.google.gson.Gson

object GsonHelper {
    private var gson: Gson? = null
    private val DEFAULT_GSON: Gson = Gson()

    @JvmStatic
    fun <T> fromJson(s: String?, clazz: Class<T>): T? {
        return try {
            getGson().fromJson(stripBom(s), clazz)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> convert(o: Any?, cls: Class<T>): T? {
        return fromJson(toJson(o), cls)
    }

    @JvmStatic
    fun toJson(o: Any?): String {
        return getGson().toJson(o).trim()
    }

    private fun stripBom(s: String?): String {
        return (s ?: "").trim().removePrefix("\uFEFF") // BOM
    }

    private fun getGson(): Gson {
        return gson ?: DEFAULT_GSON
    }
}
