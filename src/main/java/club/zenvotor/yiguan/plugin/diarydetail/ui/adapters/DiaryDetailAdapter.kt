/*
 * Builds the rows of a diary detail list: one diary header row and comment rows, with other view
 * types handled by ItemListAdapter. The header holder is kept when created so its picture and
 * avatar bitmaps can be read later. Comment holders get the diary id and a lambda that reads
 * fragmentManager when called.
 */
package club.zenvotor.yiguan.plugin.diarydetail.ui.adapters

import android.graphics.Bitmap
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.diarydetail.ui.viewholders.CommentViewHolder
import club.zenvotor.yiguan.plugin.diarydetail.ui.viewholders.DiaryViewHolder
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

class DiaryDetailAdapter(private val diaryId: String) : ItemListAdapter() {

    /**
     * Points at the most recently created header holder; stays null until one exists, so both
     * bitmap getters return null before then.
     */
    private var headerHolder: DiaryViewHolder? = null

    var isCommentOpen = true
        set(value) {
            field = value
            // Rebinds every row so all comments pick up the new open state.
            notifyDataSetChanged()
        }

    var fragmentManager: FragmentManager? = null

    fun getHeaderBitmap(): Bitmap? {
        return headerHolder?.getPicturesBitmap()
    }

    fun getHeaderThumbnail(): Bitmap? {
        return headerHolder?.getAvatarBitmap()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.CommentDiary.value -> DiaryViewHolder(parent.inflate(R.layout.item_diary_detail)).apply { headerHolder = this }
            // fragmentManager may be assigned after creation but must be non-null whenever the
            // lambda runs, or it throws.
            ItemType.Comment.value -> CommentViewHolder(parent.inflate(R.layout.item_diary_comment), diaryId) { fragmentManager!! }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A row whose item has no diary or comment is left unbound.
        when (holder) {
            is DiaryViewHolder -> item?.diary?.let { holder.bind(it) }
            is CommentViewHolder -> item?.comment?.let { holder.bind(it, isCommentOpen) }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
