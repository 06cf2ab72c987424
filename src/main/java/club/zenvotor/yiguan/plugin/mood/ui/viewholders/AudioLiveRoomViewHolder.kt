package club.zenvotor.yiguan.plugin.mood.ui.viewholders

import android.view.View
import club.zenvotor.yiguan.data.net.model.AudioLiveRoom
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder
import com.ralrero.onecan.proto.ContentType
import kotlin.random.Random
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_mood_audio_live.*

class AudioLiveRoomViewHolder(override val containerView: View) :
	BaseViewHolder(containerView), LayoutContainer {

	val exposureRatio: Float = 0.7f

	private var room: AudioLiveRoom? = null

	// Keeps the volume indicator moving while the item is animated
	private val runnable: Runnable = object : Runnable {
		override fun run() {
			// nextInt's upper bound is exclusive, so the progress is 200..299; it re-posts itself
			// every 500 ms until onViewDetached removes it.
			val volume = Random.nextInt(200, 300)
			volumeProgress.progress = volume
			itemView.postDelayed(this, 500)
		}
	}

	// The first items are tracked when bound, later ones once they become visible
	override fun trackExposure() {
		// Uses the same threshold of 3 as bind, which decides which path tracks a position; change
		// both together.
		if (layoutPosition > 3) {
			trackView()
		}
	}

	private fun trackView() {
		// Before bind runs, room is null and the content id is sent as an empty string.
		Tracker.from(itemView.context).viewEvent("liveroom_view")
			.applyContent { this.setContentId(room?.id ?: "");this.setContentType(ContentType.AUDIO_LIVE) }
			.track()
	}

	fun bind(item: AudioLiveRoom) {

		this.room = item

		if (layoutPosition <= 3) {
			trackView()
		}
		tvTag.text = item.tag
		tvNickName.text = item.host.nickname
		avatar.bind(item.host.avatar.displayUrl, item.host.gender, item.host.nickname)
		itemView.setOnClickListener { v ->
			if (LoginChecker.needLogin(itemView)) {
				return@setOnClickListener
			}
			Tracker.from(itemView.context).clickEvent("liveroom_click")
				.applyContent {
					this.setContentId(item.id);this.setContentType(ContentType.AUDIO_LIVE)
				}
				.track()
			ChatNavigator.openAudioLive(itemView.context, item.id)
		}
	}

	override fun onViewAttached() {
		super.onViewAttached()
		// A delay of 0 runs the first update on the next loop pass; removeCallbacks in
		// onViewDetached ends the chain because run re-posts this same runnable.
		itemView.postDelayed(runnable, 0)
	}

	override fun onViewDetached() {
		super.onViewDetached()
		itemView.removeCallbacks(runnable)
	}

	override fun isTrackable(): Boolean = true
}
