/*
 * Chat row that reuses ChatMessageViewHolder's letter binding, then replaces the shown message
 * text with the fixed chat-start tip string.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.db.entity.LetterEntity

class ChatStartTipViewHolder(
    itemView: View
) : ChatMessageViewHolder(itemView) {

    override fun bindLetterContent(item: LetterEntity) {
        super.bindLetterContent(item)
        mTvMsg.text = itemView.context.resources.getString(R.string.chat_start_tip)
    }
}
