package club.zenvotor.yiguan.utils

import club.zenvotor.yiguan.redux.LoadingState
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.reducers.ItemReducers

// Copying helpers for the stores' immutable lists and maps: each returns a new collection. The
// stores name the same few operations in several ways; each name below hands on to one of them.

/** The loading map with [key]'s refresh status set to [status]. */
fun withStatus(loading: Map<String, LoadingState>, key: String, status: LoadStatus): Map<String, LoadingState> =
    loading + (key to (loading[key] ?: LoadingState()).copy(refresh = status))

/** The map with [pairs] put in, a pair's value replacing the one under the same key. */
fun <K, V> mergePairs(map: Map<K, V>, pairs: List<Pair<K, V>>): Map<K, V> = map + pairs

/** The list with [items] inserted at [index], by default at its end. */
fun <T> List<T>.insertAllAt(items: List<T>, index: Int = size): List<T> = toMutableList().apply { addAll(index, items) }

/** The list with [item] inserted at [index], by default at its start. */
fun <T> List<T>.insertAt(item: T, index: Int = 0): List<T> = toMutableList().apply { add(index, item) }

/** The part of the list from [from] until [to], both clamped to it. */
fun <T> List<T>.safeSubList(from: Int, to: Int): List<T> {
    val start = from.coerceIn(0, size)
    return subList(start, to.coerceIn(start, size)).toList()
}

/** The map with [key]'s value replaced by [transform] of it; a key not in the map (or null) changes nothing. */
fun <K, V> Map<K, V>.updateValue(key: K?, transform: (V) -> V): Map<K, V> {
    val value = get(key ?: return this) ?: return this
    return this + (key to transform(value))
}

/** The list without [item]. */
fun <T> List<T>.removeItem(item: T): List<T> = filter { it != item }

/** The map without [key]. */
fun <K, V> Map<K, V>.removeKey(key: K): Map<K, V> = this - key

// Other names of the operations above, as their callers use them.

fun <T> List<T>.range(from: Int, to: Int) = safeSubList(from, to)
fun <T> List<T>.insertItem(item: T, index: Int = 0) = insertAt(item, index)
@JvmName("insertItemInto")
fun <T> insertItem(list: List<T>, item: T, index: Int = 0) = list.insertAt(item, index)
fun <T> List<T>.addAt(item: T, index: Int) = insertAt(item, index)
fun <T> List<T>.insertAll(items: List<T>, index: Int = size) = insertAllAt(items, index)
fun <T> insertItems(list: List<T>, items: List<T>) = list.insertAllAt(items)
fun <T> List<T>.plusItems(items: List<T>) = insertAllAt(items)
fun <T> List<T>.mergeItems(items: List<T>) = insertAllAt(items)
fun <T> List<T>.diff(items: List<T>): List<T>? = insertAllAt(items)
@JvmName("removeItemFrom")
fun <T> removeItem(list: List<T>, item: T) = list.removeItem(item)
fun <T> List<T>.minusItem(item: T) = removeItem(item)
fun <T> List<T>.withoutItem(item: T) = removeItem(item)
fun <T> List<T>.withoutItems(items: List<T>): List<T> = filter { it !in items }
fun <T> List<T>.removeItems(items: List<T>) = withoutItems(items)
fun List<String>.normalized() = ItemReducers.normalize(this)
fun <T> toReadOnlyList(list: List<T>): List<T> = list.toList()

