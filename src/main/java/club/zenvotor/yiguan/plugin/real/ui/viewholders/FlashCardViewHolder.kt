/*
 * Binds one flash card in two states. The empty sentinel card shows a tip that opens the diary
 * detail route. A real card shows its card layout and audio, and tapping the row opens that card's
 * detail. Each bind sets one state's listeners and clears the other's, since recycled views keep
 * old listeners. Text, photos and the top and about buttons are bound in both states, and each
 * private click handler records the click with the analytics helper.
 */
package club.zenvotor.yiguan.plugin.real.ui.viewholders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.plugin.diarydetail.ui.DiaryDetailRouter
import club.zenvotor.yiguan.ui.widgets.AudioView
import club.zenvotor.yiguan.ui.widgets.PicturesLayout
import club.zenvotor.yiguan.utils.ImageViewerHelper
import club.zenvotor.yiguan.utils.findNavController
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

class FlashCardViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: FlashCard) {
        if (item == FlashCard.REAL_TOP_CARD_EMPTY) {
            containerView.findViewById<TextView>(R.id.tip).visibility = View.VISIBLE
            containerView.findViewById<ConstraintLayout>(R.id.layCard).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.tip).setOnClickListener { onTipClick(it) }
            // Clears the row listener so a view that last showed a real card can no longer
            // navigate.
            itemView.setOnClickListener(null)
        } else {
            containerView.findViewById<TextView>(R.id.tip).visibility = View.GONE
            containerView.findViewById<ConstraintLayout>(R.id.layCard).visibility = View.VISIBLE
            // A null id reaches the audio view as an empty string.
            containerView.findViewById<AudioView>(R.id.audioView).bind(item.audio, item.id ?: "")
            containerView.findViewById<TextView>(R.id.tip).setOnClickListener(null)
            itemView.setOnClickListener { onCardClick(item, it) }
        }
        containerView.findViewById<PicturesLayout>(R.id.layPic).setOnImageClickListener { imageView, list, position ->
            ImageViewerHelper.showPhotos(imageView, list, position)
        }
        containerView.findViewById<TextView>(R.id.top).setOnClickListener { onTopClick(it) }
        containerView.findViewById<TextView>(R.id.about).setOnClickListener { onAboutClick(it) }
        containerView.findViewById<TextView>(R.id.content).text = item.text
        containerView.findViewById<PicturesLayout>(R.id.layPic).setPhotos(item.photos,  2)

    }

    private fun onTipClick(view: View) {
        DiaryDetailRouter.openDiaryDetail(itemView.findNavController())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * A null id is sent as an empty string; with no nav controller found, the safe call skips
     * navigation.
     */
    private fun onCardClick(item: FlashCard, view: View) {
        //查看片段详情
        itemView.findNavController()?.navigate(AppDirections.toFlashCardDetail(item.id ?: "", 0))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Only records the click; no navigation happens here.
     */
    private fun onTopClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onAboutClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
