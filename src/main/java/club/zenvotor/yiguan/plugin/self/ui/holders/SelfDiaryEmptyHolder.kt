package club.zenvotor.yiguan.plugin.self.ui.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R

/** The row of a self diary list with no diaries: shows the given message. */
class SelfDiaryEmptyHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(text: String) {
        itemView.findViewById<TextView>(R.id.text).text = text
    }
}
