package io.belvinor.android.webview.jkhybrid

import io.belvinor.android.webview.hybrid.method.HybridDispatcher
import java.util.Collections
import java.util.WeakHashMap

/**
 * The bridges of the live pages. A host leaves with its page: the registry holds it weakly.
 */
class JkHybridRegistry private constructor() {

    private val hosts = Collections.newSetFromMap(WeakHashMap<HybridDispatcher, Boolean>())

    @Synchronized
    fun register(host: HybridDispatcher) {
        hosts.add(host)
    }

    companion object {
        val registry = JkHybridRegistry()
    }
}
