/*
 * Computes the next IMState from the previous one and a dispatched rekotlin Action, starting from
 * a default IMState when none exists yet. Each recognized action builds a new state through copy,
 * replacing, appending to, clearing or updating one or more fields, while any other action returns
 * the state unchanged. List results mostly come in pairs: a plain result replaces a list and its
 * More variant appends to the list already held, so a More action only makes sense after the
 * matching first page. Connect data is kept in maps keyed by audioLiveId, but the waiting and
 * connected counts are single fields shared by all rooms.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.LiveWaitingConnect
import club.zenvotor.yiguan.im.ConnectTargetUser
import club.zenvotor.yiguan.im.LiveConnectManager
import club.zenvotor.yiguan.utils.getLogger
import club.zenvotor.yiguan.utils.insertAll
import club.zenvotor.yiguan.utils.insertAt
import club.zenvotor.yiguan.utils.putPair
import club.zenvotor.yiguan.utils.removeItems
import org.rekotlin.Action

/**
 * The state is nullable because a store may call the reducer before any state exists; IMState()
 * defaults are used then.
 */
fun reduce(action: Action, state: IMState?): IMState {
    var s = state ?: IMState()
    when (action) {
        is QuestionResultAction -> {
            // Stores the question under the composite key from roomKeyFunction, so later
            // MoreQuestionResultAction pages can find it.
            s = s.copy(
                questionData = s.questionData.putPair(
                    roomKeyFunction(action.roomId, action.selectionId) to action.data
                )
            )
        }
        is MoreQuestionResultAction -> {
            // The key is built the same way as in QuestionResultAction, so lines only land on a
            // question saved under the same roomId and selectionId.
            val k = roomKeyFunction(action.roomId, action.selectionId)
            // If no question is stored under that key yet, the extra lines are dropped and the
            // state stays as it was. When the stored question has null lines, the incoming lines
            // become its list; otherwise they go through insertAll onto the existing lines.
            s.questionData[k]?.let { question ->
                s =
                    s.copy(
                        questionData = s.questionData.putPair(
                            k to question.copy(
                                lines = question.lines?.let { list ->
                                    list.insertAll(
                                        action.data.lines ?: listOf()
                                    )
                                } ?: action.data.lines
                            )

                        )
                    )
            }
        }
        is EmoticonResultAction -> {
            // Replaces the whole emoticon list, unlike AddEmoticonResultAction, which merges into
            // it.
            s = s.copy(emoticons = action.emoticons)
        }

        is ClearEmoticonsAction -> {
            s = s.copy(emoticons = listOf())
        }
        is AddEmoticonResultAction -> {
            // The new emoticons are passed to insertAll along with index 0.
            s = s.copy(
                emoticons = s.emoticons.insertAll(
                    action.emoticons,
                    0
                )
            )
        }
        is DeleteEmoticonResultAction -> {
            s = s.copy(
                emoticons = s.emoticons.removeItems(
                    action.emoticons
                )
            )
        }

        is MoveToFrontEmoticonResultAction -> {
            // Removing every equal entry first keeps each moved item from appearing twice.
            // Example: [a, b, c] with [c] moved becomes [a, b], then [c, a, b]. Equality is
            // whatever Photo.equals decides.
            val mut = s.emoticons.toMutableList()
                .apply {
                    removeAll(action.emoticons)
                    addAll(0, action.emoticons)
                }
            s = s.copy(emoticons = mut)
        }
        is DailyGiftRankResultAction -> {
            s = s.copy(dailyGiftRankData = action.data)
        }
        is MoreDailyGiftRankResultAction -> {
            // Appends the next page after the rows already held, without deduplication, so a page
            // dispatched twice shows up twice.
            val addList = action.data.toMutableList()
            val mut = s.dailyGiftRankData.toMutableList().apply {
                addAll(addList)
            }
            s = s.copy(dailyGiftRankData = mut)
        }
        is WeeklyGiftRankResultAction -> {
            s = s.copy(weeklyGiftRankData = action.data)
        }
        is MoreWeeklyGiftRankResultAction -> {
            // Same append pattern as the daily rank, applied to the weekly list.
            val addList = action.data.toMutableList()
            val mut = s.weeklyGiftRankData.toMutableList().apply {
                addAll(addList)
            }
            s = s.copy(weeklyGiftRankData = mut)
        }
        is AllTimeGiftRankResultAction -> {
            s = s.copy(allTimeGiftRankData = action.data)
        }
        is MoreAllTimeGiftRankResultAction -> {
            // Same append pattern again, for the all-time list.
            val addList = action.data.toMutableList()
            val mut = s.allTimeGiftRankData.toMutableList().apply {
                addAll(addList)
            }
            s = s.copy(allTimeGiftRankData = mut)
        }
        is AddLocalMp3Action -> {
            val mut = s.localMusicData.toMutableList().apply {
                // An index of 1 clears the list first, so a scan that starts again at 1 rebuilds
                // it instead of doubling it. Example: items at indexes 1, 2 and 3 give three
                // entries; a later item at index 1 resets the list to one.
                if (action.index == 1) {
                    clear()
                }
                add(action.item)
            }.toList()
            // Logs the full list on every added item, so output grows with the number of scanned
            // files.
            getLogger().i("localMp3 datas :$mut")
            s = s.copy(localMusicData = mut)
        }
        is NetworkBGMResultAction -> {
            s = s.copy(networkMusicData = action.data)
        }
        is ClearLocalMp3Action -> {
            val mut = s.localMusicData.toMutableList().apply {
                clear()
            }
            s = s.copy(localMusicData = mut)
        }
        is RemoveRankItemAction -> {
            // Writes into localMusicCheckedData, the same list that LocalMusicUnCheckedAction
            // removes from and ClearRankItemsAction clears.
            s = s.copy(
                localMusicCheckedData = s.localMusicCheckedData.toMutableList().insertAt(
                    action.item
                ).toList()
            )
        }
        is LocalMusicUnCheckedAction -> {
            val mut = s.localMusicCheckedData.toMutableList().apply {
                // remove drops only the first equal entry; any duplicates stay checked.
                remove(action.data)
            }
            s = s.copy(localMusicCheckedData = mut)
        }

        is ClearRankItemsAction -> {
            val mut = s.localMusicCheckedData.toMutableList().apply {
                clear()
            }
            s = s.copy(localMusicCheckedData = mut)
        }
        is WaitingConnectResultAction -> {
            // Replaces the contents wholesale, so a placeholder from an earlier empty result is
            // dropped once real entries arrive.
            val mut = s.waitingConnectData.toMutableList().apply {
                clear()
                addAll(action.data)
            }
            // placeholder entry for an empty waiting list while not connecting
            if (mut.isEmpty() && !LiveConnectManager.connectStatus.isConnecting()) {
                mut.add(LiveWaitingConnect(uid = "empty_id"))
            }
            s = s.copy(waitingConnectData = mut)
        }

        is MoreWaitingConnectResultAction -> {
            // Appends without the placeholder check, so a placeholder already in the list stays in
            // front of the appended entries.
            val mut = s.waitingConnectData.toMutableList().apply {
                addAll(action.data)
            }
            s = s.copy(waitingConnectData = mut)
        }
        is LiveConnectPermissionStateResultAction -> {
            // Permission data is kept per room under audioLiveId, while the waiting and connected
            // counts are single fields overwritten by whichever room reported last.
            s = s.copy(
                liveConnectPerState = s.liveConnectPerState.toMutableMap().putPair(
                    action.audioLiveId to action.data
                ),
                liveWaitingNum = action.data.waitingNum,
                liveConnectedNum = action.data.connectedNum
            )
        }
        is UpdateWaitingNumAction -> {
            // Overwrites only the count; the per-room permission entry keeps its own waitingNum.
            s = s.copy(liveWaitingNum = action.number)
        }
        is UpdateConnectedNumAction -> {
            s = s.copy(liveConnectedNum = action.number)
        }
        is LiveConnectingUserInfoAction -> {
            s = s.copy(
                liveConnectingUserInfo = s.liveConnectingUserInfo.toMutableMap().putPair(
                    action.audioLiveId to action.userInfo
                )
            )
        }
        is ClearCurrentConnectorAction -> {
            // Clears the connector for every room, not just the current one.
            val mut = s.liveConnectingUserInfo.toMutableMap().apply {
                clear()
            }
            s = s.copy(liveConnectingUserInfo = mut)
        }
        is CurrentLiveConnectInfoResultAction -> {
            // A null connector skips the whole branch, so liveConnectInfo is not stored either.
            // Missing gender and channelUid default to 1 and a missing nickname to an empty
            // string.
            action.data.connector?.let { connector ->
                val temp =
                    ConnectTargetUser(
                        uId = connector.uid,
                        avatar = connector.avatar,
                        gender = connector.gender
                            ?: 1,
                        nickName = connector.nickname ?: "",
                        channelUid = connector.channelUid ?: 1,
                        isReal = connector.isReal,
                    )
                // Both maps are updated in one copy under the same audioLiveId, so the connector
                // and its connect info stay paired.
                s = s.copy(
                    liveConnectingUserInfo = s.liveConnectingUserInfo.toMutableMap().putPair(
                        action.audioLiveId to temp
                    ),
                    liveConnectInfo = s.liveConnectInfo.toMutableMap().putPair(
                        action.audioLiveId to action.data
                    )
                )
            }
        }
        is ClearLiveConnectInfoAction -> {
            // Clears connect info for every room at once.
            val mut = s.liveConnectInfo.toMutableMap().apply {
                clear()
            }
            s = s.copy(liveConnectInfo = mut)
        }

        is LiveFansBadgeStatusResultAction -> {
            s = s.copy(liveFansBadgeStatus = action.fansBadge)
        }

    }
    // Returns the input state itself, or a fresh default, when no branch matched.
    return s
}
