/*
 * Shows the chat-room categories held in the app store's chatRoomState as a paged list, and asks
 * the store to load them. The DataSource.Factory builds sources that read the store's current
 * state whenever a count or a range is asked for. Each source reports a state change only when the
 * list of category ids differs. EventBus delivers events from onStart to onStop. In that time a
 * repeated tap on tab 1 dispatches the load again, and a hidden keyboard asks for a new layout.
 */
package club.zenvotor.yiguan.ui.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.toLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.events.KeyBoardEvent
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.RoomCategoryAction
import club.zenvotor.yiguan.redux.datasource.StateInvalidatingSource
import club.zenvotor.yiguan.ui.NavigationClickAgainEvent
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.ui.chatroom.adapter.RoomCategoryAdapter
import club.zenvotor.yiguan.utils.safeSubList
import androidx.paging.DataSource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The flash-chat tab of the index (tab 1): its title (CollapsingTitleView, whose button opens the flash-card
 * feed) over the chat-room categories, each a banner that opens its rooms.
 */
class IndexFlashChatFragment : GBaseFragment() {
    /**
     * Created once with the fragment, so it outlives each view and is handed to every new
     * RecyclerView in onViewCreated.
     */
    private val adapter = RoomCategoryAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_index_flash_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@IndexFlashChatFragment.adapter
        }
        // The observer is tied to viewLifecycleOwner, so it ends with the view and a recreated
        // view observes anew; rows are asked for in pages of 20.
        categories.toLiveData(pageSize = 20).observe(viewLifecycleOwner) { adapter.submitList(it) }
        // The list observer is set up before the load is dispatched, and the list first shows
        // whatever the store already holds.
        AppStore.dispatch(RoomCategoryAction())
    }

    /**
     * Property initializers run at construction, so this factory exists before onViewCreated even
     * though it is declared below it.
     */
    private val categories = object : DataSource.Factory<Int, ItemWrapper>() {
        override fun create(): DataSource<Int, ItemWrapper> = object : StateInvalidatingSource() {
            // Only the id list counts: a change in dataRC alone, with the same ids, is not
            // reported as a change.
            override fun isStateChanged(oldState: AppState, newState: AppState) =
                oldState.chatRoomState.indexRoomCategory != newState.chatRoomState.indexRoomCategory

            // Rebuilt from the live store state on every call; an id with no entry in dataRC is
            // dropped, e.g. ids [a, b, c] with only a and c in dataRC give 2 rows.
            private fun rows() = AppStore.store.state.chatRoomState.let { s ->
                s.indexRoomCategory.mapNotNull { id -> s.dataRC[id]?.let { ItemWrapper(ItemType.RoomCategory, id, roomCategory = it) } }
            }

            override fun totalCount() = rows().size
            // Asks for rows position until position + count, e.g. position 20, count 20 asks for
            // rows 20 to 39.
            override fun loadRange(position: Int, count: Int) = rows().safeSubList(position, position + count)
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregisters before super.onStop, so no event reaches the fragment once it is stopping.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** The tab tapped again: the categories are loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeOnNavigationClickAgain(event: NavigationClickAgainEvent) {
        // The event is posted for every tab; pos 1 is this one.
        if (event.pos == 1) AppStore.dispatch(RoomCategoryAction())
    }

    /** The keyboard hidden: the page is laid out again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeReLayout(event: KeyBoardEvent) {
        // view is null once the fragment's view is destroyed, and then nothing is laid out.
        if (!event.isShow()) view?.requestLayout()
    }
}
