/*
 * Shows up to six guard-user avatars and a guard count, and picks how many avatars to show from
 * the width it is given. setRemainingWidth maps a pixel width to visibleCount, and setGuardUsers
 * stores the user list and writes the count label. Both setters end by calling refreshAvatars,
 * which hides every slot and then reveals only the slots whose index is below visibleCount. The
 * setters can be called in either order, because each refresh uses the last width and list that
 * were set. All view lookups go through findViewCached, which remembers each view by its id.
 */
package club.zenvotor.yiguan.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.services.RoomUserInfo
import club.zenvotor.yiguan.utils.DisplayUtils

class AudioLiveTopUserLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Maps view ids to views that findViewCached has already found, and is filled lazily on first
     * lookup.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    private var remainingWidth: Int = 0
    /**
     * Starts at 3 until setRemainingWidth is called, and afterwards always lies in the range 1 to
     * 6.
     */
    private var visibleCount: Int = 3
    /**
     * While this is null, refreshAvatars leaves every slot hidden.
     */
    private var guardUsers: List<RoomUserInfo>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_audio_live_gift_top_user, this)
    }

    fun setRemainingWidth(width: Int) {
        remainingWidth = width
        // Each threshold is converted from dp to pixels before comparing. For example, a width of
        // 180dp passes the 173dp step but not the 207dp step, so four avatars are shown.
        visibleCount = when {
            width >= DisplayUtils.dp2px(241) -> 6
            width >= DisplayUtils.dp2px(207) -> 5
            width >= DisplayUtils.dp2px(173) -> 4
            width >= DisplayUtils.dp2px(139) -> 3
            width >= DisplayUtils.dp2px(102) -> 2
            else -> 1
        }

        // Re-applies the new limit to users that are already set, so the change shows at once.
        refreshAvatars()
    }

    /**
     * The count is independent of users.size, and the label is capped. For example, 12 shows "10+"
     * and 7 shows "7".
     */
    fun setGuardUsers(users: List<RoomUserInfo>?, count: Int) {
        this.guardUsers = users
        (findViewCached(R.id.tvGuardCount) as TextView).text =
            if (count >= 10) "10+" else count.toString()
        refreshAvatars()
    }

    private fun refreshAvatars() {
        // Every slot is hidden first, so a narrower width or a shorter list leaves no stale avatar
        // visible. The first three ids are wrapper layouts, and the last three are the avatars
        // themselves.
        listOf(R.id.layTop1, R.id.layTop2, R.id.layTop3, R.id.avatarGuardTop4, R.id.avatarGuardTop5, R.id.avatarGuardTop6)
            .forEach { findViewCached(it)?.visibility = GONE }
        // Users past index 5 match no branch and are ignored.
        guardUsers?.forEachIndexed { index, user ->
            when (index) {
                // A slot is shown only when index < visibleCount. For example, with visibleCount 2
                // only indices 0 and 1 appear.
                0 -> if (visibleCount > 0) {
                    (findViewCached(R.id.layTop1) as ConstraintLayout).visibility = VISIBLE
                    (findViewCached(R.id.avatarGuardTop1) as AvatarView).apply {
                        bind(user.avatar?.displayUrl, user.gender, user.nickname)
                    }
                }

                1 -> if (visibleCount > 1) {
                    (findViewCached(R.id.layTop2) as ConstraintLayout).visibility = VISIBLE
                    (findViewCached(R.id.avatarGuardTop2) as AvatarView).apply {
                        bind(user.avatar?.displayUrl, user.gender, user.nickname)
                    }
                }

                2 -> if (visibleCount > 2) {
                    (findViewCached(R.id.layTop3) as ConstraintLayout).visibility = VISIBLE
                    (findViewCached(R.id.avatarGuardTop3) as AvatarView).apply {
                        bind(user.avatar?.displayUrl, user.gender, user.nickname)
                    }
                }

                // Slots four to six have no wrapper layout, so the avatar's own visibility is
                // toggled.
                3 -> if (visibleCount > 3) {
                    (findViewCached(R.id.avatarGuardTop4) as AvatarView).apply {
                        visibility = VISIBLE
                        bind(user.avatar?.displayUrl, user.gender, user.nickname)
                    }
                }

                4 -> if (visibleCount > 4) {
                    (findViewCached(R.id.avatarGuardTop5) as AvatarView).apply {
                        visibility = VISIBLE
                        bind(user.avatar?.displayUrl, user.gender, user.nickname)
                    }
                }

                5 -> if (visibleCount > 5) {
                    (findViewCached(R.id.avatarGuardTop6) as AvatarView).apply {
                        visibility = VISIBLE
                        bind(user.avatar?.displayUrl, user.gender, user.nickname)
                    }
                }
            }

        }
    }

    /**
     * Returns the cached view or looks it up. When findViewById gives null, the non-local return
     * yields null without storing anything, so a missing id is searched again on the next call.
     */
    fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }
}
