/*
 * Gson type token for reading request headers back as HttpHeader lists.
 */
package io.belvinor.android.sdk.watcher.http.domain

import com.google.gson.reflect.TypeToken

internal class RequestHeaderType : TypeToken<List<HttpHeader>>()
