package club.zenvotor.yiguan.redux.reducers

/**
 * Id lists of paged feeds. A list with nothing to show holds the one id [EMPTY_ID], which the
 * data sources turn into the empty placeholder row.
 */
object ItemReducers {
    const val EMPTY_ID = "empty_id"

    /** The ids of a first page, each once, or the placeholder when there are none. */
    fun normalize(ids: List<String>): List<String> = ids.filter { it != EMPTY_ID }.distinct().ifEmpty { listOf(EMPTY_ID) }

    fun firstPage(ids: List<String>): List<String> = normalize(ids)

    /** [all] already holds the new [page] appended; the placeholder goes once anything is there. */
    fun nextPage(all: List<String>, page: List<String>): List<String> = normalize(all + page)

    fun merge(all: List<String>, page: List<String>): List<String> = nextPage(all, page)
}

fun firstPageIds(ids: List<String>) = ItemReducers.firstPage(ids)

fun nextPageIds(all: List<String>, page: List<String>) = ItemReducers.nextPage(all, page)

fun merge(all: List<String>, page: List<String>) = ItemReducers.merge(all, page)

@JvmName("mergeInto")
fun List<String>.merge(page: List<String>) = ItemReducers.merge(this, page)

fun distinctIds(ids: List<String>) = ItemReducers.normalize(ids)
