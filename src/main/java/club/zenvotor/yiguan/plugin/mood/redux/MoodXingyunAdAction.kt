/*
 * Plain class, so compared by reference, pairing a mood id with one XingyunAdResponse.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import club.zenvotor.yiguan.data.net.model.XingyunAdResponse
import org.rekotlin.Action

class MoodXingyunAdAction(val moodId: String, val xingyunAd: XingyunAdResponse): Action
