/*
 * Binds one mood entry in a list: it sets the mood's name, shows its icon and forwards taps on the
 * row to the listener given at construction, reporting each tap to analytics. Without a remote
 * icon the row shows a local shape chosen by position; with one, ImageLoader loads it at 28 dp
 * square and gets that same shape as its last argument.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.ImageLoader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

class MoodViewHolder(
    override val containerView: View,
    private val clickListener: (Mood) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Shapes cycle by position: position 5 uses index 5 % 4 = 1, the second shape.
     */
    private val moodIconDrawables = listOf(
        R.drawable.shape_index_diary_mood_1,
        R.drawable.shape_index_diary_mood_2,
        R.drawable.shape_index_diary_mood_3,
        R.drawable.shape_index_diary_mood_4
    )

    fun bindMood(item: Mood, position: Int) {
        // The listener is replaced on each bind so a tap reports the mood currently bound, not one
        // from an earlier position.
        itemView.setOnClickListener { onMoodClick(item, it) }
        containerView.findViewById<TextView>(R.id.moodText).text = item.name
        val moodIcon = containerView.findViewById<ImageView>(R.id.moodIcon)
        val icon = item.icon
        if (icon == null) {
            moodIcon.setImageResource(moodIconDrawables[position % moodIconDrawables.size])
        } else {
            ImageLoader.loadImage(
                moodIcon,
                icon,
                DisplayUtils.dp2px(28),
                DisplayUtils.dp2px(28),
                moodIconDrawables[position % moodIconDrawables.size]
            )
        }
    }

    private fun onMoodClick(mood: Mood, v: View) {
        clickListener(mood)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
