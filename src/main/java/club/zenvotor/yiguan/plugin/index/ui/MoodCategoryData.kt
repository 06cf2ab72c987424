/*
 * Holds one named mood category, and nonNullMoods builds a fresh list on each read that keeps the
 * order of list and skips its null entries.
 */
package club.zenvotor.yiguan.plugin.index.ui

import club.zenvotor.yiguan.data.net.model.Mood

data class MoodCategoryData (
        val id: String,
        private val index: Boolean,
        private val order: Int,
        val name: String,
        val list: List<Mood?>
) {
    val nonNullMoods: List<Mood>
        get() = ArrayList<Mood>().apply { list.forEach { if (it != null) { add(it) } } }
}
