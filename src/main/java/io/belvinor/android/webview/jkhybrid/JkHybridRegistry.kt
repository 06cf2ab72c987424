package io.belvinor.android.webview.jkhybrid

import io.belvinor.android.webview.hybrid.method.HybridHost2
import java.util.Collections
import java.util.WeakHashMap

/**
 * The bridges of the live pages. A host leaves with its page: the registry holds it weakly.
 */
class JkHybridRegistry private constructor() {

    private val hosts = Collections.newSetFromMap(WeakHashMap<HybridHost2, Boolean>())

    @Synchronized
    fun register(host: HybridHost2) {
        hosts.add(host)
    }

    companion object {
        val registry = JkHybridRegistry()
    }
}
