package club.zenvotor.yiguan.data.net.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotFeedIndexConfig(
    val hotTags: Int?,
    val starAlbumCategory: Int?,
    val secondStarAlbumCategory: Int?
) : Parcelable
