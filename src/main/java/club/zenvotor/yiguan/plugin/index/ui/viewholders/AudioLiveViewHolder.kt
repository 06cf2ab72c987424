/*
 * Displays an audio live room row and reports its exposure through Tracker as a "liveroom_view"
 * event tagged with the room's id. Two private callables each work on a given room. One fills a
 * ContentInfo.Builder with the room id and AUDIO_LIVE type. The other logs a host click and then
 * navigates to the host's page.
 */
package club.zenvotor.yiguan.plugin.index.ui.viewholders

import android.view.View
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.data.net.model.AudioLiveRoom
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder
import club.zenvotor.yiguan.utils.findNavController
import com.ralrero.onecan.proto.ContentInfo
import com.ralrero.onecan.proto.ContentType
import kotlinx.android.extensions.LayoutContainer

/**
 * audioLive starts null, so every use of audioLive has to allow for a missing room.
 */
class AudioLiveViewHolder(override val containerView: View) : BaseViewHolder(containerView), LayoutContainer {
    private var audioLive: AudioLiveRoom? = null

    private var visibleRatio: Float = 0.toFloat()

    fun getVisibleRatio(): Float {
        return visibleRatio
    }

    /**
     * Returns true for every instance, unlike DiaryItemViewHolder, which decides by tab.
     */
    override fun isTrackable(): Boolean {
        return true
    }

    override fun trackExposure() {
        // The base exposure handling runs first, then this holder's own view event.
        super.trackExposure()
        Tracker.from(itemView.context)
                .viewEvent("liveroom_view")
                .applyContent {
                    // With no room set, the id falls back to an empty string instead of null, and
                    // the event is still tracked.
                    contentId = audioLive?.id ?: ""
                    contentType = ContentType.AUDIO_LIVE
                }
                .track()
    }

    private class ContentIdLambda(private val room: AudioLiveRoom) : (ContentInfo.Builder) -> Unit {
        override fun invoke(builder: ContentInfo.Builder) {
            builder.contentId = room.id
            builder.contentType = ContentType.AUDIO_LIVE
        }
    }

    /**
     * Declared inner so that invoke can read the holder's itemView for both the tracking context
     * and navigation.
     */
    private inner class OpenLiveUserAction(private val room: AudioLiveRoom) : () -> Unit {
        override fun invoke() {
            val realId = room.host.id
            Tracker.from(itemView.context)
                    .clickEvent("live_view_user_click")
                    .applyContent {
                        contentId = realId
                        contentType = ContentType.USER
                        // The click is recorded as USER content, with the room id as its
                        // reference.
                        contentRefId = room.id
                    }
                    .track()
            // The click is tracked before navigating. If findNavController yields null, the safe
            // call skips navigation, but the event is already logged.
            itemView.findNavController()?.navigate(AppDirections.toReal(realId))
        }
    }
}
