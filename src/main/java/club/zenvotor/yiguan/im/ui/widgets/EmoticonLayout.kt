/*
 * Shows the user's emoticon images as swipeable pages of a grid, with a dot indicator and an empty
 * state. set wraps the photos in a PhotoPagerAdapter, installs it on the pager and rebuilds the
 * indicator, which the init block has already tied to the pager. The settings icon and the
 * empty-state button both call the same settings callback and report the click to Sensors Data
 * tracking.
 */
package club.zenvotor.yiguan.im.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.LoadingHelper
import club.zenvotor.yiguan.im.ui.adapters.EmoticonPageAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.layout_emoticon.view.*

class EmoticonLayout constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {
    private var photoClickListener: ((Photo) -> Unit)? = null
    private var settingsClickListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_emoticon, this)

        settings.setOnClickListener {
            settingsClickListener?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        indicator.setViewPager(pager)

        emptyButton.setOnClickListener {
            settingsClickListener?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setClickListener(clickListener: ((Photo) -> Unit)?) {
        photoClickListener = clickListener
    }

    fun setSettingsClickListener(clickListener: (() -> Unit)?) {
        settingsClickListener = clickListener
    }

    fun clearListeners() {
        photoClickListener = null
        settingsClickListener = null
    }

    fun set(photos: List<Photo>?) {
        // A null list leaves the current pages, indicator and empty state untouched.
        if (photos == null) {
            return
        }
        // The lambda reads photoClickListener at click time, so a listener set or cleared later
        // takes effect without calling set again.
        val adapter = PhotoPagerAdapter(photos) { photoClickListener?.invoke(it) }
        pager.adapter = adapter
        indicator.reset(adapter.count, pager.currentItem)

        empty.visibility = if (photos.isEmpty()) View.VISIBLE else View.GONE
        if (photos.isEmpty()) {
            // While LoadingHelper reports loading as true, the empty text is a loading message;
            // otherwise it invites the first upload.
            text.text = if (LoadingHelper.loading.value == true) "表情包加载中，请稍候" else "上传你的第一个表情吧"
        }
    }

    class PhotoPagerAdapter constructor(private val photos: List<Photo>, private val clickListener: (Photo) -> Unit) : PagerAdapter() {
        /**
         * Pages are the photo count divided by 8, rounded up: 17 photos give 2 full pages plus 1
         * for the remainder, so 3.
         */
        override fun getCount() = (photos.size / 8) + (if (0 != photos.size % 8) 1 else 0)

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * This comparison holds because instantiateItem returns the page view itself as its key
         * object, and destroyItem removes that same view.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layout = ConstraintLayout(container.context)
            container.addView(layout)
            val recyclerView = RecyclerView(container.context)
            // The height wraps the grid and both vertical edges are tied to the parent, which
            // centers the grid vertically in the page.
            recyclerView.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            val adapter = EmoticonPageAdapter(clickListener)
            // Four columns, so a full page of 8 fills two rows.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
            recyclerView.adapter = adapter

            // Each page shows up to 8 emoticons
            val currentPhotos = ArrayList<Photo>()
            // Page 2 covers indices 16 to 23; with 17 photos, only index 16 passes the bounds
            // check.
            for (i in 8 * position..8 * position + 7) {
                if (i < photos.size) currentPhotos.add(photos[i])
            }
            adapter.set(currentPhotos)

            layout.addView(recyclerView)

            return layout
        }
    }

    companion object {}
}
