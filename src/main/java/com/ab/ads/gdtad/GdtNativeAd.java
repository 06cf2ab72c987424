/*
 * Wraps a GDT unified native ad so it can be served through the common NativeAd interface, with
 * the content getters reading title, icon, description, images and creative type straight from the
 * SDK data object. A caller first calls createVideoView for video creatives, which stores the
 * video policy and builds one MediaView. It then calls bindClickViews, which rehosts the caller's
 * container children inside a GDT container, registers click and exposure listeners, binds video
 * playback and reports the show. Exposure and click events each build a fresh report entry and
 * send it through the request facade or the shared ad handler, and onSuccess with method code 109
 * forwards its AdExtra to the same reporting path.
 */
package com.ab.ads.gdtad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ab.ads.abadimpl.ListenerHolder;
import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.enums.AdCreativeType;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.enums.ClickType;
import com.ab.ads.abadinterface.callback.AdClickExtra;
import com.ab.ads.abnativead.ABAdNativeContainer;
import com.ab.ads.AdRequestFacade;
import com.ab.ads.core.AdHandler;
import com.ab.ads.adapter.AdIdStore;
import com.ab.ads.adapter.BaseAd;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.types.AdSlotType;
import com.ab.ads.entity.ABAdReportType;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdUnitInfo;
import com.ab.ads.gdt.GdtAdManager;
import com.ab.ads.net.callback.ResponseCallback;
import com.adbright.commonlib.utils.DisplayUtil;
import com.adbright.commonlib.utils.LogUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GdtNativeAd extends BaseAd implements NativeAd, ResponseCallback {
    /**
     * SDK ad data behind the content getters and the view binding; only recordExposure and resume
     * check it for null.
     */
    private NativeUnifiedADData nativeAd;
    private String adSlotId, appId;
    private String unionPlaceId;
    /**
     * Shared extra data: an exposure overwrites its AdUnitInfo, and it is passed with each click,
     * exposure and show report.
     */
    private AdExtra adEntity;
    /**
     * Replaced with a new entry on each exposure or click event, so it holds only the latest
     * event's data.
     */
    private AdUnitInfo reportEntity;
    private AdRequestFacade reporter;
    private AdRequestInfo adInfo;

    /**
     * Created once by createVideoView and reused; bindClickViews binds video playback to it.
     */
    private MediaView mediaView;

    private boolean reported = false;
    /**
     * Set by createVideoView and read by bindClickViews when the creative is a video.
     */
    private ABAdNativeVideoPolicy videoPolicy;

    private ListenerHolder listenerHolder = new ListenerHolder();

    /**
     * Generated once per instance when the object is constructed.
     */
    private String requestId = AdIdStore.generateId();

    private final AdHandler adManager;

    public GdtNativeAd(NativeUnifiedADData nativeAd, String adSlotId, String appId, String unionPlaceId,
                       AdRequestInfo adInfo, AdExtra adEntity) {
        this.nativeAd = nativeAd;
        this.adSlotId = adSlotId;
        this.appId = appId;
        this.unionPlaceId = unionPlaceId;
        this.adEntity = adEntity;
        this.adInfo = adInfo;
        // Handler from the GDT manager singleton, used here for click reports.
        this.adManager = GdtAdManager.getInstance().getAdHandler();
        // This instance, which implements ResponseCallback, is handed to the facade; onSuccess and
        // onError below are that interface's methods.
        this.reporter = new AdRequestFacade(this);
    }

    @Override
    public String getCreativeUid() {
        return null;
    }

    public NativeUnifiedADData getNativeAd() {
        return nativeAd;
    }

    @Override
    public String getTitle() {
        return nativeAd.getTitle();
    }

    @Override
    public String getIconUrl() {
        return nativeAd.getIconUrl();
    }

    @Override
    public String getDesc() {
        return nativeAd.getDesc();
    }

    @Override
    public List<Image> getImageList() {
        // Each entry gets the same picture width and height, read from the ad as a whole rather
        // than per image.
        List<Image> images = new ArrayList<>();
        // pattern type 3: several images
        if (nativeAd.getAdPatternType() == 3) {
            List<String> imageList = nativeAd.getImgList();
            for (String imgUrl : imageList) {
                Image image = new Image();
                image.setWidth(nativeAd.getPictureWidth());
                image.setHeight(nativeAd.getPictureHeight());
                image.setUrl(imgUrl);
                images.add(image);
            }
        } else {
            Image image = new Image();
            image.setWidth(nativeAd.getPictureWidth());
            image.setHeight(nativeAd.getPictureHeight());
            image.setUrl(nativeAd.getImgUrl());
            images.add(image);
        }
        return images;
    }

    @Override
    public AdCreativeType getCreativeType() {

        // Pattern codes map as 2 to video, 3 to multi-image, and 1 or 4 to single image; any other
        // code returns null.
        switch (nativeAd.getAdPatternType()) {
            case 2:
                return AdCreativeType.kVideo;
            case 3:
                return AdCreativeType.kMultiImage;
            case 1:
            case 4:
                return AdCreativeType.kSingleImage;
            default:
                return null;

        }
    }

    @Override
    public View createVideoView(Activity activity, ABAdNativeVideoPolicy videoPolicy) {
        // The policy is stored even when the view already exists, so the latest call decides the
        // options that bindClickViews uses.
        this.videoPolicy = videoPolicy;
        if (mediaView == null) {
            mediaView = new MediaView(activity);
            // Size comes from the first image entry, treated as dp; for example, a picture width
            // of 320 is passed to dip2px as 320 dp for this activity.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtil.dip2px(activity,
                    getImageList().get(0).getWidth()), DisplayUtil.dip2px(activity,
                    getImageList().get(0).getHeight()));
            mediaView.setLayoutParams(layoutParams);
        }
        return mediaView;
    }

    @Override
    public void bindClickViews(final ViewGroup clickContainer, Map<ClickType, View> clickViews,
                               final AdClickExtra listener, ViewGroup closeView) {

        // Only the map's values are kept; a null map gives an empty list, and the ClickType keys
        // are not passed to the SDK.
        List<View> clickViewList = new ArrayList<>();
        if (clickViews != null) {
            for (Map.Entry entry : clickViews.entrySet()) {
                if (entry != null) {
                    clickViewList.add((View) entry.getValue());
                }
            }
        }

        // Binding happens only for the library's own container type; any other ViewGroup just gets
        // a log line, and nothing is bound or reported.
        if (clickContainer instanceof ABAdNativeContainer) {
            com.qq.e.ads.nativ.widget.NativeAdContainer nativeAdContainer = new com.qq.e.ads.nativ.widget.NativeAdContainer(clickContainer.getContext());
            // move every child into the GDT container
            while (clickContainer.getChildCount() > 0) {
                View view = clickContainer.getChildAt(0);
                clickContainer.removeView(view);
                nativeAdContainer.addView(view);

            }
            // The caller's container now holds just the GDT container, which wraps its former
            // children.
            clickContainer.addView(nativeAdContainer);

            // Registers the collected views as clickable inside the rehosted container.
            nativeAd.bindAdToView(clickContainer.getContext(), nativeAdContainer, null, clickViewList);
            nativeAd.setNativeAdEventListener(new com.qq.e.ads.nativ.NativeADEventListener() {
                @Override
                public void onADExposed() {
                    if (listener != null) {
                        listener.onExposure(GdtNativeAd.this);
                    }
                    // A new entry tagged as an exposure is attached to adEntity before the async
                    // report, so the report carries it.
                    reportEntity = new AdUnitInfo();
                    reportEntity.setAdSourceName(adInfo.getPlacementId());
                    reportEntity.setAdSlotId(adInfo.getUniqueId());
                    reportEntity.setUnion_place_id(unionPlaceId);
                    reportEntity.setPriority(ABAdReportType.EXPOSURE.getReportType());
                    adEntity.setAdUnitInfo(reportEntity);
                    reporter.reportErrorAsync(adSlotId, appId, unionPlaceId, AdPlatformType.GDT.getPlatformType(),
                            AdSlotType.NATIVE_AD.getAdType(), adEntity);
                }

                @Override
                public void onADClicked() {
                    // The click is reported to the handler before the caller's listener runs and
                    // before the detailed click entry is sent.
                    adManager.reportClick(adSlotId, appId, unionPlaceId,
                            AdPlatformType.GDT.getPlatformType(), AdSlotType.NATIVE_AD.getAdType(), adEntity);
                    if (listener != null) {
                        listener.onClick(clickContainer, GdtNativeAd.this);
                    }
                    // Unlike the exposure entry, this one is not attached to adEntity; it goes out
                    // separately through reportAdEvent.
                    reportEntity = new AdUnitInfo();
                    reportEntity.setAdSourceName(adInfo.getPlacementId());
                    reportEntity.setAdSlotId(adInfo.getUniqueId());
                    reportEntity.setUnion_place_id(unionPlaceId);
                    reportEntity.setPriority(ABAdReportType.CLICK.getReportType());

                    reportAdEvent(reportEntity, adEntity);

                }

                @Override
                public void onADError(AdError adError) {

                }

                @Override
                public void onADStatusChanged() {

                }
            });
            // Video binding reads videoPolicy and mediaView, so createVideoView must have run
            // first for video creatives.
            if (getCreativeType() == AdCreativeType.kVideo) {
                VideoOption.Builder builder = new VideoOption.Builder();
                // The auto-play enum's ordinal is sent as the SDK's integer policy, so reordering
                // that enum's constants changes the policy sent.
                builder.setAutoPlayPolicy(videoPolicy.autoPlayPolicy.ordinal())
                        .setAutoPlayMuted(videoPolicy.videoMuted)
                        .setNeedCoverImage(videoPolicy.coverImageEnable)
                        .setNeedProgressBar(videoPolicy.progressViewEnable)
                        .setEnableUserControl(videoPolicy.userControlEnable);
                VideoOption videoOption = builder.build();
                // The media listener ignores every playback event; only binding the view has an
                // effect here.
                nativeAd.bindMediaView(mediaView,
                        videoOption, new NativeADMediaListener() {
                            @Override
                            public void onVideoInit() {

                            }

                            @Override
                            public void onVideoLoading() {

                            }

                            @Override
                            public void onVideoReady() {
                            }

                            @Override
                            public void onVideoLoaded(int i) {
                            }

                            @Override
                            public void onVideoStart() {
                            }

                            @Override
                            public void onVideoPause() {
                            }

                            @Override
                            public void onVideoResume() {
                            }

                            @Override
                            public void onVideoCompleted() {

                            }

                            @Override
                            public void onVideoError(AdError adError) {

                            }

                            @Override
                            public void onVideoStop() {

                            }

                            @Override
                            public void onVideoClicked() {

                            }
                        });
            }

            //开始汇报
            this.reportAdShow(
                    GdtAdManager.getInstance().getAdHandler(),
                    adEntity.getLinkData().copyBaseData(),
                    AdPlatformType.GDT.getPlatformType(),
                    getSlotId(),
                    appId
            );
        } else {
            // Logs that the container was not the expected type.
            LogUtil.logTagged(com.d.a(new byte[]{}, ""),
                    com.d.a(new byte[]{}, ""), false);
        }
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.kGDTPlatform;
    }

    @Override
    public String getSlotId() {
        // The union place id, not adSlotId, identifies this ad's slot for callers and for show
        // reports.
        return unionPlaceId;
    }

    @Override
    public void recordExposure() {
        // Calls the SDK's destroy on the ad data when it exists.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void resume() {
        // Forwards to the SDK ad's resume when ad data exists.
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    private void reportAdEvent(AdUnitInfo unitInfo, AdExtra adEntity) {
        // Adds the union app id and the GDT platform code as a decimal string before handing the
        // entry to the shared handler.
        unitInfo.setUnion_app_id(appId);
        unitInfo.setExtraData("" + AdPlatformType.GDT.getPlatformType());
        GdtAdManager.getInstance().getAdHandler().report(unitInfo, adEntity);
    }
    //================================================================================
    //  Ad Request Report Information Callback
    //================================================================================
    @Override
    public void onSuccess(int method, Object result, String hash, Object cbData) {

        // Only method code 109 is acted on; other successes are ignored, as is 109 when cbData is
        // not an AdExtra.
        int REQUEST_REPORT_SUC = 109;
        if (method == REQUEST_REPORT_SUC) {
            if (cbData instanceof AdExtra) {
                AdExtra adEntity = (AdExtra) cbData;
                // The entry sent is the one stored in the callback's AdExtra, which need not be
                // this object's adEntity.
                reportAdEvent(adEntity.getAdUnitInfo(), adEntity);
            }
        }
    }

    @Override
    public void onError(int method, String hash, int status, Object result, Exception e) {
        // Failures are only logged with the method code and hash; nothing is retried.
        LogUtil.log(method + com.d.a(new byte[]{}, "") + hash, true);
    }

}
