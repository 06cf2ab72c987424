/*
 * Shows one chat-room category. The category id and name come from the arguments. Two paged lists,
 * built from data-source factories keyed by that id, feed a three-column grid of templates and a
 * vertical list of rooms. A ChatRoomListAction for the id is then dispatched to the store. Tapping
 * a template navigates with the category id and the tapped template.
 */
package club.zenvotor.yiguan.ui.chatroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.paging.toLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.ChatRoomListAction
import club.zenvotor.yiguan.redux.datasource.chatRoomFactory
import club.zenvotor.yiguan.redux.datasource.chatRoomTemplateFactory
import club.zenvotor.yiguan.ui.chatroom.adapter.ChatRoomAdapter
import club.zenvotor.yiguan.ui.chatroom.adapter.ChatRoomTemplateAdapter
import club.zenvotor.yiguan.ui.widgets.TitleView

/**
 * The rooms of one category (to_chat_room_list): its templates on top, each opening the screen that creates a
 * room from it (to_chat_room_tip), and the open rooms below, each entered with a tap.
 */
class ChatRoomListFragment : GBaseFragment() {
    /**
     * A missing id becomes an empty string, which still keys both factories and the dispatched
     * action.
     */
    private val categoryId by lazy { requireArguments().getString("categoryId").orEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_room_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TitleView>(R.id.topTitle)
        // The name is read without a default, so a missing one is passed to the title as null.
        title.title = requireArguments().getString("categoryName")
        title.setBackClickListener { findNavController().popBackStack() }
        // The lambda receives the tapped template, which becomes the required roomTemplate
        // argument of the tip screen.
        val templates = ChatRoomTemplateAdapter { findNavController().navigate(AppDirections.toChatRoomTip(categoryId, it)) }
        view.findViewById<RecyclerView>(R.id.templates).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = templates
        }
        val rooms = ChatRoomAdapter(categoryId)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rooms
        }
        // Both lists page by 20. Each observer is tied to the view lifecycle, so the lists stop
        // updating once the view is gone.
        chatRoomTemplateFactory(categoryId).toLiveData(pageSize = 20).observe(viewLifecycleOwner) { templates.submitList(it) }
        chatRoomFactory(categoryId).toLiveData(pageSize = 20).observe(viewLifecycleOwner) { rooms.submitList(it) }
        // Dispatched after both observers are attached, and again on each view creation.
        AppStore.dispatch(ChatRoomListAction(categoryId))
    }
}
