/*
 * Shows a matched user's card for a letter. The letter's extra JSON is parsed with Gson into
 * MatchUserInfo, and the tag or nickname text, avatar and click handler are all set from that
 * result. The base binding runs first, then every view here is reassigned on each bind.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.TextView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.MatchUserInfo
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.activities.IMHelperActivity
import club.zenvotor.yiguan.ui.widgets.AvatarView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class MatchUserViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
    private val container: View by bindView(R.id.container)
    private val descView: TextView by bindView(R.id.desc)
    private val nicknameView: TextView by bindView(R.id.nickname)
    private val avatarView: AvatarView by bindView(R.id.avatarView)

    override fun bindLetterContent(item: LetterEntity) {
        super.bindLetterContent(item)
        // Gson's fromJson returns null for null or empty input, so each later access is null-safe.
        val info: MatchUserInfo? = Injection.provideGson().fromJson(item.extra, MatchUserInfo::class.java)
        // The container shows when tags exist or the user is real. It is hidden when tags are null
        // and isReal is false or missing.
        if (info?.matchTags != null || info?.user?.isReal == true) {
            container.visibility = View.VISIBLE
        } else {
            container.visibility = View.GONE
        }
        // Tags take precedence: they fill the description and hide the nickname. Otherwise the
        // user's desc list is joined with a middle dot, e.g. [a, b] gives "a·b", or "" when
        // absent.
        info?.matchTags?.also {
            descView.text = it
            nicknameView.visibility = View.GONE
        } ?: run {
            descView.text = info?.user?.desc?.joinToString("·") ?: ""
            nicknameView.visibility = View.VISIBLE
            nicknameView.text = info?.user?.nickname
        }
        avatarView.bind(info?.user?.avatar?.displayUrl, info?.user?.gender, info?.user?.nickname)
        // Only a real user opens a profile, and other users get a toast. The click is reported to
        // analytics either way.
        itemView.setOnClickListener { view ->
            if (info?.user?.isReal == true) {
                IMHelperActivity.ActivityLauncher.openProfile(itemView.context, info?.user?.id ?: "")
            } else {
                ToastUtils.show("无法查看分身用户的个人主页")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
