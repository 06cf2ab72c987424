/*
 * Base paging source for the album diary lists. It subscribes to AlbumStore when created and
 * invalidates itself when a later state passes the subclass's onTransformCompare filter.
 * Invalidating also unsubscribes, so each instance reacts at most once, and the factory must
 * create a new one to load again.
 */
package club.zenvotor.yiguan.plugin.album.ui.viewmodel

import club.zenvotor.yiguan.plugin.album.AlbumStore
import club.zenvotor.yiguan.plugin.album.redux.AlbumState
import club.zenvotor.yiguan.plugin.stable.BaseDataSource
import org.rekotlin.StoreSubscriber

abstract class AlbumDiaryPageKeyedDataSource : BaseDataSource() {

  abstract fun onTransformCompare(oldState: AlbumState, newState: AlbumState): Boolean

  var initialed = false

  // The first state delivered on subscribe is skipped; later ones invalidate the source
  private val muteSubscribe = object : StoreSubscriber<AlbumState> {
    override fun newState(state: AlbumState) {
      if (initialed) {
        invalidate()
      } else {
        initialed = true
      }
    }
  }

  init {
    AlbumStore.shared.subscribe(muteSubscribe) {
      it.only { oldState, newState ->
        onTransformCompare(oldState, newState)
      }
    }
  }

  override fun invalidate() {
    AlbumStore.shared.unsubscribe(muteSubscribe)
    super.invalidate()
  }
}
