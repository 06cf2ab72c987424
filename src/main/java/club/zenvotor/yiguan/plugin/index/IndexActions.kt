/*
 * Exposes two calls that wrap a mood id in a favorite add or remove action and send it to
 * IndexStore.
 */
package club.zenvotor.yiguan.plugin.index

import club.zenvotor.yiguan.plugin.index.redux.IndexMoodFavAddAction
import club.zenvotor.yiguan.plugin.index.redux.IndexMoodFavRemoveAction

object IndexActions {

  fun selectMood(moodId: String) {
    IndexStore.dispatch(IndexMoodFavAddAction(moodId))
  }

  fun deselectMood(moodId: String) {
    IndexStore.dispatch(IndexMoodFavRemoveAction(moodId))
  }
}
