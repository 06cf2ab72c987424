/*
 * Fills an album card from either a letter or a room message. Both paths set the nickname's
 * visibility and pass the album to showAlbum. A letter hides the nickname and binds the
 * recipient's avatar. A room message shows the sender's nickname. showAlbum fills the cover, title
 * and counts and sets the click target.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.ui.activities.IMHelperActivity
import club.zenvotor.yiguan.utils.ImageLoader

/** An album card (message type 9): its cover, title and counts; a click opens the album. */
open class GroupAlbumLeftViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
    val nickNameView: TextView by bindView(R.id.tv_room_msg_nickname)

    override fun bind(item: LetterEntity, preItem: LetterEntity?, recipient: EmbeddedUser?) {
        bindAvatar(recipient, true)
        bindLetter(item)
    }

    open fun bindLetter(item: LetterEntity) {
        nickNameView.visibility = View.GONE
        showAlbum(item.album)
    }

    open fun bindRoom(item: RoomMsgEntity) {
        nickNameView.visibility = View.VISIBLE
        nickNameView.text = item.sender.nickname
        showAlbum(item.album)
    }

    private fun showAlbum(album: Album?) {
        // A null album leaves every view and listener as the last bind set them. A null photo
        // likewise keeps the previous cover.
        album ?: return
        album.photo?.let { ImageLoader.loadImage(itemView.findViewById<ImageView>(R.id.tvAlbumCover), it) }
        itemView.findViewById<TextView>(R.id.tvAlbumTitle).text = album.title
        // For example, diaryNum 12 and followNum 5 give "12 罐·5人关注".
        itemView.findViewById<TextView>(R.id.tvAlbumContent).text = "${album.diaryNum} 罐·${album.followNum}人关注"
        // Only layAlbum takes the click, and it opens the id of the album bound last.
        itemView.findViewById<View>(R.id.layAlbum).setOnClickListener {
            IMHelperActivity.openAlbum(it.context, album.id)
        }
    }
}
