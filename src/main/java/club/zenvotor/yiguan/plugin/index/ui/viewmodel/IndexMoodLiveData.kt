package club.zenvotor.yiguan.plugin.index.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.ui.MoodCategoryData
import org.rekotlin.StoreSubscriber

class IndexMoodLiveData : LiveData<List<MoodCategoryData>>(), StoreSubscriber<List<MoodCategoryData>> {

    /**
     * This list is refilled on every selection. The selector hands on a copy, so each state is a
     * list of its own and observers never see it change later.
     */
    val result = arrayListOf<MoodCategoryData>()

    override fun newState(state: List<MoodCategoryData>) {
        // List equality compares elements, so an unchanged category list is not posted again.
        if (value != state) {
            postValue(state)
        }
    }

    override fun onActive() {
        IndexStore.instance.subscribe(this) {
            // Rebuilds the categories with their moods looked up from the state
            it.select { state ->
                result.clear()
                // Category order follows the key order of mainModels. A mood key that is absent
                // from moods becomes a null entry.
                state.moodCategoryMap.keys.forEach { key ->
                    state.moodCategoryMap[key]?.let { category ->
                        result.add(MoodCategoryData(
                                category.id,
                                category.index,
                                category.order,
                                category.name,
                                category.list.map { moodKey -> state.moodMap[moodKey] }
                        ))
                    }
                }
                ArrayList(result)
            }
        }
    }

    /**
     * Dropping the subscription while unobserved stops selecting and posting.
     */
    override fun onInactive() {
        IndexStore.instance.unsubscribe(this)
    }
}
