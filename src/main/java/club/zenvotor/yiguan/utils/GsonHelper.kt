/*
 * Serializes objects to JSON and parses JSON back through a shared Gson instance, falling back to
 * a default one with a logged warning. Parsing trims whitespace and drops a leading byte order
 * mark, and any parse exception is printed and yields null.
 */
package club.zenvotor.yiguan.utils

import com.google.gson.Gson

object GsonHelper {
    private var gson: Gson? = null
    private val defaultGson = Gson()

    @JvmStatic
    fun <T> fromJson(s: String?, clazz: Class<T>): T? {
        return try {
            getGson().fromJson(stripBom(s), clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> convert(data: Any?, clazz: Class<T>): T? {
        // Converts by serializing data to JSON and parsing it back as clazz, so any failure along
        // the way yields null.
        return fromJson(toJson(data), clazz)
    }

    @JvmStatic
    fun toJson(data: Any?): String {
        return getGson().toJson(data).trim()
    }

    private fun stripBom(json: String?): String {
        return (json ?: "").trim().removePrefix("\ufeff")
    }

    private fun getGson(): Gson {
        val g = gson ?: run {
            getLogger().w("use default gson")
            defaultGson
        }
        return g
    }

}
