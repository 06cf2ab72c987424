package club.zenvotor.yiguan.ui.widgets.imageviewer

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import club.zenvotor.yiguan.data.net.model.Photo

/**
 * Laid over the image viewer: a "原图" button under a resized remote image; pressed, it hands the
 * original url of the current page to the data-set listener, which shows it in place.
 */
class OverlayView(context: Context) : FrameLayout(context) {

    private var dataProvider: ((Int) -> Photo)? = null
    private var dataSetChangedListener: ((Int, String) -> Unit)? = null
    private var position = 0
    private val originalButton = TextView(context).apply {
        text = "原图"
        setTextColor(0xFFFFFFFF.toInt())
        setBackgroundColor(0x99000000.toInt())
        setPadding(24, 12, 24, 12)
    }

    init {
        addView(originalButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply { bottomMargin = 96 })
        originalButton.setOnClickListener {
            val url = dataProvider?.invoke(position)?.url ?: return@setOnClickListener
            originalButton.visibility = GONE
            dataSetChangedListener?.invoke(position, ImageUrlHelper.fixUrl(url))
        }
    }

    fun setDataProvider(provider: (Int) -> Photo) {
        dataProvider = provider
    }

    fun setDataSetChangedListener(listener: (Int, String) -> Unit) {
        dataSetChangedListener = listener
    }

    fun setPosition(position: Int) {
        this.position = position
        val url = dataProvider?.invoke(position)?.url.orEmpty()
        originalButton.visibility = if (ImageUrlHelper.fixUrl(url) != url) VISIBLE else GONE
        originalButton.translationX = 0f
    }

    /** The button follows the page while it is dragged. */
    fun setPositionOffsetPixels(offsetPixels: Int) {
        originalButton.translationX = -offsetPixels.toFloat()
    }
}
