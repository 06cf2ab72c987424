/*
 * Shows one native ad from the AdBright SDK as a feed row and reports its views, clicks and close
 * reasons to Tracker. bind stores the ad, resets the layouts, fills the single-image, multi-image
 * or video views and registers the click targets with the SDK. It also wires the close overlay.
 * resetAdLayouts reads the stored adBrightData, so it must run after bind assigns that field.
 * Picking a close reason tracks it, calls recordExposure and dispatches IndexAdBrightResultAction
 * to IndexStore. A row whose creative type is none of the three is hidden.
 */
package club.zenvotor.yiguan.plugin.index.ui.viewholders

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import club.zenvotor.yiguan.library.ad.adbright.AdBrightIdMapper
import club.zenvotor.yiguan.library.ad.adbright.entity.AdBrightData
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.redux.IndexAdBrightResultAction
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder
import club.zenvotor.yiguan.utils.DebugSettings
import club.zenvotor.yiguan.utils.DisplayUtils

import com.ab.ads.abadinterface.NativeAd
import com.ab.ads.abadinterface.callback.AdClickExtra
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy
import com.ab.ads.abadinterface.enums.AdCreativeType
import com.ab.ads.enums.ClickType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_adbright_native_ad.*

class AdBrightViewHolder(
    override val containerView: View
) : BaseViewHolder(containerView), LayoutContainer {

    // Null until bind runs. Before then, the tracking calls send empty title and content, and the
    // SDK calls are skipped.
    private var adBrightData: AdBrightData? = null

    // Created once per holder and handed to bindClickViews on every bind. onClick reads
    // adBrightData when the click happens, so it reports the ad bound at that moment. onExposure
    // does nothing.
    private var adListener = object : AdClickExtra {
        override fun onExposure(abAdData: NativeAd?) {

        }

        override fun onClick(v: View?, abNative: NativeAd?) {
            // Missing title or desc is tracked as an empty string. The position comes from
            // AdBrightIdMapper.toId of the stored data.
            Tracker.from(itemView.context)
                .clickEvent("feed_ad_click")
                .applyContent {
                    setContentText(adBrightData?.abNative?.desc ?: "")
                    setTitle(adBrightData?.abNative?.title ?: "")
                }
                .applyContentAddInfo {
                    setChannel("AdBright")
                    setPosition("${AdBrightIdMapper.toId(adBrightData)}")
                }
                .track()
        }
    }

    override fun onResume() {
        super.onResume()
        // Does nothing when no ad is bound or the ad has no abNative.
        adBrightData?.abNative?.resume()
    }

    override fun onRecycle() {
        super.onRecycle()
        // Hides the close overlay and shows the layout for the current creative type again, so a
        // reused row does not keep a closed state.
        resetAdLayouts()
    }

    fun bind(adBrightData: AdBrightData) {
        this.adBrightData = adBrightData

        // The label shows the adapter position and creative uid only when debug settings are on;
        // otherwise it is GONE.
        debugPosition.run {
            visibility = if (DebugSettings.instance.isDebugEnabled()) View.VISIBLE else View.GONE
            text = "位置：$layoutPosition  ID:${adBrightData.abNative?.creativeUid}"
        }

        // Must come after the field assignment above, because resetAdLayouts reads
        // this.adBrightData and not the parameter.
        resetAdLayouts()

        // Returns null for an unknown type, and for video when there is no Activity or no video
        // view was created. Only the ITEM target is registered then.
        val clickViews = resolveClickViews(adBrightData)

        // The whole row is always the ITEM target. For a single-image ad putAll adds TITLE,
        // DESCRIPTION and IMAGE, giving four entries.
        val clickViewMap = mutableMapOf<ClickType, View>(ClickType.ITEM to itemView)

        if (clickViews != null) {
            clickViewMap.putAll(clickViews)
        }

        // itemView is cast to ViewGroup here, so the row's root view must be a ViewGroup.
        adBrightData.abNative?.bindClickViews(
            itemView as ViewGroup,
            clickViewMap,
            adListener,
            adMarkGroup
        )

        // Closes the ad only on screen by showing the overlay and hiding every content layout.
        // Nothing is tracked or dispatched until a reason is picked.
        val adCloseClick = {
            closeAdLayout.visibility = View.VISIBLE
            adMultiplePicView.visibility = View.GONE
            close.visibility = View.GONE
            adSinglePicView.visibility = View.GONE
            videoClose.visibility = View.GONE
            layVideoAd.visibility = View.GONE
        }

        close.setOnClickListener {
            adCloseClick()
        }

        videoClose.setOnClickListener {
            adCloseClick()
        }

        // Undo returns the row to the layout for its creative type.
        tvUndo.setOnClickListener {
            resetAdLayouts()
        }

        // The reason is the text of the tapped button's label. The close is tracked first, then
        // recordExposure is called, then the result action is dispatched.
        val closeAdClick = { reason: String ->
            Tracker.from(itemView.context)
                .clickEvent("feed_ad_close_click")
                .applyContent {
                    adBrightData.abNative?.apply {
                        setContentText(desc ?: "")
                        setTitle(title ?: "")
                    }
                    setSelection(reason)
                }
                .applyContentAddInfo {
                    setChannel("AdBright")
                    setPosition("${AdBrightIdMapper.toId(adBrightData)}")
                }
                .track()

            adBrightData.abNative?.recordExposure()

            IndexStore.instance.dispatch(
                IndexAdBrightResultAction(adBrightData)
            )
        }

        // Each reason button passes its own visible label as the reason.
        tvWatched.setOnClickListener {
            closeAdClick(tvWatched.text.toString())
        }

        tvNoInterested.setOnClickListener {
            closeAdClick(tvNoInterested.text.toString())
        }

        tvVulgar.setOnClickListener {
            closeAdClick(tvVulgar.text.toString())
        }

        tvNaive.setOnClickListener {
            closeAdClick(tvNaive.text.toString())
        }

        // Consumes clicks on the close overlay
        closeAdLayout.setOnClickListener {

        }
    }

    // When abNative is null the creative type is null, so the else branch hides the row.
    private fun resolveClickViews(adBrightData: AdBrightData): Map<ClickType, View>? {
        return when (adBrightData.abNative?.creativeType) {
            AdCreativeType.kSingleImage -> {
                bindSinglePicAd(adBrightData)
            }
            AdCreativeType.kMultiImage -> {
                bindMultiPicAd(adBrightData)
            }
            AdCreativeType.kVideo -> {
                bindVideoAd(adBrightData)
            }
            else -> {
                itemView.visibility = View.GONE
                null
            }
        }
    }

    private fun bindVideoAd(adBrightData: AdBrightData): Map<ClickType, View>? {
        // Title, content and avatar are filled before the Activity check, so they show even when
        // no video view is added.
        videoAvatar.bind(adBrightData.abNative?.iconUrl ?: "", null, null)
        tvVideoAdTitle.text = adBrightData.abNative?.title ?: ""
        tvVideoAdContent.text = adBrightData.abNative?.desc ?: ""

        // createVideoView needs an Activity. A context of any other type returns null, and only
        // ITEM stays clickable.
        val activity = itemView.context as? Activity ?: return null

        val videoPolicy = ABAdNativeVideoPolicy()
        // The video never plays on its own.
        videoPolicy.autoPlayPolicy = ABAdNativeVideoPolicy.AutoPlayPolicy.Never

        // Clears any video view left from an earlier bind of this reused row.
        layPlayer.removeAllViews()

        // Failures while creating the video view are ignored
        runCatching {
            // This return leaves bindVideoAd directly from inside the inline lambda. If
            // createVideoView throws or returns null, control reaches the final return null.
            adBrightData.abNative?.createVideoView(activity, videoPolicy)?.let { videoView ->
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                layPlayer.addView(videoView, layoutParams)
                return mapOf(ClickType.VIDEO to videoView)
            }
        }

        return null
    }

    private fun bindMultiPicAd(adBrightData: AdBrightData): Map<ClickType, View>? {
        tvDescription.text = adBrightData.abNative?.desc ?: ""
        tvTitle.text = adBrightData.abNative?.title ?: ""
        // All three slots are hidden first. Only slots whose image has a url are shown again, so
        // fewer images leave no stale slot. For example, two images show ivAd1 and ivAd2 and keep
        // ivAd3 GONE; images past the third are ignored.
        listOf(ivAd1, ivAd2, ivAd3).forEach { it.visibility = View.GONE }

        adBrightData.abNative?.imageList?.let { imageList ->
            imageList.withIndex().forEach { (index, abImage) ->
                when (index) {
                    0 -> {
                        abImage.url?.let {
                            ivAd1.loadImage(it)
                        }
                    }
                    1 -> {
                        abImage.url?.let {
                            ivAd2.loadImage(it)
                        }
                    }
                    2 -> {
                        abImage.url?.let {
                            ivAd3.loadImage(it)
                        }
                    }
                }
            }
        }

        // Only the title and description are click targets; the images are not registered.
        return mapOf(
            ClickType.TITLE to tvTitle,
            ClickType.DESCRIPTION to tvDescription
        )
    }

    private fun bindSinglePicAd(adBrightData: AdBrightData) : Map<ClickType, View>? {
        tvSingleAdContent.text = adBrightData.abNative?.desc ?: ""
        tvSingleAdTitle.text = adBrightData.abNative?.title ?: ""

        // Only the first image is used. With no image or a null url, ivSingleAd is not loaded.
        adBrightData.abNative?.imageList?.firstOrNull()?.url?.let {
            ivSingleAd.loadImage(it)
        }

        return mapOf(
            ClickType.TITLE to tvSingleAdTitle,
            ClickType.DESCRIPTION to tvSingleAdContent,
            ClickType.IMAGE to ivSingleAd
        )
    }

    private fun ImageView.loadImage(url: String) {
        // Made visible before loading, which is how bindMultiPicAd shows only the slots that have
        // a url.
        visibility = View.VISIBLE

        // Loads the url into this view with corners rounded by 4 dp converted to pixels.
        Glide.with(this)
            .load(url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtils.dp2px(4))))
            .into(this)
    }

    private fun resetAdLayouts() {
        closeAdLayout.visibility = View.GONE
        // Set to VISIBLE first, so a row hidden for an unknown type shows again when a supported
        // ad is bound into it.
        itemView.visibility = View.VISIBLE

        // Each type shows its own content layout and close button: close for the image types,
        // videoClose for video.
        when(adBrightData?.abNative?.creativeType) {
            AdCreativeType.kSingleImage -> {
                adMultiplePicView.visibility = View.GONE
                adSinglePicView.visibility = View.VISIBLE
                close.visibility = View.VISIBLE
                videoClose.visibility = View.GONE
                layVideoAd.visibility = View.GONE
            }
            AdCreativeType.kMultiImage -> {
                adMultiplePicView.visibility = View.VISIBLE
                adSinglePicView.visibility = View.GONE
                close.visibility = View.VISIBLE
                videoClose.visibility = View.GONE
                layVideoAd.visibility = View.GONE
            }
            AdCreativeType.kVideo -> {
                adMultiplePicView.visibility = View.GONE
                adSinglePicView.visibility = View.GONE
                close.visibility = View.GONE
                videoClose.visibility = View.VISIBLE
                layVideoAd.visibility = View.VISIBLE
            }
            else -> {
                itemView.visibility = View.GONE
            }
        }
    }

    override fun trackExposure() {
        // Sends "feed_ad_view" with the same content and position fields that the click events
        // use.
        Tracker.from(itemView.context)
            .viewEvent("feed_ad_view")
            .applyContent {
                adBrightData?.abNative?.apply {
                    setContentText(desc ?: "")
                    setTitle(title ?: "")
                }
            }
            .applyContentAddInfo {
                setChannel("AdBright")
                setPosition("${AdBrightIdMapper.toId(adBrightData)}")
            }
            .track()
    }

    // Always true, so trackExposure is eligible on every bind.
    override fun isTrackable(): Boolean = true
}
