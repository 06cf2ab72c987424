/*
 * Plain class, so compared by reference, pairing a mood id with one Tencent native ad.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import com.qq.e.ads.nativ.NativeUnifiedADData
import org.rekotlin.Action

class MoodNativeAdAction(val moodId: String, val nativeAd: NativeUnifiedADData): Action