fun <K, V> Map<K, V>.putEntry(pair: Pair<K, V>) = this + pair
fun <K, V> Map<K, V>.putEntry(key: K, value: V) = this + (key to value)
fun Map<String, LoadingState>.putEntry(key: String, status: LoadStatus) = withStatus(this, key, status)
fun <K, V> Map<K, V>.putEntry(key: K, transform: (V) -> V) = updateValue(key, transform)
fun <K, V> Map<K, V>.putPair(pair: Pair<K, V>) = this + pair
fun <K, V> Map<K, V>.putItem(key: K, value: V) = this + (key to value)
fun Map<String, LoadingState>.putItem(key: String, status: LoadStatus) = withStatus(this, key, status)
fun <K, V> Map<K, V>.withEntry(key: K, value: V) = this + (key to value)
fun Map<String, LoadingState>.withEntry(key: String, status: LoadStatus) = withStatus(this, key, status)
fun <K, V> Map<K, V>.withPair(pair: Pair<K, V>) = this + pair
fun <K, V> Map<K, V>.plusPair(pair: Pair<K, V>) = this + pair
fun <K, V> Map<K, V>.plusEntry(key: K, value: V) = this + (key to value)
fun Map<String, LoadingState>.plusEntry(key: String, status: LoadStatus) = withStatus(this, key, status)
@JvmName("plusEntryTo")
fun <K, V> plusEntry(map: Map<K, V>, key: K, value: V) = map + (key to value)
@JvmName("plusStatusTo")
fun plusEntry(loading: Map<String, LoadingState>, key: String, status: LoadStatus) = withStatus(loading, key, status)
fun <K, V> Map<K, V>.putPairs(pairs: List<Pair<K, V>>) = mergePairs(this, pairs)
fun <K, V> Map<K, V>.putItems(pairs: List<Pair<K, V>>) = mergePairs(this, pairs)
fun <K, V> Map<K, V>.plusEntries(pairs: List<Pair<K, V>>) = mergePairs(this, pairs)
fun <K, V> Map<K, V>.withEntries(pairs: List<Pair<K, V>>) = mergePairs(this, pairs)
fun <K, V> plusPairs(map: Map<K, V>, pairs: List<Pair<K, V>>) = mergePairs(map, pairs)
@JvmName("removeKeyFrom")
fun <K, V> removeKey(map: Map<K, V>, key: K) = map.removeKey(key)
fun <K, V> Map<K, V>.removeItem(key: K) = removeKey(key)
fun <K, V> Map<K, V>.minusKey(key: K) = removeKey(key)
fun <K, V> Map<K, V>.withoutKey(key: K) = removeKey(key)
fun <K, V> Map<K, V>.removeEntry(key: K) = removeKey(key)
fun <K, V> Map<K, V>.updateItem(key: K, transform: (V) -> V) = updateValue(key, transform)
fun <K, V> Map<K, V>.updateEntry(key: K, transform: (V) -> V) = updateValue(key, transform)
@JvmName("updateValueIn")
fun <K, V> updateValue(map: Map<K, V>, key: K, transform: (V) -> V) = map.updateValue(key, transform)

/** True when [list] holds nothing but the empty placeholder (or nothing at all). */
fun <T> needsRefresh(list: List<T>?, id: (T) -> String): Boolean =
    list.isNullOrEmpty() || list.all { id(it) == ItemReducers.EMPTY_ID }

/** The same helpers as members, for callers that name them through ListUtils. */
object ListUtils {
    fun <T> safeSubList(list: List<T>, from: Int, to: Int) = list.safeSubList(from, to)
    fun <T> slice(list: List<T>, from: Int, to: Int) = list.safeSubList(from, to)
    fun <T> insert(list: List<T>, item: T, index: Int = 0) = list.insertAt(item, index)
    fun <T> appendAll(list: List<T>, items: List<T>) = list.insertAllAt(items)
    fun <T> merge(list: List<T>, items: List<T>) = list.insertAllAt(items)
    fun <T> reorder(list: List<T>, items: List<T>) = list.insertAllAt(items)
    fun <T> removeItem(list: List<T>, item: T) = list.removeItem(item)

    /** The list without [item], or null when it doesn't hold it. */
    fun <T> remove(list: List<T>, item: T): List<T>? = if (item in list) list.removeItem(item) else null
    fun normalize(ids: List<String>) = ItemReducers.normalize(ids)
    fun <T> toList(items: Collection<T>?): List<T> = items?.toList() ?: emptyList()

    /** The items joined by commas, as a request parameter. */
    fun toParam(items: Collection<*>) = items.joinToString(",")

    /** Replaces each item of [list] by [transform] of it. */
    fun <T> mapInPlace(list: MutableList<T>, transform: (T) -> T) {
        list.indices.forEach { list[it] = transform(list[it]) }
    }

    fun <K, V> putEntry(map: Map<K, V>, key: K, value: V) = map + (key to value)
    fun putEntry(loading: Map<String, LoadingState>, key: String, status: LoadStatus) = withStatus(loading, key, status)
    fun <K, V> put(map: Map<K, V>, key: K, value: V) = map + (key to value)
    fun put(loading: Map<String, LoadingState>, key: String, status: LoadStatus) = withStatus(loading, key, status)
    fun <K, V> putPair(map: Map<K, V>, pair: Pair<K, V>) = map + pair
    fun <K, V> withPair(map: Map<K, V>, pair: Pair<K, V>) = map + pair
    fun <K, V> putAll(map: Map<K, V>, pairs: List<Pair<K, V>>) = mergePairs(map, pairs)
    fun <K, V> withPairs(map: Map<K, V>, pairs: List<Pair<K, V>>) = mergePairs(map, pairs)
    fun <K, V> removeKey(map: Map<K, V>, key: K) = map.removeKey(key)
    fun <K, V> update(map: Map<K, V>, key: K?, transform: (V) -> V) = map.updateValue(key, transform)
    fun <K, V> updateValue(map: Map<K, V>, key: K?, transform: (V) -> V) = map.updateValue(key, transform)
}
