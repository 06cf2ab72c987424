/*
 * Holds a chat room session's state for the UI: the member list, the owner, the current game card
 * and the signed-in user's own entry. Member events always assign a new list rather than changing
 * the held one, so each change reaches observers. Mute and unmute go through updateMember, which
 * keeps the member's position. Owner and card updates report whether anything was stored, and
 * nextCard asks for the next card using the held card's sequence id. These methods assign LiveData
 * values directly, so callers must be on the main thread.
 */
package club.zenvotor.yiguan.im.ui.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.models.CardActionType
import club.zenvotor.yiguan.im.models.CardMessage
import club.zenvotor.yiguan.im.models.ChannelStatus
import club.zenvotor.yiguan.im.models.OwnerInfo
import club.zenvotor.yiguan.im.services.RoomUserInfo
import club.zenvotor.yiguan.im.utils.applySchedulers

class RoomSessionViewModel : ViewModel() {

    val roomMembers = MutableLiveData<List<RoomUserInfo>>()
    val ownerInfo = MutableLiveData<OwnerInfo>()
    val gameCard = MutableLiveData<CardMessage>()
    val selfInfo = MutableLiveData<RoomUserInfo>()


    fun resetMembers(data: List<RoomUserInfo>) {
        roomMembers.value = data
        // selfInfo changes only when the current user is in data; otherwise it keeps its previous
        // value.
        data.find { it.uid == AppConfig.currentUser()?.id }?.let {
            selfInfo.value = it
        }
    }

    fun joinMember(item: RoomUserInfo) {
        // Any entry with the same uid is dropped and the item is appended last, so a rejoining
        // member moves to the end without a duplicate.
        val list = mutableListOf<RoomUserInfo>()
        roomMembers.value?.let {
            for (member in it) {
                if (member.uid != item.uid) {
                    list.add(member)
                }
            }
        }
        list.add(item)
        roomMembers.value = list.toList()
    }

    fun leftMember(uid: String) {
        // Nothing happens before any list has been set.
        roomMembers.value?.let {
            val list = it.toMutableList()
            list.removeAll { member ->
                member.uid == uid
            }
            roomMembers.value = list.toList()
        }
    }

    fun onMemberMute(uid: String) {
        // Unknown uids are ignored.
        val user = (roomMembers.value ?: listOf()).find { it.uid == uid } ?: return
        updateMember(user, user.copy(channelStatus = ChannelStatus.INSTANCE.mute))
    }

    fun onMemberUnmute(uid: String) {
        val user = (roomMembers.value ?: listOf()).find { it.uid == uid } ?: return
        updateMember(user, user.copy(channelStatus = ChannelStatus.INSTANCE.online))
    }

    fun updateMember(target: RoomUserInfo, replacement: RoomUserInfo) {
        val list = roomMembers.value ?: return
        // indexOf compares with equals, so a target whose fields no longer match the stored
        // element is not found and the update is skipped.
        val index = list.indexOf(target)
        if (index == -1) {
            return
        }
        val newList = list.toMutableList()
        // remove deletes the first equal element, the one at index, so the replacement takes the
        // same position.
        newList.remove(target)
        newList.add(index, replacement)
        roomMembers.value = newList
    }

    /**
     * 更新房主信息
     * @return 房主是否有变化
     */
    fun updateOwnerInfo(userInfo: OwnerInfo): Boolean {
        // Only uid is compared, so an owner with the same uid but other changed fields is not
        // stored.
        if (ownerInfo.value?.uid == userInfo.uid) {
            return false
        }
        ownerInfo.value = userInfo
        return true
    }

    /**
     * @return 是否进展更新
     */
    fun updateGameCard(card: CardMessage): Boolean {
        if (gameCard.value == card) {
            return false
        }
        // A missing card counts as sequence 0. An older sequence is rejected but an equal one is
        // accepted: with 5 held, 4 returns false, while a different card with 5 is applied.
        if (gameCard.value?.sequenceId ?: 0 > card.sequenceId) {
            return false
        }

        val oldCard = gameCard.value
        // An update action merges into the held card, taking each text field only when non-empty
        // and keeping the held sequenceId; otherwise the card replaces it whole.
        gameCard.value = if (oldCard != null && card.actionType == CardActionType.INSTANCE.update) {
            oldCard.copy(title = if (!TextUtils.isEmpty(card.title)) card.title else oldCard.title,
                         content = if (!TextUtils.isEmpty(card.content)) card.content else oldCard.content,
                         nickName = if (!TextUtils.isEmpty(card.nickName)) card.nickName else oldCard.nickName,
                         pageText = if (!TextUtils.isEmpty(card.pageText)) card.pageText else oldCard.pageText,
                         nextText = if (!TextUtils.isEmpty(card.nextText)) card.nextText else oldCard.nextText)
        } else {
            card
        }
        return true
    }

    fun nextCard(roomId: String, nickname: String) {
        // No request is sent while no card is held.
        val sequenceId = gameCard.value?.sequenceId ?: return
        Injection.provideAPIService()
            .nextGameCard(roomId, sequenceId, nickname)
            .compose(ResponseTransformer())
            .applySchedulers()
            .subscribe(DefaultObserver())
    }

}
