/*
 * Adds toJson to every non-null value, using GsonHelper's trimmed output.
 */
package io.belvinor.android.webview.json

inline fun Any.toJson(): String = GsonHelper.toJson(this)
