/*
 * Redux action delivering a list of Tencent native ads for one mood id.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import com.qq.e.ads.nativ.NativeUnifiedADData
import org.rekotlin.Action

data class MoreMoodTencentCustomAdResultAction(val moodId: String, val nativeAds: List<NativeUnifiedADData>): Action
