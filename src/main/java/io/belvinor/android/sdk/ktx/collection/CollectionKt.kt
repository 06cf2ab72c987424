package io.belvinor.android.sdk.ktx.collection

/**
 * Adds [element] unless the collection already holds an equal one; true when it was added.
 */
fun <T> MutableCollection<T>.addIfAbsent(element: T): Boolean = if (contains(element)) false else add(element)
