package club.zenvotor.yiguan.plugin.index.ui.viewholders

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.utils.findNavController
import com.ralrero.onecan.proto.ContentType

/**
 * The diary card (item_diary) shared by the index, mood, real and self lists: author, mood, text
 * and tag of one diary. [refer] tells where the card was shown; a tap opens the diary with it, and
 * the chat button a chat with its writer.
 */
open class DiaryBaseViewHolder(
    view: View,
    protected val getFragmentManager: () -> FragmentManager?,
    category: DiaryRefer.Category,
    tab: DiaryRefer.Tab
) : BaseViewHolder(view) {
    val refer = DiaryRefer(category, tab)

    var diary: Diary? = null
        private set

    fun getItem(): Diary? = diary

    init {
        itemView.setOnClickListener {
            diary?.let { itemView.findNavController()?.navigate(AppDirections.toDiaryDetail(it.id, refer, 0, 0)) }
        }
        itemView.findViewById<View>(R.id.chat).setOnClickListener {
            if (LoginChecker.requireLogin(itemView)) diary?.let { ChatNavigator.openChat(itemView.context, it) }
        }
    }

    open fun bind(item: Diary) {
        diary = item
        itemView.findViewById<TextView>(R.id.nickname).text = item.user?.nickname ?: item.nickname
        itemView.findViewById<TextView>(R.id.moodText).text = item.mood?.name
        itemView.findViewById<TextView>(R.id.diaryText).text = item.text
        itemView.findViewById<TextView>(R.id.belong).text = item.tag?.name?.let { "#$it" }
    }

    override fun isTrackable(): Boolean = true

    override fun trackExposure() = trackView()

    open fun trackView() {
        Tracker.from(itemView.context)
            .viewEvent("feed_post_view")
            .applyContent {
                diary?.id?.let { contentId = it }
                contentType = ContentType.DIARY
            }.track()
    }
}
