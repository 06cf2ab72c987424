/*
 * A top layout for a sticky page that inflates a collapsing title view and passes scroll offsets
 * to it. On each offset, onCollapsing shifts the whole layout vertically, passes the offset to the
 * title view, and reports progress to an optional listener. The layout reports the title view's
 * minimum height, maximum height and effect range as its own, and it reports sticky mode as
 * disabled.
 */
package club.zenvotor.yiguan.ui.index

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.ui.widgets.stickypage.StickyTopLayout

class IndexFlashChatTopLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : StickyTopLayout(context, attrs, defStyleAttr) {

	init {
		LayoutInflater.from(context).inflate(R.layout.layout_index_flash_chat_top, this)
	}

	private var collapsingListener: ((Float) -> Unit)? = null

	fun setCollapsingListener(listener: ((Float) -> Unit)?) {
		collapsingListener = listener
	}

	override fun onCollapsing(offset: Float) {
		translationY = offset
		findViewById<CollapsingTitleView>(R.id.collapsingTopTitle).onCollapsing(offset)
		// Progress is the offset divided by negative effectRange, so an offset of -50 with an
		// effectRange of 100 gives 0.5.
		collapsingListener?.invoke(offset / -findViewById<CollapsingTitleView>(R.id.collapsingTopTitle).effectRange)
	}

	override fun onStickyStart() {}
	override fun onStickyEnd() {}
	override fun isStickyEnabled() = false
	override fun getTitleMinHeight2() = findViewById<CollapsingTitleView>(R.id.collapsingTopTitle).titleMinHeight
	override fun getRealHeight() = findViewById<CollapsingTitleView>(R.id.collapsingTopTitle).titleMaxHeight
	override fun getEffectRange2() = findViewById<CollapsingTitleView>(R.id.collapsingTopTitle).effectRange
}
