/*
 * Turns one loaded ABAdNative into a banner-style image ad that builds its own views. The
 * constructor sizes an ImageView from the slot width and the first image's aspect ratio, and
 * prepares a close-button layer and an ad-mark layer. setCallback then loads the image and
 * registers click and exposure handling with the native ad. refresh adds the three views to the
 * container on the UI thread and reports the show. setCallback must run before the close button is
 * tapped or an exposure arrives, because both use the listener it stores.
 */
package com.ab.ads.nativeimpl;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.StringDecoder2;
import club.zenvotor.yiguan.R;
import com.ab.ads.abadimpl.AdMarkHelper;
import com.ab.ads.abadinterface.AdFlag;
import com.ab.ads.abadinterface.AdLoadCallback;
import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.abadinterface.Refreshable;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.enums.ClickType;
import com.ab.ads.abadinterface.callback.interaction.AdShowCallback;
import com.ab.ads.abadinterface.listener.AdInteractionListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.adapter.AdIdStore;
import com.ab.ads.adapter.BaseAd;
import com.ab.ads.adbright.AdBrightConfig;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.entity.ABAdDataInfo;
import com.ab.ads.entity.ABAdReportType;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdUnitInfo;
import com.adbright.commonlib.utils.glide.ImageLoader;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.ScreenUtil;
import com.adbright.commonlib.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class AdBrightImageAd extends BaseAd implements AdLoadCallback, Refreshable {
    private ABAdNative nativeAd;
    private ABAdDataInfo adData;
    /**
     * Set only by setCallback. The close button and the exposure and click handlers all call it.
     */
    private AdShowCallback closeListener;
    /**
     * Flag owned by the loader, which may be null. The close button sets it enabled again.
     */
    private final AdFlag callback;
    private AdMarkHelper impl;
    /**
     * Becomes true when an exposure arrives while the container is visible.
     */
    private boolean exposed = false;
    private RelativeLayout.LayoutParams markLayoutParams;
    private RelativeLayout markLayout;
    private RelativeLayout.LayoutParams closeLayoutParams;
    private RelativeLayout closeLayout;
    private ImageView imageView;
    private AdExtra requestInfo;
    private Context context;
    /**
     * Report record for this ad. The constructor fills its identifiers, and the interaction
     * handlers set its priority to exposure or click.
     */
    private final AdUnitInfo reportData;
    private ViewGroup container;
    /**
     * Pixel width from the constructor, with a pixel height or WRAP_CONTENT when no image size is
     * known.
     */
    private ViewGroup.LayoutParams imageLayoutParams;

    private AdRequestInfo adSlot;
    private String adMarkUrl;

    public AdBrightImageAd(ABAdNative ad, Activity context, ViewGroup container, AdRequestInfo adSlot, AdFlag callback, AdExtra requestInfo) {
        super();
        nativeAd = ad;
        this.requestInfo = requestInfo;
        this.context = context;
        adData = nativeAd.getAbAdDataInfo();
        this.callback = callback;
        impl = new AdMarkHelper();
        adMarkUrl = AdIdStore.getAdMarkUrl();

        this.container = container;
        this.adSlot = adSlot;

        // Only the first image is used. With no images the size stays 0 x 0, and the height falls
        // back to WRAP_CONTENT below.
        Image image = null;
        if (adData.getImages() != null && adData.getImages().size() > 0) {
            image = adData.getImages().get(0);
        }
        imageView = new ImageView(context);
        int imageWidth = 0;
        int imageHeight = 0;
        if (image != null) {
            imageWidth = image.getWidth();
            imageHeight = image.getHeight();
        }
        LogUtil.info(StringDecoder2.decode(new byte[]{}, "") + imageWidth + StringDecoder2.decode(new byte[]{}, "") + imageHeight, true);
        // Fit the slot width, but never wider than the screen; keep the image's aspect ratio.
        int finalWidth;
        if (ScreenUtil.dip2px(context, this.adSlot.getWidth()) < ScreenUtil.getScreenWidth(context)) {
            finalWidth = ScreenUtil.dip2px(context, this.adSlot.getWidth());
        } else {
            finalWidth = ScreenUtil.getScreenWidth(context);
        }
        // With no image size there is no ratio: the image keeps its own height.
        int finalHeight = imageWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : finalWidth * imageHeight / imageWidth;

        LogUtil.info(StringDecoder2.decode(new byte[]{}, "") + finalWidth + StringDecoder2.decode(new byte[]{}, "") + finalHeight, true);
        imageLayoutParams = new ViewGroup.LayoutParams(finalWidth, finalHeight);
        closeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams llp1;

        ImageView imageClose = new ImageView(context);
        imageClose.setImageResource(R.drawable.img_ad_close);
        imageClose.setPadding(5, 5, 5, 5);
        // The close layer spans the image width with wrap-content height and right gravity. This
        // places the 60 x 60 pixel button, with 10 pixel top and right margins, at the top-right
        // corner.
        closeLayoutParams = new RelativeLayout.LayoutParams(finalWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llp1 = new LinearLayout.LayoutParams(60, 60);
        llp1.setMargins(0, 10, 10, 0);
        closeLayout.addView(imageClose, llp1);
        closeLayout.setGravity(Gravity.RIGHT);
        // Tapping close tells the listener from setCallback, sets the loader's flag enabled again
        // when one was given, and then passes the view to the SensorsData click tracker.
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeListener.onClose();
                if (AdBrightImageAd.this.callback != null) {
                    AdBrightImageAd.this.callback.setEnabled(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The mark layer is the same size as the image and uses bottom-right gravity, so the 80 x
        // 40 pixel mark sits in the image's bottom-right corner.
        markLayoutParams = new RelativeLayout.LayoutParams(finalWidth, finalHeight);
        markLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(80, 40);
        ImageView adMark = new ImageView(context);
        // The mark image loads only when a mark URL is configured and the ad data asks for a mark.
        // Otherwise the empty ImageView is still added to the layer.
        if (!StringUtil.isEmpty(adMarkUrl)) {
            if (adData.isIs_ad_mark()) {
                ImageLoader.getInstance().load(context, adMarkUrl, adMark);
            }
        }
        markLayout.addView(adMark, llp);
        markLayout.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        // A hidden close button is GONE, so it takes no space in the close layer.
        if (this.adSlot.isCloseHidden()) {
            imageClose.setVisibility(View.GONE);
        }

        // The record gets the slot's unique ID, the placement ID as source name, and the creative
        // UID, and is then attached to requestInfo.
        reportData = new AdUnitInfo();
        reportData.setAdSlotId(adSlot.getUniqueId());
        reportData.setAdSourceName(adSlot.getPlacementId());
        reportData.setCreative_uid(adData.getCreative_uid());
        reportData.setExtraData(StringDecoder2.decode(new byte[]{}, ""));
        this.requestInfo.setAdUnitInfo(reportData);
    }

    @Override
    public void refresh() {
        // Views must be added on the main thread. Off it, the same work is posted through the
        // Activity's runOnUiThread.
        if (isOnMainThread()) {
            // If the container is not visible, nothing is added and only a log line is written.
            if (container.getVisibility() == View.VISIBLE) {
                container.addView(imageView, imageLayoutParams);
                container.addView(closeLayout, closeLayoutParams);
                // Because of this order, the close and mark layers are drawn above the image.
                container.addView(markLayout, markLayoutParams);
            } else {
                LogUtil.info(StringDecoder2.decode(new byte[]{}, ""), false);
            }
        } else {
            // Off the main thread, views are added only when context is an Activity.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (container.getVisibility() == View.VISIBLE) {
                            container.addView(imageView, imageLayoutParams);
                            container.addView(closeLayout, closeLayoutParams);
                            container.addView(markLayout, markLayoutParams);
                        } else {
                            LogUtil.info(StringDecoder2.decode(new byte[]{}, ""), false);
                        }
                    }
                });
            }
        }
        // The show is reported as soon as the add has run or been posted. So it is sent whether or
        // not the container was visible, and possibly before a posted add has run.
        reportAdShow(AdBrightConfig.getInstance().getReporter(), requestInfo.getLinkData().copyBaseData(),
                AdPlatformType.ADBRIGHT.getPlatformType(), getSlotId(), adSlot.getPlacementId());
    }

    /**
     * True only when the calling thread's Looper is the main Looper. A thread without a Looper
     * gets null from myLooper, so the result is false.
     */
    public boolean isOnMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Stores the listener, builds the handler that forwards exposure and click, starts loading the
     * first image into imageView, and registers the interaction using the slot's click and shake
     * settings.
     */
    @Override
    public void setCallback(AdShowCallback listener) {
        closeListener = listener;
        AdInteractionListener adClickListener = new AdInteractionListener() {
            @Override
            public void onExposure(NativeAd adSource) {
                // An exposure counts only while the container is visible. Otherwise a
                // RuntimeException is created and caught only to log its stack trace.
                if (container.getVisibility() == View.VISIBLE) {
                    exposed = true;
                    closeListener.onExpose(imageView, AdInteractType.getInstance(adData.getInteract_type()));
                    // An exposure only sets the record's priority. Unlike a click, it sends no
                    // report here.
                    reportData.setPriority(ABAdReportType.EXPOSURE.getReportType());
                } else {
                    try {
                        throw new RuntimeException(StringDecoder2.decode(new byte[]{}, ""));
                    } catch (Exception e) {
                        LogUtil.error(Log.getStackTraceString(e), false);
                    }

                }
            }

            @Override
            public void onClick(View mView, com.ab.ads.abadinterface.entity.AdClickInfo clickInfo) {
                // A click goes to the listener first, and then reportData is reported with the
                // click priority through the platform reporter.
                closeListener.onClick(mView, AdInteractType.getInstance(adData.getInteract_type()), clickInfo);
                reportData.setPriority(ABAdReportType.CLICK.getReportType());
                AdBrightConfig.getInstance().getReporter().report(reportData, requestInfo);
            }
        };
        if (adData != null) {
            if (adData.getImages() != null && adData.getImages().size() > 0) {
                String imgUrl = adData.getImages().get(0).getUrl();
                ImageLoader.getInstance().load(context, imgUrl, imageView);
            }
        }
        Map<ClickType, View> clickableViews = new HashMap<>();
        clickableViews.put(ClickType.ITEM, imageView);
        // The container argument is null here, and clickableViews holds only imageView under
        // ClickType.ITEM.
        nativeAd.registerInteraction(adSlot.isClickable(), adSlot.isShakeable(), null, clickableViews, requestInfo, adClickListener);
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.kABPlatform;
    }

    @Override
    public String getSlotId() {
        return adData.getPlacementId();
    }

    @Override
    public String getCreativeUid() {
        return adData.getCreative_uid();
    }
}
