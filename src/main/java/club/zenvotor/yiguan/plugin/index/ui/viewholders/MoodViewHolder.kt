/*
 * Binds one mood into a list row, showing its name and a 28dp square icon, or a default drawable
 * picked by position. A click records a "mood_icon_click" event with the mood name and page title,
 * opens the mood diary for the mood's id, then passes the view to the Sensors Data click helper.
 */
package club.zenvotor.yiguan.plugin.index.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.findNavController
import club.zenvotor.yiguan.utils.load
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

class MoodViewHolder(
    override val containerView: View,
    private val refer: String,
    private val pageTitle: String = ""
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: Mood, position: Int) {
        // The listener is set again on every bind, so a recycled row opens the mood it now shows.
        containerView.setOnClickListener {
            onMoodClick(item, it)
        }
        containerView.findViewById<TextView>(R.id.moodText).text = item.name
        val moodIcon = item.icon
        // When the icon is null the default drawable is set directly; otherwise the same default
        // is passed to load with the URL.
        moodIcon?.let {
            containerView.findViewById<ImageView>(R.id.moodIcon).load(
                moodIcon,
                DisplayUtils.dp2px(28),
                DisplayUtils.dp2px(28),
                getDefaultIconResId(position)
            )
        } ?: run {
            containerView.findViewById<ImageView>(R.id.moodIcon).setImageResource(getDefaultIconResId(position))
        }
    }

    private fun onMoodClick(item: Mood, view: View) {
        Tracker.from(itemView.context)
            .event("mood_icon_click")
            .applyContent {
                setContentText(item.name)
                setContentRefId(pageTitle)
            }
            .track()
        // If no nav controller is found, navigation is skipped.
        containerView.findNavController()
            ?.navigate(AppDirections.toMoodDiary(item.id))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // Default icons cycle through the list by position
    private fun getDefaultIconResId(index: Int): Int = moodIconResIds[index % moodIconResIds.size]

    companion object {
        /**
         * Example: position 5 gives 5 % 4 = 1, which is shape_index_diary_mood_2.
         */
        private val moodIconResIds: List<Int> = listOf(
            R.drawable.shape_index_diary_mood_1,
            R.drawable.shape_index_diary_mood_2,
            R.drawable.shape_index_diary_mood_3,
            R.drawable.shape_index_diary_mood_4
        )
    }
}
