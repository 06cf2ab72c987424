/*
 * Holds the feed filter and turns AppStore state into paged row lists. requestFlashCard sends the
 * filter, plus coordinates when sameCity is true, as a FlashCardFeedAction. The row lists read
 * flashCardState through data sources that invalidate when their part of the state changes. The
 * loading-state and single-card LiveData are also keyed into the store. The filter fields are
 * public, can be set directly or through updateFilterArgs, and are read only when requestFlashCard
 * runs.
 */
package club.zenvotor.yiguan.ui.flashchat.viewmodels

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import androidx.paging.DataSource
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.FlashCardFeedAction
import club.zenvotor.yiguan.redux.actions.SelfFlashCardAction
import club.zenvotor.yiguan.redux.datasource.StateInvalidatingSource
import club.zenvotor.yiguan.redux.livedata.LoadingStateLiveData
import club.zenvotor.yiguan.redux.livedata.StoreLiveData
import club.zenvotor.yiguan.redux.utils.ReduxUtils
import club.zenvotor.yiguan.redux.utils.RequestType
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.safeSubList

/** The flash-card feed with its filter (gender, age, same city), one's own cards, and single cards. */
class FlashCardViewModel : ViewModel() {
    var city: String? = null
    /**
     * Gender codes are joined with commas for the request, so {1, 2} becomes "1,2".
     */
    var gender: MutableSet<Int> = mutableSetOf()
    var age: MutableSet<String> = mutableSetOf()
    /**
     * Only true adds coordinates; null and false both send false.
     */
    var sameCity: Boolean? = null
    /**
     * Set only by requestFlashCardByLocation and reused by later plain requestFlashCard calls.
     */
    private var location: Location? = null

    init {
        resetFilterArgs()
    }

    /** Everyone: both genders, every age, any city. */
    fun resetFilterArgs() {
        // Resets gender, age and sameCity to the defaults; city and location are left as they are.
        updateFilterArgs(mutableSetOf(1, 2), mutableSetOf("05+", "00+", "95+", "90+", "85+", "80+", "80-"), false)
    }

    fun updateFilterArgs(gender: MutableSet<Int>, age: MutableSet<String>, sameCity: Boolean?) {
        // The sets are stored, not copied, so later changes to the caller's set change the filter.
        this.gender = gender
        this.age = age
        this.sameCity = sameCity
    }

    fun requestFlashCard() {
        // With gender {1}, age {"90+"} and sameCity false, this sends gender "1", age "90+",
        // sameCity false, and no lat or lng.
        val params = mutableMapOf<String, Any>("gender" to gender.joinToString(","), "age" to age.joinToString(","),
            "sameCity" to (sameCity == true))
        // With sameCity true but no location yet, the request goes out without coordinates.
        if (sameCity == true) location?.let {
            params["lat"] = it.latitude
            params["lng"] = it.longitude
        }
        AppStore.dispatch(FlashCardFeedAction(params))
    }

    fun requestFlashCardByLocation(location: Location?) {
        this.location = location
        // A null location clears any earlier one, so later requests carry no coordinates.
        requestFlashCard()
    }

    fun requestSelfFlashCard() = AppStore.dispatch(SelfFlashCardAction())

    /** The filter row, then the cards (a rule card as its own row). */
    val flashCardList: LiveData<PagedList<ItemWrapper>> = rows({ it.flashCardState.flashCard to it.flashCardState.data }) { s ->
        listOf(ItemWrapper(ItemType.FlashCardTop, "flash_card_top")) + s.flashCardState.flashCard.mapNotNull { id ->
            s.flashCardState.data[id]?.let { ItemWrapper(if (it.isRule) ItemType.FlashCardRule else ItemType.FlashCard, id, flashCard = it) }
        }
    }.toLiveData(pageSize = 20)

    /** The match switch, one's cards, and the explanation row. */
    val selfFlashCardList: LiveData<PagedList<ItemWrapper>> = rows({ it.flashCardState }) { s ->
        listOf(ItemWrapper(ItemType.SelfFlashCardTop, "self_flash_card_top", booleanValue = s.flashCardState.onlineMatch)) +
            s.flashCardState.selfFlashCard.mapNotNull { id ->
                s.flashCardState.data[id]?.let { ItemWrapper(ItemType.SelfFlashCard, id, flashCard = it) }
            } + ItemWrapper(ItemType.SelfFlashCardBottom, "self_flash_card_bottom", text = "")
    }.toLiveData(pageSize = 20)

    /**
     * One LiveData kept for the view model's lifetime, while the two functions below build a new
     * one on each call.
     */
    val indexFlashCardLoading = LoadingStateLiveData(ReduxUtils.buildKey(RequestType.FlashCard, ""))

    fun selfFlashCardDeleteLoadingState() = LoadingStateLiveData(ReduxUtils.buildKey(RequestType.SelfFlashCardDelete, ""))

    fun addFlashCardLoadingState() = LoadingStateLiveData(ReduxUtils.buildKey(RequestType.AddFlashCard, ""))

    /**
     * Emits null while the store has no card with that id.
     */
    fun flashCard(fid: String): LiveData<FlashCard?> = StoreLiveData { it.flashCardState.data[fid] }

    /** Rows built from the state, rebuilt when [part] of it changes. */
    private fun rows(part: (AppState) -> Any, build: (AppState) -> List<ItemWrapper>) =
        object : DataSource.Factory<Int, ItemWrapper>() {
            // Each create returns a new source. Once a state change invalidates the old one, the
            // paged LiveData asks the factory for another.
            override fun create(): DataSource<Int, ItemWrapper> = object : StateInvalidatingSource() {
                // Compared with equals. The feed compares the pair of id list and data map, and
                // the own-cards list compares the whole flashCardState.
                override fun isStateChanged(oldState: AppState, newState: AppState) = part(oldState) != part(newState)
                // Rows are rebuilt from the current state on every count and range call. The two
                // calls agree only if the state has not changed in between.
                override fun totalCount() = build(AppStore.store.state).size
                // The end may pass the row count; with 5 rows, a first load of position 0 and
                // count 20 asks for 0 to 20.
                override fun loadRange(position: Int, count: Int) = build(AppStore.store.state).safeSubList(position, position + count)
            }
        }
}
