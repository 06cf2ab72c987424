/*
 * Shows a round avatar for a user, picking one of four looks in bind: a loaded image, the first
 * character of the name on a gender-colored circle, a gender icon on a gender-colored circle, or a
 * plain themed circle. The child views come from the layout inflated once at construction. Every
 * branch of bind sets the visibility of all three children, so a reused view never keeps the look
 * of an earlier call. The image path resizes the URL, adds a request header and loads through
 * Glide with a circular crop, optionally blurred.
 */
package club.zenvotor.yiguan.ui.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.models.Gender
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.ui.widgets.imageviewer.ImageUrlHelper
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.EmojiParser
import club.zenvotor.yiguan.utils.ImageLoadForbiddenHandler
import club.zenvotor.yiguan.utils.resolveAttributeResourceId
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.item_msg_avatar.view.*

//头像及性别背景框
open class AvatarView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    // Inflates the layout straight into this ConstraintLayout. This provides avatarView, nameView,
    // layGender and genderView, which every bind branch needs.
    init {
        LayoutInflater.from(context).inflate(R.layout.item_msg_avatar, this)
    }

    // Checks its inputs in a fixed priority: a non-empty URL wins, then a non-empty name, then
    // gender 1, then gender 2. Anything else falls through to the default circle.
    @JvmOverloads
    open fun bind(avatarUrl: String?, gender: Int?, name: String? = null, blurRadius: Int? = null) {
        if (!avatarUrl.isNullOrEmpty()) {
            //头像图片可用，直接显示头像
            avatarView.visibility = View.VISIBLE
            nameView.visibility = View.GONE
            layGender.visibility = View.GONE

            // Asks ImageUrlHelper for a URL sized to 80dp in pixels. The same resized URL is later
            // handed to the failure listener.
            val com = ImageUrlHelper.resizeUrl(avatarUrl, DisplayUtils.dp2px(80))

            // The header value comes from the dynamic system config. It becomes an empty string
            // when that config is absent.
            val intercepted = LazyHeaders.Builder()
                    .addHeader("X-Can-Image-Fallback", SystemPlugin.config().dynamic?.imageFallbackAvatar ?: "")
                    .build()

            val glideurl = GlideUrl(com, intercepted)

            // The visibility changes above have already happened. For an Activity that is
            // finishing, only the image load is skipped. A context that is not an Activity is
            // never skipped.
            val activity = context as? Activity
            if (activity?.isFinishing == true) return

            val builder = Glide
                    .with(avatarView)
                    .asBitmap()
                    .load(glideurl)

            // With a blur radius, the image is circle-cropped first and then blurred. Without one,
            // it is only circle-cropped. Both share the same gray oval placeholder.
            val options = blurRadius?.let { _blurRadius ->
                RequestOptions().placeholder(R.drawable.shape_oval_grayf7f7f7).transform(MultiTransformation(CircleCrop(), BlurTransformation(_blurRadius)))
            } ?: RequestOptions().circleCrop().placeholder(R.drawable.shape_oval_grayf7f7f7)

            // ImageLoadForbiddenHandler receives the view, the resized URL, the tag "avatar" and a
            // fallback drawable as the request listener.
            builder.apply(options).listener(ImageLoadForbiddenHandler(avatarView, com, "avatar", R.drawable.ic_canman_is_watching_you_avatar))
                    .into(avatarView)

        } else if (!name.isNullOrEmpty()) {
            //没有头像图片，显示名字的首字
            avatarView.visibility = View.GONE
            layGender.visibility = View.GONE
            nameView.visibility = View.VISIBLE

            // Text size is the exact height in dp divided by 2.4. For example, a height of 96px at
            // density 2.0 is 48dp, giving a 20sp letter.
            if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                //layout_height是具体数值，用layout_height的px除以density计算出dp，再计算字体大小
                val size = layoutParams.height.toFloat() / (resources.displayMetrics.density * 2.4).toFloat()
                nameView.textSize = size
            } else {
                //layout_height是wrap_content或match_parent，使用默认字体大小
                Log.e("AvatarView", "please set layout_height EXACTLY in xml")
                nameView.textSize = 14f
            }
            // The name is upper-cased before formatName, so "alice" shows "A".
            nameView.text = formatName(name.toUpperCase())

            // Only a gender equal to Gender.MALE.value gets the male background. Null and every
            // other value get the female one.
            nameView.setBackgroundResource(if (gender == Gender.MALE.value) R.drawable.shape_oval_avatar_male_bg else R.drawable.shape_oval_avatar_female_bg)
        } else if (gender == 1) {
            //头像图片不可用，显示男性背景框
            avatarView.visibility = View.GONE
            layGender.visibility = View.VISIBLE
            nameView.visibility = View.GONE

            layGender.setBackgroundResource(R.drawable.shape_oval_avatar_male_bg)
            genderView.setImageResource(R.drawable.icon_16px_me_male)
        } else if (gender == 2) {
            //头像图片不可用，显示女性背景框
            avatarView.visibility = View.GONE
            layGender.visibility = View.VISIBLE
            nameView.visibility = View.GONE

            layGender.setBackgroundResource(R.drawable.shape_oval_avatar_female_bg)
            genderView.setImageResource(R.drawable.icon_16px_me_female)
        } else {
            //没有头像、名字和性别，显示默认背景
            avatarView.visibility = View.VISIBLE
            layGender.visibility = View.GONE
            nameView.visibility = View.GONE

            // The background is resolved from the theme attribute. The transparent image keeps it
            // visible instead of a stale avatar.
            avatarView.setBackgroundResource(avatarView.context.resolveAttributeResourceId(R.attr.globalGreenCircleBackground))
            avatarView.setImageResource(R.color.transparent)
        }
    }

    // Returns the leading emoji when EmojiParser reports a match starting at index 0. Otherwise it
    // returns the first character. It needs a non-empty string, since first() throws on an empty
    // one, and bind only calls it with a non-empty name.
    protected fun formatName(name: String?): CharSequence? {
        if (name == null) return null
        val matchEmoji = EmojiParser
                .match(name.toCharArray(), 0)
        return if (matchEmoji != null && matchEmoji.startIndex == 0) {
            matchEmoji.getEmoji().toText()
        } else {
            val temp = name.first().toString()
            temp
        }
    }
}
