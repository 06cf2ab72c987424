/*
 * Parcelize-generated parcelable pairing a name with a count, plus one integer constant.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserName(
        val name: String,
        val count: Int = 0
) : Parcelable {

    companion object {
        const val MANAGE_USERNAME = -999
    }
}
