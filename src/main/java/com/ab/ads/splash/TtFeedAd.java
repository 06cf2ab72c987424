/*
 * Adapts one SDK TTFeedAd to the app's NativeAd interface. Getters copy the title, description,
 * icon and images out of the SDK object, and getCreativeType maps the SDK image mode to
 * AdCreativeType. bindClickViews registers the app's views with the SDK so that clicks and the
 * first exposure reach the AdClickExtra listener and are reported. Reports go through
 * TtSdkManager's ad manager and an AdRequestFacade whose replies return to onSuccess and onError
 * here. reportData is built once and reused, with its priority changed before each report.
 */
package com.ab.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.StringCipherTt;
import com.ab.ads.AdRequestFacade;
import com.adbright.commonlib.utils.glide.ImageLoader;
import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.abadinterface.callback.AdClickExtra;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.enums.AdCreativeType;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.enums.ClickType;
import com.ab.ads.abnativead.ABAdNativeContainer;
import com.ab.ads.adapter.AdIdStore;
import com.ab.ads.adapter.BaseAd;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.types.AdSlotType;
import com.ab.ads.entity.ABAdReportType;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdUnitInfo;
import com.ab.ads.net.callback.ResponseCallback;
import com.ab.ads.tt.TtSdkManager;
import com.adbright.commonlib.utils.LogUtil;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TtFeedAd extends BaseAd implements NativeAd, ResponseCallback {
    private TTFeedAd feedAd;
    private String appId;
    private String unionAppId;
    private String unionPlaceId;
    /**
     * Final reference with mutable contents: the click and exposure handlers overwrite its
     * priority.
     */
    private final AdUnitInfo reportData;
    private AdExtra adSession;
    private ABAdNativeVideoPolicy videoPolicy;

    /**
     * Guards onAdShow so that one instance reports exposure once.
     */
    private boolean exposed = false;
    private boolean clicked = false;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private String adId = AdIdStore.generateId();
    private AdRequestFacade reporter;

    public TtFeedAd(TTFeedAd feedAd, String appId, String unionAppId, String unionPlaceId, AdRequestInfo adConfig, AdExtra adExtra) {
        this.feedAd = feedAd;
        this.appId = appId;
        this.unionAppId = unionAppId;
        this.unionPlaceId = unionPlaceId;
        this.adSession = adExtra;

        reportData = new AdUnitInfo();
        reportData.setAdSlotId(adConfig.getUniqueId());
        reportData.setAdSourceName(appId);
        reportData.setUnion_app_id(unionAppId);
        reportData.setUnion_place_id(unionPlaceId);
        reportData.setExtraData(""+ AdPlatformType.TT.getPlatformType());

        reporter = new AdRequestFacade(this);
    }

    public TTFeedAd getFeedAd() {
        return feedAd;
    }

    @Override
    public String getTitle() {
        return feedAd.getTitle();
    }

    @Override
    public String getIconUrl() {
        return feedAd.getIcon().getImageUrl();
    }

    @Override
    public String getDesc() {
        return feedAd.getDescription();
    }

    @Override
    public List<Image> getImageList() {
        List<Image> list = new ArrayList<>();
        for (TTImage ttImage : feedAd.getImageList()) {
            Image image = new Image();
            image.setWidth(ttImage.getWidth());
            image.setHeight(ttImage.getHeight());
            image.setUrl(ttImage.getImageUrl());
            list.add(image);
        }
        return list;
    }

    @Override
    public AdCreativeType getCreativeType() {
        // Modes 2, 3 and 16 give kSingleImage, 4 gives kMultiImage and 5 gives kVideo. Any other
        // mode also falls back to kSingleImage; for example, mode 7 gives kSingleImage.
        int mode = feedAd.getImageMode();
        if (mode == 2
                || mode == 3) {
            return AdCreativeType.kSingleImage;
        } else if (mode == 4){
            return AdCreativeType.kMultiImage;
        } else if (mode == 5) {
            return AdCreativeType.kVideo;
        } else if (mode == 16) {
            return AdCreativeType.kSingleImage;
        }
        return AdCreativeType.kSingleImage;
    }

    @Override
    public View createVideoView(Activity activity, ABAdNativeVideoPolicy policy) {
        videoPolicy = policy;
        return feedAd.getAdView();
    }

    @Override
    public void resume() {

    }

    @Override
    public void bindClickViews(ViewGroup containerView, Map<ClickType, View> clickableView, AdClickExtra clickListener, ViewGroup otherInfo) {
        List<View> clickViews = new ArrayList<>();
        // A null map gives an empty click list; the ClickType keys are dropped and only the views
        // are passed on.
        if (clickableView != null) {
            for (Map.Entry<ClickType, View> entry : clickableView.entrySet()) {
                if (entry == null) {
                    continue;
                }
                clickViews.add(entry.getValue());
            }
        }

        if (containerView instanceof ABAdNativeContainer) {
            feedAd.registerViewForInteraction(containerView, clickViews, null, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    if (clickListener != null) clickListener.onClick(view, TtFeedAd.this);
                    TtSdkManager.getInstance().getAdManager().reportClick(appId, unionAppId, unionPlaceId, AdPlatformType.TT.getPlatformType(), AdSlotType.NATIVE_AD.getAdType(), adSession);

                    reportData.setPriority(ABAdReportType.CLICK.getReportType());
                    TtSdkManager.getInstance().getAdManager().report(reportData, adSession);
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    TtSdkManager.getInstance().getAdManager().reportClick(appId, unionAppId, unionPlaceId, AdPlatformType.TT.getPlatformType(), AdSlotType.NATIVE_AD.getAdType(), adSession);

                    reportData.setPriority(ABAdReportType.CLICK.getReportType());
                    TtSdkManager.getInstance().getAdManager().report(reportData, adSession);
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    if (exposed) return;

                    if (clickListener != null) clickListener.onExposure(TtFeedAd.this);

                    reportData.setPriority(ABAdReportType.EXPOSURE.getReportType());
                    // The exposure record is stored in adSession before the reporter sends it.
                    adSession.setAdUnitInfo(reportData);
                    reporter.reportErrorAsync(appId, unionAppId, unionPlaceId, AdPlatformType.TT.getPlatformType(), AdSlotType.NATIVE_AD.getAdType(), adSession);
                    exposed = true;
                }
            });
        } else {
            LogUtil.warn(StringCipherTt.decrypt(new byte[]{}, ""),  StringCipherTt.decrypt(new byte[]{}, ""), false);
        }

        // Runs on every bind, including when registration was skipped above, so repeated binds
        // send repeated show reports.
        reportAdShow(TtSdkManager.getInstance().getAdManager(), adSession.getLinkData().copyBaseData(), AdPlatformType.TT.getPlatformType(), getSlotId(), unionAppId);
    }



    @Override
    public void recordExposure() {
        return;
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.kTTPlatform;
    }

    @Override
    public String getSlotId() {
        return unionPlaceId;
    }

    @Override
    public String getCreativeUid() {
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result, String msg, Object extra) {
        // A reply with request code 109 and an AdExtra extra sends reportData again; other replies
        // are ignored.
        if (requestCode == 109) {
            if (extra instanceof AdExtra) {
                TtSdkManager.getInstance().getAdManager().report(reportData, adSession);
            }
        }
    }

    @Override
    public void onError(int requestCode, String msg, int errorCode, Object result, Exception e) {
        // Failures are only logged, with their request code and message.
        LogUtil.info(requestCode + StringCipherTt.decrypt(new byte[]{}, "") + msg, true);
    }

}
