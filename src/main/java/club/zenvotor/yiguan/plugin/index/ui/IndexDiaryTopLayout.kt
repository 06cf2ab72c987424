/*
 * The home feed's sticky header, showing the mood strip from the given groups with duplicate ids
 * dropped. setOffsetY moves it and turns the offset into a collapse fraction, sent to both the
 * collapsing listener and the sticky callback. Every size change reports the new height to the
 * RealHeightListener. stickyOffset is the collapsed height.
 */
package club.zenvotor.yiguan.plugin.index.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.plugin.index.ui.adapters.IndexMoodAdapter
import club.zenvotor.yiguan.ui.widgets.stickypage.StickyTopLayout

/**
 * The home feed's header: the mood strip, each mood once (a mood may stand in several groups). It
 * collapses as the feed scrolls up.
 */
class IndexDiaryTopLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StickyTopLayout(context, attrs) {

    private val moodAdapter = IndexMoodAdapter()
    private val moodList: RecyclerView
    private var realHeightListener: RealHeightListener? = null
    private var collapsingListener: ((Float) -> Unit)? = null
    private var stickyCallback: ((Float) -> Unit)? = null

    val stickyOffset: Int
        get() = getCollapsedHeight()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_index_diary_top, this)
        moodList = findViewById(R.id.moodList)
        moodList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        moodList.adapter = moodAdapter
    }

    fun set(groups: List<MoodCategoryData>?) {
        // A null list shows nothing. A mood found in several groups keeps only its first
        // occurrence.
        moodAdapter.set(groups.orEmpty().flatMap { it.nonNullMoods }.distinctBy { it.id })
    }

    fun setOnRealHeightChangedListener(listener: RealHeightListener?) {
        realHeightListener = listener
    }

    /** The listener gets how far the header has collapsed, from 0 (open) to 1 (collapsed). */
    fun setCollapsingListener(listener: ((Float) -> Unit)?) {
        collapsingListener = listener
    }

    fun setStickyCallback(callback: ((Float) -> Unit)?) {
        stickyCallback = callback
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reports the new height h whenever the layout's size changes.
        realHeightListener?.onRealHeightChanged(h)
    }

    override fun setOffsetY(offset: Float) {
        translationY = offset
        // The distance the header can move: real height minus collapsed height.
        val range = getRealHeight() - getCollapsedHeight()
        // The offset is negative as the header moves up. For example, real 600, collapsed 200 and
        // offset -200 give 0.5. A range of zero or less gives 0 instead of dividing by it, and the
        // result is not clamped.
        val collapsed = if (range > 0) offset / -range else 0f
        collapsingListener?.invoke(collapsed)
        stickyCallback?.invoke(collapsed)
    }

    fun setOffset(offset: Float) = setOffsetY(offset)

    fun resetPosition() = setOffsetY(0f)

    /**
     * Counts as scrolling only while the mood strip itself is moving.
     */
    override fun isScrolling() = moodList.scrollState != RecyclerView.SCROLL_STATE_IDLE

    fun isScrollingChild() = isScrolling()

    /**
     * Drops all three listeners so they are no longer held.
     */
    fun release() {
        realHeightListener = null
        collapsingListener = null
        stickyCallback = null
    }
}
