/*
 * Shared HTTP helpers: a lazily built Gson with pretty printing, snake_case field names and no
 * HTML escaping, plus a formatter for header lists.
 */
package io.belvinor.android.sdk.watcher.http.util

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.belvinor.android.sdk.watcher.http.domain.HttpHeader

internal object HttpUtils {

  private val gsonLazy = lazy {
    GsonBuilder()
      .setPrettyPrinting()
      .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
      .disableHtmlEscaping()
      .create()
  }

  @JvmStatic
  fun toHtmlTable(list: List<HttpHeader>?): String {
    return StringBuilder()
      .apply {
        list?.forEach {
          append("<b>" + it.name + ":</b> " + it.value + " <br />")
        }
      }
      .toString()
  }

  @JvmStatic
  val gson: Gson
    get() = gsonLazy.value
}
