package club.zenvotor.yiguan.im.repository

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import club.zenvotor.yiguan.data.net.model.AudioLiveConnectInfo
import club.zenvotor.yiguan.data.net.model.LiveConnectPermissionState
import club.zenvotor.yiguan.data.net.model.LocalMusic
import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.ConnectTargetUser
import club.zenvotor.yiguan.im.redux.IMState
import club.zenvotor.yiguan.plugin.stable.BaseDataSource
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.safeSubList
import org.rekotlin.StoreSubscriber

/**
 * A list of the IM store's state as list rows: [rows] of the state at each load; the source goes
 * invalid (and the paged list reloads) when the part that [rows] reads changes.
 */
private class ImStateSource(private val rows: (IMState) -> List<ItemWrapper>) : BaseDataSource(), StoreSubscriber<List<ItemWrapper>> {
    private var first = true

    init {
        AppStore.subscribe(this) { it.select(rows).skipRepeats() }
        addInvalidatedCallback { AppStore.unsubscribe(this) }
    }

    override fun newState(state: List<ItemWrapper>) {
        if (first) first = false else invalidate()
    }

    override fun totalCount(): Int = rows(AppStore.state).size

    override fun loadRange(position: Int, count: Int): List<ItemWrapper> =
        rows(AppStore.state).safeSubList(position, position + count)
}

internal fun factoryOf(rows: (IMState) -> List<ItemWrapper>) = object : DataSource.Factory<Int, ItemWrapper>() {
    override fun create(): DataSource<Int, ItemWrapper> = ImStateSource(rows)
}

/** The listeners' gift ranks of a live room, by day, week and all time. */
object GiftRankRepository {
    private fun rows(list: (IMState) -> List<club.zenvotor.yiguan.data.net.model.AudioLiveGiftRank>) =
        factoryOf { s -> list(s).map { ItemWrapper(ItemType.AudioLiveGiftRank, it.uid, giftRank = it) } }

    fun dailyRank() = rows { it.dailyGiftRankData }
    fun weeklyRank() = rows { it.weeklyGiftRankData }
    fun allRank() = rows { it.allTimeGiftRankData }
}

/** The listeners waiting to go on air with the host. */
object WaitingConnectRepository {
    fun waitingConnectSource() = factoryOf { s ->
        s.waitingConnectData.map { ItemWrapper(ItemType.LiveWaitingConnect, it.uid, liveWaitingConnect = it) }
    }
}

/** The tracks the host can play: the phone's music (all, or those whose title holds a text) and the server's. */
object MusicRepository {
    private fun local(music: List<LocalMusic>) = music.map { ItemWrapper(ItemType.LocalMusic, it.id, localMusic = it) }

    fun localMusicSource() = factoryOf { local(it.localMusicData) }

    fun searchLocalMusicSource(text: String) = factoryOf { s -> local(s.localMusicData.filter { it.title.contains(text, true) }) }

    fun networkMusicSource() = factoryOf { s -> s.networkMusicData.map { ItemWrapper(ItemType.NetworkMusic, it.link, networkMusic = it) } }
}

/** A part of the IM store's state while observed; a null part is not posted. */
open class ImStateLiveData<T>(private val part: (IMState) -> T?) : LiveData<T>(), StoreSubscriber<T?> {
    override fun onActive() = AppStore.subscribe(this) { it.select(part).skipRepeats() }

    override fun onInactive() = AppStore.unsubscribe(this)

    override fun newState(state: T?) {
        if (state != null) postValue(state)
    }
}

/** The local tracks checked to be added as background music. */
class CheckedMusicList : ImStateLiveData<List<LocalMusic>>({ it.localMusicCheckedData })

class WaitingNumberLiveData : ImStateLiveData<Int>({ it.liveWaitingNum })

class ConnectedNumberLiveData : ImStateLiveData<Int>({ it.liveConnectedNum })

class ConnectingUserInfoLiveData(liveId: String) : ImStateLiveData<ConnectTargetUser>({ it.liveConnectingUserInfo[liveId] })

class ConnectInfoLiveData(liveId: String) : ImStateLiveData<AudioLiveConnectInfo>({ it.liveConnectInfo[liveId] })

class LiveConnectPerStateLiveData(liveId: String) : ImStateLiveData<LiveConnectPermissionState>({ it.liveConnectPerState[liveId] })
