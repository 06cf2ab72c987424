package club.zenvotor.yiguan.utils

import club.zenvotor.yiguan.redux.LoadingState
import club.zenvotor.yiguan.redux.actions.LoadStatus

// Copying helpers for the stores' immutable lists and maps: each returns a new collection.

/** The loading map with [key]'s refresh status set to [status]. */
fun withStatus(loading: Map<String, LoadingState>, key: String, status: LoadStatus): Map<String, LoadingState> =
    loading + (key to (loading[key] ?: LoadingState()).copy(refresh = status))

/** The map with [pairs] put in, a pair's value replacing the one under the same key. */
fun <K, V> mergePairs(map: Map<K, V>, pairs: List<Pair<K, V>>): Map<K, V> = map + pairs

/** The list with [items] inserted at [index], by default at its end. */
fun <T> List<T>.insertAllAt(items: List<T>, index: Int = size): List<T> = toMutableList().apply { addAll(index, items) }

/** The list with [item] inserted at [index], by default at its start. */
fun <T> List<T>.insertAt(item: T, index: Int = 0): List<T> = toMutableList().apply { add(index, item) }
