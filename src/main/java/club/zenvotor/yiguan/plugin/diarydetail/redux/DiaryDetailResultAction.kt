/*
 * Carries a loaded diary, and feed-cached copies never overwrite a stored one.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class DiaryDetailResultAction(val diary: Diary, val cacheFromFeed: Boolean = false) : Action
