// Stand-in for the image viewer library (not served): a full-screen pager of the images, loaded by the given loader.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.a.d
import com.stfalcon.imageviewer.a.e
import com.stfalcon.imageviewer.b.a_2

class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    private val images = builder.images
    private val replaced = HashMap<Int, String>()
    private val pager = ViewPager(builder.context)
    private val dialog = Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    private val adapter = object : PagerAdapter() {
        override fun getCount() = images.size
        override fun isViewFromObject(view: View, item: Any) = view === item
        override fun getItemPosition(item: Any) = POSITION_NONE
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Pages are plain ImageViews, so the real viewer's pinch zoom and swipe-to-dismiss are
            // absent here.
            val view = ImageView(container.context)
            view.setBackgroundColor(Color.BLACK)
            val url = replaced[position]
            if (url != null) Glide.with(view).load(url).into(view) else load(view, images[position] as Any)
            container.addView(view)
            return view
        }
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    private fun load(view: ImageView, image: Any) {
        val loader = builder.loader
        if (loader.U(image)) {
            loader.a(view, image, object : e {
                override fun aIs() {}
                override fun aIu() {}
                override fun x(uri: Uri) = view.setImageURI(uri)
            })
        } else {
            loader.a(view, image, object : d {
                override fun aIs() {}
                override fun aIt() {}
                override fun aIu() {}
            })
        }
    }

    private fun show(): StfalconImageViewer<T> {
        val root = FrameLayout(builder.context)
        root.addView(pager)
        builder.overlay?.let { root.addView(it) }
        pager.adapter = adapter
        pager.currentItem = builder.start
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                builder.onScroll?.invoke(position, offset, offsetPixels)
            }
            override fun onPageSelected(position: Int) {
                builder.onChange?.invoke(position)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The library animates the opening from this view, but nothing animates here: the loader
        // just loads the start image into it.
        builder.transitionView?.let { from -> images.getOrNull(builder.start)?.let { builder.loader.a(from, it) } }
        dialog.setContentView(root)
        dialog.show()
        return this
    }

    /** Shows [url] in place of the image at [position]. */
    fun m(url: String, position: Int) {
        if (position !in images.indices) return
        replaced[position] = url
        adapter.notifyDataSetChanged()
    }

    class Builder<T>(internal val context: Context, internal val images: List<T>, internal val loader: a_2) {
        internal var start = 0
        internal var transitionView: ImageView? = null
        internal var overlay: View? = null
        internal var onChange: ((Int) -> Unit)? = null
        internal var onScroll: ((Int, Float, Int) -> Unit)? = null

        /** start position */
        fun nR(position: Int) = apply { start = position }
        /** whether the status bar is hidden: this stand-in always shows full screen */
        fun el(hidden: Boolean) = this
        /** the view the viewer opens from */
        fun p(view: ImageView) = apply { transitionView = view }
        /** a view laid over the pages */
        fun di(view: View) = apply { overlay = view }
        /** page change */
        fun a(listener: (Int) -> Unit) = apply { onChange = listener }
        /** page scroll */
        fun a(listener: (Int, Float, Int) -> Unit) = apply { onScroll = listener }
        /** shows the viewer */
        fun aIi(): StfalconImageViewer<T> = StfalconImageViewer(this).show()
    }
}
