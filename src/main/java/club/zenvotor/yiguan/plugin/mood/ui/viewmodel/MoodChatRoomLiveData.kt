/*
 * Exposes one mood's chat rooms from MoodStore as LiveData, subscribing to the store only while
 * observed and passing each changed room list to observers.
 */
package club.zenvotor.yiguan.plugin.mood.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.data.net.model.ChatRoom
import club.zenvotor.yiguan.plugin.mood.store.MoodStore
import org.rekotlin.StoreSubscriber

class MoodChatRoomLiveData(private val mid: String) : LiveData<List<ChatRoom>>(), StoreSubscriber<List<ChatRoom>?> {

    override fun newState(state: List<ChatRoom>?) {
        // Equal lists are skipped so observers aren't re-notified, and postValue lets newState run
        // off the main thread.
        if (value != state) {
            postValue(state)
        }
    }

    override fun onActive() {
        MoodStore.subscribe(this) { it.select { state -> state.rooms[mid] } }
    }

    override fun onInactive() {
        MoodStore.unsubscribe(this)
    }

}
