/*
 * Rekotlin action pairing moodId with a list of Tencent native ad items.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import com.qq.e.ads.nativ.NativeUnifiedADData
import org.rekotlin.Action

data class MoodTencentCustomAdResultAction(val moodId: String,val ads: List<NativeUnifiedADData>) : Action
