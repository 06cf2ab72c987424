package club.zenvotor.yiguan.plugin.self.ui.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.ui.widgets.AvatarView
import com.bumptech.glide.Glide

/** A real profile I follow: avatar, name and city; a tap opens the profile. */
class RealUserHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(user: RealUser) {
        itemView.findViewById<AvatarView>(R.id.avatar).bind(user.avatar?.displayUrl, user.gender)
        itemView.findViewById<TextView>(R.id.nickname).text = user.nickname
        itemView.findViewById<TextView>(R.id.city).text = user.city
        itemView.setOnClickListener { Navigation.findNavController(it).navigate(AppDirections.toReal(user.id)) }
    }
}

/** An album I follow: cover, title and its diary count; a tap opens the album. */
class AlbumHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(album: Album) {
        Glide.with(itemView).load(album.photo).into(itemView.findViewById<ImageView>(R.id.cover))
        itemView.findViewById<TextView>(R.id.title).text = album.title
        itemView.findViewById<TextView>(R.id.count).text = album.diaryNum.toString()
        itemView.setOnClickListener { Navigation.findNavController(it).navigate(AppDirections.toAlbum(album.id, null, 0)) }
    }
}
