/*
 * Shows a post's photos either as one large image or as a grid of up to six square tiles, inside a
 * layout inflated from layout_pictures. setPhotos picks which rounded wrappers to show from the
 * photo count and hands each filled slot to bindPhoto. bindPhoto sizes the wrapper, attaches the
 * click callback, sets the long-picture label and starts a load. Each image view is tagged with
 * its photo URL before loading, and ImageLoadListener checks that tag so a result arriving after
 * the view has been rebound is ignored. Views are looked up through findViewCached, which keeps
 * them in viewCache after the first search.
 */
package club.zenvotor.yiguan.ui.widgets

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.utils.BaseTarget
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.load
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.Target

class PicturesLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Height cap in dp for a single photo; bindPhoto turns it into a maximum width-to-height
     * ratio.
     */
    private val maxHeightDp = 158
    /**
     * View tag key under which each image view stores the URL it is currently bound to.
     */
    private val tagId = R.id.layoutTagId
    private val imageSize: Int

    private var photos: List<Photo>? = null

    init {
        // Pixel size passed to load for every photo, taken from the dynamic config when present
        // and 480 otherwise.
        imageSize = SystemPlugin.config().dynamic?.feedImageSize ?: 480
        // Inflates the slot views into this layout itself, and findViewCached searches among them.
        LayoutInflater.from(context).inflate(R.layout.layout_pictures, this)
    }

    /**
     * Receives the tapped image view, the full photo list and the tapped index.
     */
    private var imageClickListener: ((ImageView, List<Photo>, Int) -> Unit)? = null

    fun setOnImageClickListener(listener: ((ImageView, List<Photo>, Int) -> Unit)?) {
        imageClickListener = listener
    }

    private var position = 0

    /**
     * The same view can be rebound many times, so every branch sets the visibility of every
     * wrapper, not just the ones it fills.
     */
    fun setPhotos(photos: List<Photo>?, position : Int) {
        this.position = position
        this.photos = photos
        // Null or empty hides the whole layout, and no slot is touched.
        if (photos.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        when (photos.size) {
            // One photo goes to the separate single slot, which keeps the photo's own shape.
            1 -> {
                findViewCached<RoundedLayout>(R.id.picSingleRoundedWrapper).isVisible = true
                val picSingle = findViewCached<ImageView>(R.id.picSingle)
                val picTypeSingle = findViewCached<TextView>(R.id.picTypeSingle)
                bindPhoto(picSingle, picTypeSingle, photos[0], 0, findViewCached<RoundedLayout>(R.id.picSingleRoundedWrapper), true)
                findViewCached<RoundedLayout>(R.id.pic1RoundedWrapper).isVisible = false
                findViewCached<RoundedLayout>(R.id.pic2RoundedWrapper).isVisible = false
                findViewCached<RoundedLayout>(R.id.pic3RoundedWrapper).isVisible = false
                findViewCached<RoundedLayout>(R.id.pic4RoundedWrapper).isVisible = false
                findViewCached<RoundedLayout>(R.id.pic5RoundedWrapper).isVisible = false
                findViewCached<RoundedLayout>(R.id.pic6RoundedWrapper).isVisible = false
            }
            // Two and three photos fill the slots from pic1 onward in order and hide the rest.
            2 -> {
                findViewCached<RoundedLayout>(R.id.picSingleRoundedWrapper).isVisible = false
                bindPhoto(findViewCached(R.id.pic1), findViewCached(R.id.picType1), photos[0], 0, findViewCached<RoundedLayout>(R.id.pic1RoundedWrapper))
                bindPhoto(findViewCached(R.id.pic2), findViewCached(R.id.picType2), photos[1], 1, findViewCached<RoundedLayout>(R.id.pic2RoundedWrapper))
                findViewCached<RoundedLayout>(R.id.pic3RoundedWrapper).isVisible = false
                findViewCached<RoundedLayout>(R.id.pic4RoundedWrapper).isVisible = false
                findViewCached<RoundedLayout>(R.id.pic5RoundedWrapper).isVisible = false
                findViewCached<RoundedLayout>(R.id.pic6RoundedWrapper).isVisible = false
            }
            3 -> {
                findViewCached<RoundedLayout>(R.id.picSingleRoundedWrapper).isVisible = false
                bindPhoto(findViewCached(R.id.pic1), findViewCached(R.id.picType1), photos[0], 0, findViewCached<RoundedLayout>(R.id.pic1RoundedWrapper))
                bindPhoto(findViewCached(R.id.pic2), findViewCached(R.id.picType2), photos[1], 1, findViewCached<RoundedLayout>(R.id.pic2RoundedWrapper))
                bindPhoto(findViewCached(R.id.pic3), findViewCached(R.id.picType3), photos[2], 2, findViewCached<RoundedLayout>(R.id.pic3RoundedWrapper))
                findViewCached<RoundedLayout>(R.id.pic4RoundedWrapper).isVisible = false
                findViewCached<RoundedLayout>(R.id.pic5RoundedWrapper).isVisible = false
                findViewCached<RoundedLayout>(R.id.pic6RoundedWrapper).isVisible = false
            }
            // Four photos skip slot pic3, so the third and fourth photos go to pic4 and pic5.
            4 -> {
                findViewCached<RoundedLayout>(R.id.picSingleRoundedWrapper).isVisible = false
                bindPhoto(findViewCached(R.id.pic1), findViewCached(R.id.picType1), photos[0], 0, findViewCached<RoundedLayout>(R.id.pic1RoundedWrapper))
                bindPhoto(findViewCached(R.id.pic2), findViewCached(R.id.picType2), photos[1], 1, findViewCached<RoundedLayout>(R.id.pic2RoundedWrapper))
                // Invisible rather than gone, so the empty slot still takes up its place and the
                // slots placed against it keep their positions.
                findViewCached<RoundedLayout>(R.id.pic3RoundedWrapper).isInvisible = true
                bindPhoto(findViewCached(R.id.pic4), findViewCached(R.id.picType4), photos[2], 2, findViewCached<RoundedLayout>(R.id.pic4RoundedWrapper))
                bindPhoto(findViewCached(R.id.pic5), findViewCached(R.id.picType5), photos[3], 3, findViewCached<RoundedLayout>(R.id.pic5RoundedWrapper))
                findViewCached<RoundedLayout>(R.id.pic6RoundedWrapper).isVisible = false
            }
            5 -> {
                findViewCached<RoundedLayout>(R.id.picSingleRoundedWrapper).isVisible = false
                bindPhoto(findViewCached(R.id.pic1), findViewCached(R.id.picType1), photos[0], 0, findViewCached<RoundedLayout>(R.id.pic1RoundedWrapper))
                bindPhoto(findViewCached(R.id.pic2), findViewCached(R.id.picType2), photos[1], 1, findViewCached<RoundedLayout>(R.id.pic2RoundedWrapper))
                bindPhoto(findViewCached(R.id.pic3), findViewCached(R.id.picType3), photos[2], 2, findViewCached<RoundedLayout>(R.id.pic3RoundedWrapper))
                bindPhoto(findViewCached(R.id.pic4), findViewCached(R.id.picType4), photos[3], 3, findViewCached<RoundedLayout>(R.id.pic4RoundedWrapper))
                bindPhoto(findViewCached(R.id.pic5), findViewCached(R.id.picType5), photos[4], 4, findViewCached<RoundedLayout>(R.id.pic5RoundedWrapper))
                findViewCached<RoundedLayout>(R.id.pic6RoundedWrapper).isVisible = false
            }
            else -> {
                // Six or more photos fill all six slots. Photos past the sixth are not shown,
                // though the click callback still receives the whole list.
                findViewCached<RoundedLayout>(R.id.picSingleRoundedWrapper).isVisible = false
                bindPhoto(findViewCached(R.id.pic1), findViewCached(R.id.picType1), photos[0], 0, findViewCached<RoundedLayout>(R.id.pic1RoundedWrapper))
                bindPhoto(findViewCached(R.id.pic2), findViewCached(R.id.picType2), photos[1], 1, findViewCached<RoundedLayout>(R.id.pic2RoundedWrapper))
                bindPhoto(findViewCached(R.id.pic3), findViewCached(R.id.picType3), photos[2], 2, findViewCached<RoundedLayout>(R.id.pic3RoundedWrapper))
                bindPhoto(findViewCached(R.id.pic4), findViewCached(R.id.picType4), photos[3], 3, findViewCached<RoundedLayout>(R.id.pic4RoundedWrapper))
                bindPhoto(findViewCached(R.id.pic5), findViewCached(R.id.picType5), photos[4], 4, findViewCached<RoundedLayout>(R.id.pic5RoundedWrapper))
                bindPhoto(findViewCached(R.id.pic6), findViewCached(R.id.picType6), photos[5], 5, findViewCached<RoundedLayout>(R.id.pic6RoundedWrapper))
            }
        }
    }

    /**
     * Widest a single photo may be: the screen width less 40dp. For example, 1080 px minus 120 px
     * at density 3 gives 960 px.
     */
    private fun getMaxImageWidth(): Int {
        return DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(40)
    }

    /**
     * Shows the wrapper, then sets click handling, size ratio, label and image load for one slot;
     * isSingle is true only for the single-photo slot.
     */
    private fun bindPhoto(imageView: ImageView, typeView: TextView, photo: Photo, index: Int, wrapper: View,isSingle : Boolean = false) {
        wrapper.isVisible = true

        // The callback reads the photos field at click time, so it gets whatever list was bound
        // last, together with this slot's index.
        imageView.setOnClickListener {
            imageClickListener?.let {listener->
                photos?.let {
                    listener(imageView, it, index)
                }
            }
        }
        val listener = ImageLoadListener(imageView, this, photo, typeView)
        // The tag is set before the load starts so ImageLoadListener can tell whether this view
        // still shows the same photo when the result arrives.
        imageView.setTag(tagId, photo.url)

        // 单图按宽高比（受最大高度限制）显示，其余按 1:1 显示
        val wrapperLayoutParam = wrapper.layoutParams
        // The W prefix has ConstraintLayout derive the width from the height. With maxRatio about
        // 2.03 (960 px over 474 px), a 3000x1000 photo has ratio 3, so it is capped to about
        // 2025:1000, while an 800x600 photo keeps 800:600. Long vertical pictures and all grid
        // slots get 1:1.
        if( wrapperLayoutParam is ConstraintLayout.LayoutParams){
            wrapperLayoutParam.dimensionRatio =
                if(isSingle && !photo.isLongVerticalPicture()) {
                    val maxRatio = getMaxImageWidth()*1.0f/DisplayUtils.dp2px(maxHeightDp)//根据最大高度计算得到最大宽高比例
                    val picRatio = photo.width*1.0f/photo.height//图片宽高比
                    if(picRatio > maxRatio) "W,${maxRatio*photo.height}:${photo.height}"
                    else "W,${photo.width}:${photo.height}"
                }
                else "W,1:1"
        }

        // Labels long vertical pictures; ImageLoadListener may later overwrite the label text for
        // animated images.
        if (photo.isLongVerticalPicture()) {
            typeView.text = "长图"
            typeView.isVisible = true
        } else {
            typeView.isVisible = false
        }
        // The load runs last, after the tag and listener are in place.
        imageView.load(photo, size = imageSize, listener = listener)
    }

    /**
     * Returns the view for id from viewCache, searching the hierarchy only on a miss. The cast is
     * unchecked, so the caller's type must match the view. An id that is not found is not cached
     * and is searched again on each call.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int) : T {
        var view : View? = viewCache.get(id)
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view!!
            }
        }
        return view as T
    }

    /**
     * Load listener bound to one photo and one slot; it keeps a reference to the layout only to
     * read tagId.
     */
    class ImageLoadListener(private val imageView: ImageView, private val layout: PicturesLayout, private val photo: Photo, private val typeView: TextView) : BaseTarget<Drawable>() {

        override fun onResourceReady(drawable: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // A mismatch means the view has since been bound to another photo, so the result is
            // left alone and false is returned.
            if (imageView.getTag(layout.tagId) == photo.url) {
                // Animated WebP or GIF results are labelled and shown as a still first frame,
                // returning true; other animatable drawables are labelled but return false.
                if (drawable is Animatable) {
                    typeView.text = "动图"
                    typeView.isVisible = true
                    val animatable = drawable as Animatable
                    if (animatable is WebpDrawable) {
                        val drawable1 = (drawable as WebpDrawable).firstFrame
                        imageView.setImageBitmap(drawable1)
                        return true
                    }
                    if (animatable is GifDrawable) {
                        val drawable1 = (drawable as GifDrawable).firstFrame
                        imageView.setImageBitmap(drawable1)
                        return true
                    }
                }
            }
            return false
        }
    }

    companion object

    /**
     * Per-instance cache keyed by view id. Kotlin initialises it after the init block, in
     * declaration order, so findViewCached must not be called during construction.
     */
    val viewCache : MutableMap<Int, View> = mutableMapOf()
}
