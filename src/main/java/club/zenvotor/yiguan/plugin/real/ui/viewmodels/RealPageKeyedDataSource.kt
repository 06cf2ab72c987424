/*
 * A data source that invalidates itself when RealStore changes in a way the subclass cares about.
 * It subscribes when constructed, passes each update through onTransformCompare, and unsubscribes
 * before it invalidates.
 */
package club.zenvotor.yiguan.plugin.real.ui.viewmodels

import club.zenvotor.yiguan.plugin.real.RealStore
import club.zenvotor.yiguan.plugin.real.redux.RealState
import club.zenvotor.yiguan.plugin.stable.BaseDataSource

import org.rekotlin.StoreSubscriber

abstract class RealPageKeyedDataSource : BaseDataSource() {

  var initialed = false

  // 首次回调只标记初始化，之后的状态变化使数据源失效
  private val muteSubscribe = object :
    StoreSubscriber<RealState> {
    override fun newState(state: RealState) {
      if (initialed) {
        invalidate()
      } else {
        initialed = true
      }
    }
  }

  init {
    RealStore.instance.subscribe(
      muteSubscribe
    ) {
      it.only { oldState,
             newState ->
        onTransformCompare(oldState, newState)
      }
    }
  }

  /**
   * Return true for an old/new state pair that should invalidate this source; only such changes
   * reach muteSubscribe.
   */
  abstract fun onTransformCompare(oldState: RealState, newState: RealState): Boolean

  override fun invalidate() {
    RealStore.instance.unsubscribe(muteSubscribe)
    super.invalidate()
  }
}
