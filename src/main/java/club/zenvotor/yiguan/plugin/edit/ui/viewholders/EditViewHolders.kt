package club.zenvotor.yiguan.plugin.edit.ui.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.plugin.edit.ui.InteractiveState
import club.zenvotor.yiguan.plugin.edit.ui.Vote
import com.bumptech.glide.Glide

/** One of my groups in the diary editor's group dialog; a tap picks it. */
class GroupViewHolder(view: View, private val clickListener: (Group) -> Unit) : RecyclerView.ViewHolder(view) {
    // selectedIndex is the group list the dialog shows; every row of it looks the same.
    fun bind(group: Group, selectedIndex: Int) {
        itemView.findViewById<TextView>(R.id.name).text = group.name
        itemView.findViewById<TextView>(R.id.count).text = group.memberCount.toString()
        itemView.setOnClickListener { clickListener(group) }
    }
}

/** A privacy / comment option, checked when selected; a tap selects it. */
class InteractiveStateViewHolder(view: View, private val listener: (InteractiveState) -> Unit) : RecyclerView.ViewHolder(view) {
    fun bind(item: Pair<InteractiveState, Boolean>) {
        val label = when (item.first) {
            InteractiveState.Private -> R.string.edit_state_private
            InteractiveState.CommentDisable -> R.string.edit_state_comment_disable
            InteractiveState.CommentOpened -> R.string.edit_state_comment_opened
        }
        itemView.findViewById<TextView>(R.id.name).setText(label)
        itemView.findViewById<View>(R.id.check).visibility = if (item.second) View.VISIBLE else View.INVISIBLE
        itemView.setOnClickListener { listener(item.first) }
    }
}

/** A line of text above a list. */
class TopTipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(text: String) {
        (itemView as TextView).text = text
    }
}

/** The name of a mood category. */
class MoodGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(name: String) {
        (itemView as TextView).text = name
    }
}

/** A mood: icon and name; a tap picks it. */
class MoodViewHolder(view: View, private val from: String, private val itemClickListener: (Mood) -> Unit) :
    RecyclerView.ViewHolder(view) {
    fun bind(mood: Mood, position: Int) {
        Glide.with(itemView).load(mood.icon).into(itemView.findViewById<ImageView>(R.id.moodIcon))
        itemView.findViewById<TextView>(R.id.moodText).text = mood.name
        itemView.setOnClickListener { itemClickListener(mood) }
    }
}

/** The row that takes the hashtag off the diary: it hands on an empty tag. */
class TagClearViewHolder(view: View, private val itemClickListener: (Tag) -> Unit) : RecyclerView.ViewHolder(view) {
    fun bind() {
        itemView.setOnClickListener { itemClickListener(Tag("")) }
    }
}

/** The row that adds a vote option. */
class VoteAddViewHolder(view: View, private val addListener: () -> Unit) : RecyclerView.ViewHolder(view) {
    fun bind() {
        itemView.setOnClickListener { addListener() }
    }
}

/** A vote option being written, with its remove button. */
class VoteEditViewHolder(
    view: View,
    private val removeListener: (Vote) -> Unit,
    private val changedListener: () -> Unit
) : RecyclerView.ViewHolder(view) {
    private var vote: Vote? = null
    private val input = view.findViewById<EditText>(R.id.input)

    init {
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val v = vote ?: return
                v.option = s?.toString() ?: ""
                changedListener()
            }
        })
    }

    fun bind(vote: Vote) {
        this.vote = null
        input.setText(vote.option)
        this.vote = vote
        itemView.findViewById<View>(R.id.remove).setOnClickListener { removeListener(vote) }
    }
}
