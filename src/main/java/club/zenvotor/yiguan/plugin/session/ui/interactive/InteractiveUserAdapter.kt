/*
 * A plain RecyclerView adapter for a list of users, each drawn with the same row layout. set
 * replaces the whole list and redraws every row. The FragmentManager reaches the rows through a
 * lambda, so they read the value current at use time, which the fragment clears with null.
 */
package club.zenvotor.yiguan.plugin.session.ui.interactive

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.im.utils.inflate

class InteractiveUserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var fragmentManager: FragmentManager? = null
    private var users: List<RealUser> = listOf()

    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    fun getFragmentManager(): FragmentManager? = fragmentManager

    fun set(sourceList: List<RealUser>) {
        users = sourceList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RealUserViewHolder(parent.inflate(R.layout.item_interactive_real_user)) { getFragmentManager() }
    }

    override fun getItemCount(): Int = users.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates RealUserViewHolder, so every holder takes this
        // branch.
        when (holder) {
            is RealUserViewHolder -> holder.bind(users[position])
        }
    }
}
