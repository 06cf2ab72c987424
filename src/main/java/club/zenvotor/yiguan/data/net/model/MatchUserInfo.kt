/*
 * Nested plain holders for match data. Every field is nullable except gender and isReal, and
 * neither class is Parcelable.
 */
package club.zenvotor.yiguan.data.net.model

data class MatchUserInfo(
        val matchTags: String?,
        val user: UserInfo?) {

    data class UserInfo(
            val gender: Int,
            val isReal: Boolean,
            val nickname: String?,
            val id: String?,
            val avatar: Photo?,
            val desc: List<String>?
    )
}
