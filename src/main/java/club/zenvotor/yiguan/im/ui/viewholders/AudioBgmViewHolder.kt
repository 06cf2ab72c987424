/*
 * Binds one row in a background-music list: the track title, its formatted duration and a delete
 * button. The row is highlighted when LiveBGMManager reports the track as current. Playback state
 * is read from LiveBGMManager only when bindBgm runs, so the row shows the state from its latest
 * bind.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.LiveBGMManager
import club.zenvotor.yiguan.im.db.entity.AudioLiveBGMEntity
import club.zenvotor.yiguan.library.util.DurationFormatter
import club.zenvotor.yiguan.ui.widgets.VoicePlayingIconView
import club.zenvotor.yiguan.utils.DisplayUtils

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.extensions.LayoutContainer

class AudioBgmViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bindBgm(data: AudioLiveBGMEntity) {
        val title = containerView.findViewById<TextView>(R.id.tvMusicName)
        val time = containerView.findViewById<TextView>(R.id.tvTime)
        title.text = data.title
        time.text = DurationFormatter.format(data.duration)
        containerView.findViewById<ImageView>(R.id.delete).setOnClickListener {
            onDeleteClick(data, it)
        }
        val voiceIcon = containerView.findViewById<VoicePlayingIconView>(R.id.voiceIcon)
        // Both branches set the icon's visibility and both text colors, so a recycled row never
        // keeps another track's highlight.
        if (LiveBGMManager.isCurrent(data)) {
            voiceIcon.isVisible = true
            // A current track that is paused still shows the icon, but with the animation stopped.
            if (LiveBGMManager.isPlaying()) {
                voiceIcon.startPlaying()
            } else {
                voiceIcon.stopPlaying()
            }
            title.setTextColor(DisplayUtils.getColor(R.color.blue_active))
            time.setTextColor(DisplayUtils.getColor(R.color.blue_99))
        } else {
            voiceIcon.isVisible = false
            title.setTextColor(DisplayUtils.getColor(R.color.white))
            time.setTextColor(DisplayUtils.getColor(R.color.white_99))
        }
    }

    private fun onDeleteClick(data: AudioLiveBGMEntity, view: View) {
        // The skip happens before deleteFromDb, while the track is still current. Deleting a track
        // that is not current leaves playback untouched.
        if (LiveBGMManager.isCurrent(data)) {
            LiveBGMManager.skipToNext(true)
        }
        LiveBGMManager.deleteFromDb(data)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
