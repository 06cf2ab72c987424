/*
 * Binds a chat row that shares a diary entry. It shows the sender's avatar with a fans badge, the
 * nickname, a one-line preview of the diary text and the mood name. Tapping the diary area opens
 * it through IMHelperActivity and reports the click to Sensors.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isGone

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.ui.widgets.fansbadge.LiveFansBadgeView
import club.zenvotor.yiguan.ui.activities.IMHelperActivity

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

open class DiaryViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {



    fun bindDiary(item: RoomMsgEntity) {
        // Missing badge name, id and color become empty strings, and a missing level becomes 0.
        // The third and fifth arguments are fixed values.
        val badge = FansBadge(
                item.sender.badgeName.orEmpty(),
                item.sender.badgeId.orEmpty(),
                0,
                item.sender.badgeColor.orEmpty(),
                "",
                item.sender.badgeLevel ?: 0
        )
        bindSenderAvatar(item.sender, true, false, badge)
        itemView.findViewById<TextView>(R.id.tvMsgNickname).text = item.sender.nickname
        // Without a diary, binding stops here. The click handler, text, mood and badge view keep
        // whatever an earlier item bound on this recycled row.
        val diary = item.diary ?: return
        itemView.findViewById<RelativeLayout>(R.id.layDiary).setOnClickListener {
            onDiaryClick(this, diary, it)
        }
        // Each \n or \r is replaced by two spaces, so "a\r\nb" shows as "a" followed by four
        // spaces and "b". Null text shows as empty.
        itemView.findViewById<TextView>(R.id.tvDiaryContent).text = diary.text?.replace("[\n\r]".toRegex(), "  ") ?: ""
        itemView.findViewById<TextView>(R.id.tvMoodName).text = diary.mood?.name ?: ""
        val badgeView = itemView.findViewById<LiveFansBadgeView>(R.id.fansBadge)
        // The badge is hidden when badgeId is null or empty, and its level falls back to 1 rather
        // than the 0 used above.
        badgeView.isGone = item.sender.badgeId.isNullOrEmpty()
        item.sender.badgeId?.also {
            badgeView.setBadge(item.sender.badgeName.orEmpty(), item.sender.badgeLevel
                    ?: 1)
            badgeView.setThemeColor(item.sender.badgeColor.orEmpty())
        }
    }

    private fun onDiaryClick(holder: DiaryViewHolder, diary: Diary, view: View) {
        IMHelperActivity.open(holder.itemView.context, diary.id)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
