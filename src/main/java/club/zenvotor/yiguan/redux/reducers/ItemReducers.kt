package club.zenvotor.yiguan.redux.reducers

import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

/**
 * Id lists of paged feeds. A list with nothing to show holds the one id [EMPTY_ID], which the
 * data sources turn into the empty placeholder row.
 */
object ItemReducers {
    const val EMPTY_ID = "empty_id"
    const val NO_MORE_ID = "no_more_id"

    /** The ids of a first page, each once, or the placeholder when there are none. */
    fun normalize(ids: List<String>): List<String> = ids.filter { it != EMPTY_ID }.distinct().ifEmpty { listOf(EMPTY_ID) }

    fun firstPage(ids: List<String>): List<String> = normalize(ids)

    /** [all] already holds the new [page] appended; the placeholder goes once anything is there. */
    fun nextPage(all: List<String>, page: List<String>): List<String> = normalize(all + page)

    fun merge(all: List<String>, page: List<String>): List<String> = nextPage(all, page)

    fun mergeLists(all: List<String>, page: List<String>): List<String> = nextPage(all, page)

    fun findItem(id: String) = findItemById(id)

    fun getItem(id: String) = findItemById(id)
}

fun firstPageIds(ids: List<String>) = ItemReducers.firstPage(ids)

fun nextPageIds(all: List<String>, page: List<String>) = ItemReducers.nextPage(all, page)

fun merge(all: List<String>, page: List<String>) = ItemReducers.merge(all, page)

@JvmName("mergeInto")
fun List<String>.merge(page: List<String>) = ItemReducers.merge(this, page)

fun distinctIds(ids: List<String>) = ItemReducers.normalize(ids)

fun mergeIds(all: List<String>, page: List<String>) = ItemReducers.merge(all, page)

fun withEmptyPlaceholder(ids: List<String>) = ItemReducers.firstPage(ids)

fun dropEmptyPlaceholder(all: List<String>, page: List<String>) = ItemReducers.nextPage(all, page)

fun List<String>.unique() = ItemReducers.normalize(this)

/** A list of objects in the placeholder's place: each once, without the placeholder [make] builds unless it's all there is. */
fun <T> withEmptyPlaceholderOf(all: List<T>, page: List<T>, make: (String) -> T): List<T> {
    val empty = make(ItemReducers.EMPTY_ID)
    return all.filter { it != empty }.distinct().ifEmpty { listOf(empty) }
}

fun <T> List<T>.unique(make: (String) -> T) = withEmptyPlaceholderOf(this, this, make)

/** The row of a placeholder id (the empty list, the list's end), or null for an id of data. */
fun findItemById(id: String): ItemWrapper? = when (id) {
    ItemReducers.EMPTY_ID -> ItemWrapper(ItemType.EmptyPlaceHolder, id)
    ItemReducers.NO_MORE_ID -> ItemWrapper(ItemType.NoMorePlaceHolder, id)
    else -> null
}

fun presetItem(id: String) = findItemById(id)
