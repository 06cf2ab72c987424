package io.belvinor.android.webview.hybrid

import com.google.gson.Gson

private val gson = Gson()

/**
 * Reads and writes the bridge messages.
 */
internal fun hybridGson(): Gson = gson
