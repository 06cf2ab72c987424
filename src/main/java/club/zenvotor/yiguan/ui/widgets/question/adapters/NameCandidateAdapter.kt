/*
 * Lists candidate user names and passes the tapped UserName to the click callback through
 * UserNameViewHolder, the only holder type this adapter creates.
 */
package club.zenvotor.yiguan.ui.widgets.question.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.UserName
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.widgets.question.viewholders.UserNameViewHolder

class NameCandidateAdapter(private val itemClickCallback: (UserName) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val users = arrayListOf<UserName>()

  /**
   * Replaces the whole list. A non-empty source gets one fixed extra entry, numbered -999,
   * appended at the end; an empty source yields an empty list with no extra row.
   */
  fun set(sourceList: List<UserName>) {
    users.clear()
    users.addAll(sourceList)
    if (sourceList.isNotEmpty()) {
      users.add(UserName("管理曾用名", -999))
    }
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val userNameViewHolder = UserNameViewHolder(parent.inflate(R.layout.item_naming_candidates), itemClickCallback)
    return userNameViewHolder
  }

  override fun getItemCount(): Int {
    return users.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is UserNameViewHolder) {
      holder.bindUserName(users[position])
    }
  }

}
