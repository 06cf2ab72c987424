/*
 * Adapts one Baidu NativeResponse to the framework's NativeAd interface. Title, icon, description,
 * images and creative type are read from the response, and video creatives get an XNativeView.
 * BaiduAdProvider fills each instance through setters right after construction, so those must run
 * before any getter or bindClickViews. bindClickViews registers the app's click views with the
 * SDK, forwards SDK click and exposure events to the supplied listener, and reports a show through
 * the Baidu manager's ad handler. As a ResponseCallback it sends a report when a type 109 request
 * succeeds.
 */
package com.ab.ads.baidu;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.enums.AdCreativeType;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.enums.ClickType;
import com.ab.ads.abadinterface.callback.AdClickExtra;
import com.ab.ads.abnativead.ABAdNativeContainer;
import com.ab.ads.baidu2.BaiduAdManager;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdUnitInfo;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.net.callback.ResponseCallback;
import com.ab.ads.adapter.BaseAd;
import com.adbright.commonlib.utils.LogUtil;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BaiduNativeAd extends BaseAd implements NativeAd, ResponseCallback {

    /**
     * Set by the provider; every content getter dereferences it, so it must be set before use.
     */
    private NativeResponse nativeResponse;

    public NativeResponse getNativeResponse() {
        return nativeResponse;
    }

    public void setNativeResponse(NativeResponse nativeResponse) {
        this.nativeResponse = nativeResponse;
    }

    /**
     * Request of this ad; reportEvent reads its unique id and placement id.
     */
    private AdRequestInfo adInfo;
    private AdExtra adEntity;

    private Context context;
    private String appId;
    private String placeId;

    @Override
    public String getTitle() {
        return nativeResponse.getTitle();
    }

    @Override
    public String getIconUrl() {
        return nativeResponse.getIconUrl();
    }

    @Override
    public String getDesc() {
        return nativeResponse.getDesc();
    }

    /**
     * Multi-picture URLs take priority; the single main image is used only when that list is null,
     * and null is returned when both are absent. Every Image gets the main picture's width and
     * height, so two URLs give two entries of identical size, and an empty non-null list gives an
     * empty result.
     */
    @Override
    public List<Image> getImageList() {
        List<Image> al = new ArrayList<>();
        List<String> imgs =  nativeResponse.getMultiPicUrls();
        if(imgs == null){
            String img = nativeResponse.getImageUrl();
            if(img == null){
                return null;
            }else {
                Image image = new Image();
                image.setHeight(nativeResponse.getMainPicHeight());
                image.setWidth(nativeResponse.getMainPicWidth());
                image.setUrl(img);
                al.add(image);
                return al;
            }
        }else {
            for(String img:imgs){
                Image image = new Image();
                image.setHeight(nativeResponse.getMainPicHeight());
                image.setWidth(nativeResponse.getMainPicWidth());
                image.setUrl(img);
                al.add(image);
            }
            return al;
        }
    }

    @Override
    public AdCreativeType getCreativeType() {
        // Video is checked first; after that, only a null multi-picture list means single image,
        // so an empty non-null list counts as multi-image, matching getImageList.
        if("video".equals(nativeResponse.getAdMaterialType())) {
            return AdCreativeType.kVideo;
        }else if(nativeResponse.getMultiPicUrls() == null) {
            return AdCreativeType.kSingleImage;
        }
        return AdCreativeType.kMultiImage;
    }

    @Override
    public View createVideoView(Activity activity, ABAdNativeVideoPolicy abAdVideoPolicy) {
        // Non-video creatives return null, so callers must check before adding a view; the view is
        // built with the provider's context, not the given activity.
        if("video".equals(nativeResponse.getAdMaterialType())) {
            XNativeView nxView = new XNativeView(context);
            nxView.setNativeItem(nativeResponse);
            return nxView;
        }
        return null;
    }

    @Override
    public void bindClickViews(ViewGroup container, Map<ClickType, View> views, AdClickExtra nativeAdListener, ViewGroup enableClickableViews) {
        // Works only when the container is an ABAdNativeContainer; otherwise it just logs a
        // warning and registers nothing.
        if(container instanceof ABAdNativeContainer) {
            final List<View> clickables=new ArrayList<>();
            final ArrayList<View> creativeViewList = new ArrayList<>();
            Collection<View> values = views.values();
            Iterator<View> vi = values.iterator();
            while (vi.hasNext()) {
                View clickedView =vi.next();
                // Null map entries are skipped, so a view type left out of the map is simply not
                // clickable.
                if(clickedView == null)
                    continue;
                clickables.add(clickedView);
                // This listener only passes the click to the analytics auto-track helper; the
                // framework's onClick comes from the SDK's onAdClick below.
                clickedView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
            // Only clickables carries views; the creative-view list is passed empty.
            nativeResponse.registerViewForInteraction(
                    container,
                    clickables,
                    creativeViewList,
                    new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onAdClick() {
                            nativeAdListener.onClick(container, BaiduNativeAd.this);
                        }

                        @Override
                        public void onAdShow() {
                            // Both onAdShow and onADExposed forward an exposure, so one display
                            // can produce two; only onAdShow also calls recordExposure, which is
                            // empty here.
                            nativeAdListener.onExposure(BaiduNativeAd.this);
                            recordExposure();
                        }

                        @Override
                        public void onADExposed() {
                            nativeAdListener.onExposure(BaiduNativeAd.this);
                        }

                        @Override
                        public void onADExposureFailed() {
                            LogUtil.warn("ABSDK", "百青藤显示失败", false);
                        }

                        @Override
                        public void onAdClose() {
                        }
                    });
                    // The show is reported as soon as the views are bound, before the SDK confirms
                    // an exposure; adEntity must have link data.
                    reportAdShow(BaiduAdManager.getInstance().getAdHandler(),
                            adEntity.getLinkData().copyBaseData(),
                            AdPlatformType.BD.getPlatformType(),
                            getSlotId(),
                            appId);

            return ;
        }else {
            LogUtil.warn("ABSDK","view is not in ABAdNativeContainer", false);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.kBDPlatform;
    }

    @Override
    public String getSlotId() {
        return placeId;
    }

    @Override
    public void recordExposure() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
    public void setPlacedId(String placeId) {
        this.placeId = placeId;
    }

    public void setAdInfo(AdRequestInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setAdEntity(AdExtra adEntity) {
        this.adEntity = adEntity;
    }

    /**
     * Fills the unit info from this ad's request, setting the unique id as the slot id and the
     * placement id as the source name, along with the app id and the Baidu placement id. The extra
     * field holds the ordinal of the BD enum constant.
     */
    private void reportEvent(AdUnitInfo adInfo, AdExtra extra) {
        adInfo.setAdSlotId(this.adInfo.getUniqueId());
        adInfo.setUnion_app_id(appId);
        adInfo.setUnion_place_id(placeId);
        adInfo.setExtraData(AdPlatformType.BD.ordinal() + "");
        adInfo.setAdSourceName(this.adInfo.getPlacementId());
        BaiduAdManager.getInstance().getAdHandler().report(adInfo, extra);
    }

    @Override
    public void onSuccess(int requestType, Object responseObject, String requestParam, Object request) {
        // Only request type 109 with an AdExtra payload triggers a report.
        if (requestType == 109) {
            if (request instanceof AdExtra) {
                AdExtra requestInfo = (AdExtra) request;
                reportEvent(requestInfo.getAdUnitInfo(), requestInfo);
            }
        }
    }

    @Override
    public void onError(int tag,String message, int requestType, Object responseObject, Exception exception) {
        LogUtil.info(tag + "：上报百青藤曝光失败，错误信息：" + message,true);
    }

    @Override
    public String getCreativeUid() {
        return null;
    }
}
