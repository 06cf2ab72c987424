package club.zenvotor.yiguan.plugin.stable

import java.io.Serializable

/**
 * Where a diary was opened from: the page (category) and its list (tab).
 */
data class DiaryRefer(val category: Category, val tab: Tab) : Serializable {
    enum class Category { Index, Mood, Real, Self, Interactive, DeepLink }

    enum class Tab {
        Default, Latest, Hottest, Official, Group;

        /** The loading key of this tab's list of [id] (a mood, a tag…). */
        operator fun plus(id: String) = name + id
    }

    companion object {
        /** Opened from an interactive message. */
        val interactive = DiaryRefer(Category.Interactive, Tab.Default)

        fun fromDeepLink() = DiaryRefer(Category.DeepLink, Tab.Default)
    }
}
