/*
 * Carries a list of Tencent native express ad views as one action.
 */
package club.zenvotor.yiguan.plugin.index.redux

import com.qq.e.ads.nativ.NativeExpressADView

import org.rekotlin.Action

data class IndexTencentAdResultAction(val ads: List<NativeExpressADView>)
  : Action
