package club.zenvotor.yiguan.plugin.diarydetail.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import club.zenvotor.yiguan.data.net.model.Option

/**
 * A diary's poll: one row per option, with its share once the viewer has voted, and the number of
 * voters. Tapping an option votes for it, tapping the chosen one again takes the vote back;
 * [onVote] gets the option's index and whether it is a vote, and answers whether the viewer has
 * voted now. [from] names the page it shows on.
 */
class VoteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun bind(voteUserNum: Int, vote: List<Option>?, myVote: IntArray?, from: String,
             onVote: ((Int, Boolean) -> Boolean)? = null) {
        removeAllViews()
        visibility = if (vote.isNullOrEmpty()) GONE else VISIBLE
        if (vote.isNullOrEmpty()) return
        val voted = myVote != null && myVote.isNotEmpty()
        vote.forEachIndexed { index, option ->
            val mine = myVote?.contains(index) == true
            addView(TextView(context).apply {
                text = (if (mine) "✓ " else "") + option.option +
                        (if (voted) "  ${Math.round(option.optionPercent * 100)}%" else "")
                tag = from
                setPadding(0, 12, 0, 12)
                setOnClickListener { onVote?.invoke(index, !mine) }
            })
        }
        addView(TextView(context).apply { text = "$voteUserNum 人参与" })
    }
}
