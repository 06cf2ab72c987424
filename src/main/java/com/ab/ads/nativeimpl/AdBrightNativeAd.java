/*
 * Exposes a loaded ABAdNative as a feed NativeAd. Its getters read title, icon URL, description,
 * images and creative type straight from the ad's data, and video views come from the wrapped ad.
 * The constructor fills a report record with the slot and creative identifiers and attaches it to
 * requestInfo. bindClickViews makes the ad live: on an ABAdNativeContainer it registers
 * interaction, shows the ad mark and reports the show. Later clicks set the record's priority and
 * send it through the reporter.
 */
package com.ab.ads.nativeimpl;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.StringDecoder2;
import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.abadinterface.callback.AdClickExtra;
import com.ab.ads.abadinterface.listener.AdInteractionListener;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.AdClickInfo;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.enums.AdCreativeType;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.enums.ClickType;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.abnativead.ABAdNativeContainer;
import com.ab.ads.abadimpl.AdMarkHelper;
import com.ab.ads.adapter.AdIdStore;
import com.ab.ads.adapter.BaseAd;
import com.ab.ads.adbright.AdBrightConfig;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.entity.ABAdDataInfo;
import com.ab.ads.entity.ABAdReportType;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdUnitInfo;
import com.adbright.commonlib.utils.LogUtil;

import java.util.List;
import java.util.Map;

public class AdBrightNativeAd extends BaseAd implements NativeAd {
    /**
     * Report record whose priority is set by the exposure and click handlers.
     */
    private AdUnitInfo reportData;
    private ABAdNative nativeAd;
    private ABAdDataInfo adData;
    private AdMarkHelper adMarkHelper;
    /**
     * Mark image URL, read once from AdIdStore when the object is built.
     */
    private String adMarkUrl;
    private AdRequestInfo adSlot;
    private AdExtra requestInfo;

    public AdBrightNativeAd(ABAdNative nativeAd, AdRequestInfo adSlot, AdExtra requestInfo) {
        this.nativeAd = nativeAd;
        adData = nativeAd.getAbAdDataInfo();

        adMarkHelper = new AdMarkHelper();
        adMarkUrl = AdIdStore.getAdMarkUrl();
        this.adSlot = adSlot;
        this.requestInfo = requestInfo;

        reportData = new AdUnitInfo();
        reportData.setAdSlotId(adSlot.getUniqueId());
        reportData.setAdSourceName(adSlot.getPlacementId());
        reportData.setCreative_uid(adData.getCreative_uid());
        reportData.setExtraData(StringDecoder2.decode(new byte[]{}, ""));
        this.requestInfo.setAdUnitInfo(reportData);
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getIconUrl() {
        return adData.getIcon_url();
    }

    @Override
    public String getDesc() {
        return adData.getDescription();
    }

    @Override
    public List<Image> getImageList() {
        return adData.getImages();
    }

    @Override
    public AdCreativeType getCreativeType() {
        // Maps the raw creative type in the data through AdCreativeType.getInstance.
        return AdCreativeType.getInstance(adData.getCreative_type());
    }

    /**
     * Does nothing here. Exposure arrives through the listener registered in bindClickViews.
     */
    @Override
    public void recordExposure() {
    }

    @Override
    public View createVideoView(final Activity activity, ABAdNativeVideoPolicy videoPolicy) {
        // Delegates to the wrapped ad with the caller's Activity and video policy.
        return nativeAd.createVideoView(activity, videoPolicy);

    }

    @Override
    public void resume() {

    }

    @Override
    public void bindClickViews(final ViewGroup container, final Map<ClickType, View> clickableViews, final AdClickExtra adBinder, ViewGroup adContainer) {
        AdInteractionListener nativeClickListener = new AdInteractionListener() {
            @Override
            public void onExposure(NativeAd adSource) {
                // Exposure is passed to adBinder with this ad only for an ABAdNativeContainer. Any
                // other container gets a logged stack trace instead.
                if(container instanceof ABAdNativeContainer){
                    adBinder.onExposure(AdBrightNativeAd.this);
                    reportData.setPriority(ABAdReportType.EXPOSURE.getReportType());
                }else{
                    try {
                        throw new RuntimeException(StringDecoder2.decode(new byte[]{}, ""));
                    } catch (Exception e) {
                        LogUtil.error(Log.getStackTraceString(e), false);
                    }

                }

            }

            @Override
            public void onClick(View mView, AdClickInfo clickInfo) {
                // adBinder is told about the click first, and then the record is reported with the
                // click priority.
                adBinder.onClick(mView, AdBrightNativeAd.this);
                reportData.setPriority(ABAdReportType.CLICK.getReportType());
                AdBrightConfig.getInstance().getReporter().report(reportData, requestInfo);
            }
        };
        // Interaction is only registered on the SDK's own container view.
        if(container instanceof ABAdNativeContainer){
            // The slot decides whether clicks and shakes count. The container and clickableViews
            // go to the ad together with the listener above.
            nativeAd.registerInteraction(adSlot.isClickable(),adSlot.isShakeable(), container, clickableViews, requestInfo, nativeClickListener);
            // The mark is drawn into adContainer, not container, and only when the ad data asks
            // for one.
            if (adData.isIs_ad_mark()) {
                adMarkHelper.showAdMark(adMarkUrl, adContainer);
            }
            // The show is reported once for each bind that reaches registration.
            reportAdShow(AdBrightConfig.getInstance().getReporter(), requestInfo.getLinkData().copyBaseData(),
                    AdPlatformType.ADBRIGHT.getPlatformType(), getSlotId(), adSlot.getPlacementId());
        }else{
            // A container of any other type is not bound. A RuntimeException is built and caught
            // only so its stack trace can be logged.
            try {
                throw new RuntimeException(StringDecoder2.decode(new byte[]{}, ""));
            } catch (Exception e) {
                LogUtil.error(Log.getStackTraceString(e), false);
            }

        }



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
