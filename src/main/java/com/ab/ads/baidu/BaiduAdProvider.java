/*
 * Adapts the Baidu mobile ads SDK to the framework's request interface for three formats: feed
 * (native), splash and banner. Each public loadAd overload calls a matching load*Ad method. That
 * method reads the Baidu placement id from the request's platform map and starts the SDK request.
 * It then wraps the result in BaiduNativeAd, BaiduSplashAd or BaiduBannerAd and relays SDK
 * listener events through an intermediate listener to the framework callback. The placeId and
 * unitId fields are overwritten by every load, so they reflect the most recent request of any
 * format. As a ResponseCallback it sends a report when a type 109 request succeeds and logs
 * failures.
 */
package com.ab.ads.baidu;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ab.ads.AdRequestFacade;
import com.ab.ads.abadinterface.AdFlag;
import com.ab.ads.abadinterface.AdSdkConfig;
import com.ab.ads.abadinterface.ExtendedAdRequester;
import com.ab.ads.abadinterface.AdLoadCallback;
import com.ab.ads.abadinterface.InterstitialAd;
import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.abadinterface.callback.load.BannerLoadCallback;
import com.ab.ads.abadinterface.callback.load.FeedLoadCallback;
import com.ab.ads.abadinterface.callback.load.SplashLoadCallback;
import com.ab.ads.abadinterface.entity.AdClickInfo;
import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.entity.AdSize;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.load.BannerAdLoadListener;
import com.ab.ads.abadinterface.listener.load.NativeAdLoadListener;
import com.ab.ads.abadinterface.listener.load.SplashAdLoadListener;
import com.ab.ads.baidu2.BaiduAdManager;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdUnitInfo;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.net.callback.ResponseCallback;
import com.adbright.commonlib.utils.Constants;
import com.adbright.commonlib.utils.DensityUtils;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.SpUtils;
import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeErrorCode;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashAdListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaiduAdProvider implements ExtendedAdRequester, AdSdkConfig, ResponseCallback {

    /**
     * Baidu placement id from the kBDPlatform entry of the last request's platform map, written by
     * all three load methods and read later by asynchronous callbacks.
     */
    private String placeId;

    private String appId;

    /**
     * Framework placement id of the last request of any format; each load method overwrites it.
     */
    private String unitId;

    /**
     * Read once from shared preferences in the constructor; the load methods declare locals of the
     * same name that shadow it.
     */
    private String appKey;

    /**
     * Context given at construction; native ads and the banner's screen metrics use it, while
     * splash and banner views are built with the request's own context.
     */
    private Context context;
    /**
     * Banner view of the most recent banner load; the next banner load removes and destroys it
     * before creating a new one.
     */
    private AdView adView;
    private BaiduNativeManager nativeManager;

    /**
     * Reset by each banner load so that only the first onAdReady of that view reaches the
     * listener.
     */
    private boolean loaded;
    /**
     * SDK splash of the last splash load; it is also handed to the BaiduSplashAd wrapper.
     */
    private SplashAd splashAd;
    private AdFlag callback;
    private AdRequestFacade adHelper;

    /**
     * Only stores its arguments and reads the app key; no SDK call happens until a load method
     * runs.
     */
    public BaiduAdProvider(Context context, String appId, AdFlag callback) {
        this.context = context;
        this.appId = appId;
        this.callback = callback;
        appKey = SpUtils.getString(Constants.SpKeys.APP_KEY);
        adHelper = new AdRequestFacade(this);
    }



    /**
     * Creates a new BaiduNativeManager on every call, keyed by the Baidu placement id from the
     * request map. An SDK failure and a null or empty result both reach feedAdListener as
     * LOAD_FAILED with an empty list. On success, each NativeResponse is wrapped in its own
     * BaiduNativeAd and the list is reported with code 0.
     */
    public void loadNativeAd(AdRequestInfo requestInfo, AdExtra adEntity, final NativeAdLoadListener feedAdListener) {

        Map<AdPlatform, String> platformAppKeyMap =
                requestInfo.getPlatformPlacementIds();

        // The Baidu entry of the platform map serves both as the SDK id for the manager and as the
        // placeId handed to each wrapped ad.
        String appKey = platformAppKeyMap.get(AdPlatform.kBDPlatform);

        placeId = appKey;
        unitId = requestInfo.getPlacementId();

        nativeManager = new BaiduNativeManager(context, appKey);

        int adCount = requestInfo.getAdCount();

        nativeManager.loadFeedAd(null, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                LogUtil.info("baidu native request fail", false);
                feedAdListener.onAdWarp(com.ab.ads.AdErrorCode.LOAD_FAILED, new ArrayList<NativeAd>(), requestInfo, adEntity);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                // A null or empty result is passed to feedAdListener as an empty list, the same as a
                // failed request.
                if(nativeResponses == null || nativeResponses.size() == 0) {
                    feedAdListener.onAdWarp(com.ab.ads.AdErrorCode.LOAD_FAILED, new ArrayList<NativeAd>(), requestInfo, adEntity);
                    return;
                }
                List<NativeAd> nativeAds = new ArrayList<>();
                LogUtil.info("baidu native request onNativeLoad", false);
                for(NativeResponse nativeResponse: nativeResponses) {
                    BaiduNativeAd nativeAd = new BaiduNativeAd();
                    nativeAd.setContext(context);
                    nativeAd.setAppId(appId);
                    // placeId is read when the answer arrives, not when the request starts, so it
                    // holds whatever the latest load of any format stored.
                    nativeAd.setPlacedId(placeId);
                    nativeAd.setNativeResponse(nativeResponse);
                    nativeAd.setAdInfo(requestInfo);
                    nativeAd.setAdEntity(adEntity);
                    nativeAds.add(nativeAd);
                }
                // Code 0 marks success, though the feed loadAd adapter decides by the list alone.
                feedAdListener.onAdWarp(0, nativeAds, requestInfo, adEntity);
            }
        });

    }

    /**
     * Only an Activity context can show a splash; any other context fails at once with
     * NOT_ACTIVITY_CODE and no SDK call. Otherwise it builds a full-size FrameLayout for the
     * wrapper, creates the SDK SplashAd with the placement id and the request timeout, and starts
     * loading. The wrapper reaches listener only in onAdPresent, immediately followed by onAdShow,
     * so a splash that never presents never produces onAdLoaded.
     */
    public void loadSplashAd(
            AdRequestInfo requestInfo,
            AdExtra extra,
            final SplashAdLoadListener listener) {
        Context context = requestInfo.getContext();

        if (!(context instanceof Activity)) {
            listener.onAdLoadFailed(
                    com.ab.ads.AdErrorCode.NOT_ACTIVITY_CODE,
                    com.ab.ads.AdErrorCode.NOT_ACTIVITY_MSG,
                    extra);
            return;
        }

        Map<AdPlatform, String> platformAppKeyMap =
                requestInfo.getPlatformPlacementIds();
        String uint = requestInfo.getPlacementId();
        ViewGroup container = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(layoutParams);
        String appKey = platformAppKeyMap.get(AdPlatform.kBDPlatform);
        unitId = uint;
        placeId = appKey;
        BaiduSplashAd splashAd = new BaiduSplashAd(requestInfo.getContainer(), appKey, appId, extra);
        // showAd later adds this frame to the caller's container; the request's container was
        // passed to the constructor separately.
        splashAd.setAdContainer(container);


        SplashAdListener spListener = new SplashAdListener() {
            @Override
            public void onAdDismissed() {
                // Dismissal is forwarded as onVideoComplete, which the splash loadAd adapter turns
                // into onAdDismiss.
                listener.onVideoComplete();
            }

            @Override
            public void onAdFailed(String message) {

                listener.onAdLoadFailed(com.ab.ads.AdErrorCode.LOAD_FAILED, com.ab.ads.AdErrorCode.LOAD_FAILED_MSG, extra);
            }

            @Override
            public void onAdPresent() {
                listener.onAdLoaded(splashAd);
                listener.onAdShow();
            }

            @Override
            public void onAdClick() {

                listener.onAdClicked();
            }
        };
        RequestParameters.Builder builder = new RequestParameters.Builder();
        builder.addExtra("use_dialog_frame", "true");
        // The SDK extras are strings, so the timeout is converted by concatenation, e.g. 3000
        // becomes "3000".
        builder.addExtra("timeout",requestInfo.getTimeout()+"");
        this.splashAd = new SplashAd(context, placeId,
                builder.build(),
                spListener);
        // setSplashAd runs only after load has been started; until it runs, the wrapper's
        // showSplash does nothing.
        this.splashAd.load();
        splashAd.setSplashAd(this.splashAd);
    }

    /**
     * Creates a new AdView on each call, replacing the previous one in the request's container,
     * and wires its SDK listener to listener. The view is added at the top of the container, with
     * a size derived from the requested width.
     */
    public void loadBannerAd( AdRequestInfo requestInfo, AdExtra extra, final BannerAdLoadListener listener) {
        Map<AdPlatform, String> platformAppKeyMap =
                requestInfo.getPlatformPlacementIds();
        LogUtil.debug("BD loadBannerAd ====", true);
        String appKey = platformAppKeyMap.get(AdPlatform.kBDPlatform);
        unitId = requestInfo.getPlacementId();
        placeId = appKey;
        ViewGroup container = requestInfo.getContainer();

        // The old view is taken out of this request's container and destroyed before the new one
        // replaces it.
        if (adView != null) {
            container.removeView(adView);
            adView.destroy();
        }
        Context context = requestInfo.getContext();
        adView = new AdView(context,appKey);

        AdSize adSize = new AdSize();
        adSize.setHeight(requestInfo.getHeight());
        adSize.setWidth(requestInfo.getWidth());

        // The wrapper keeps the same AdView and container, so its refresh can make this view
        // visible later.
        BaiduBannerAd bannerAd = new BaiduBannerAd(adView,container, context, adSize, appKey,appId,extra);
        loaded = false;
        adView.setListener(new AdViewListener() {

            @Override
            public void onAdReady(AdView adView) {
                // onAdReady can fire more than once for one view; the flag limits onAdLoaded to
                // one call per load.
                if (!loaded) {
                    listener.onAdLoaded(bannerAd);
                    loaded = true;
                }
            }

            @Override
            public void onAdShow(JSONObject jsonObject) {
                LogUtil.info("onAdShow " + jsonObject, false);
                listener.onAdShow();
            }

            @Override
            public void onAdClick(JSONObject jsonObject) {
                LogUtil.info("onAdClick click:" + jsonObject, false);
                listener.onAdClicked();
            }

            @Override
            public void onAdFailed(String reason) {
                listener.onAdLoadFailed(com.ab.ads.AdErrorCode.LOAD_FAILED, com.ab.ads.AdErrorCode.LOAD_FAILED_MSG, extra);
            }

            @Override
            public void onAdSwitch() {}

            @Override
            public void onAdClose(JSONObject paramJSONObject) {}
        });
        // Screen width comes from the constructor's context, not the request's.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        int screenWidth=dm.widthPixels;
        int width =  DensityUtils.dip2px(requestInfo.getWidth());
        LogUtil.info("DensityUtils " + screenWidth,true);
        LogUtil.info("DensityUtils width " + width,true);
        // Example: if the converted width is 800 px and the screen is 720 px wide, the width
        // becomes 720.
        if(width > screenWidth) {
            width = screenWidth;
        }
        // Height is fixed at 3/20 of the width and the requested height is not used; integer math
        // multiplies first, so 720 gives 108 and 721 gives 2163 / 20 = 108.
        int height = width * 3/20;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,height);
        // ALIGN_PARENT_TOP takes effect only when the container is a RelativeLayout.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        container.addView(adView,layoutParams);
    }


    // The loaders ask through ExtendedAdRequester; Baidu's loads answer through their own listeners.
    @Override
    public void loadAd(AdRequestInfo requestInfo, AdExtra adExtra, final FeedLoadCallback callback) {
        // A null or empty list becomes onError with LOAD_FAILED, whatever code came with it; any
        // non-empty list goes to onSuccess.
        loadNativeAd(requestInfo, adExtra, new NativeAdLoadListener() {
            @Override
            public void onAdWarp(int code, List<NativeAd> ads, AdRequestInfo info, AdExtra extra) {
                if (ads == null || ads.isEmpty()) {
                    callback.onError(com.ab.ads.AdErrorCode.LOAD_FAILED, com.ab.ads.AdErrorCode.LOAD_FAILED_MSG, extra);
                    return;
                }
                callback.onSuccess(ads, extra);
            }
        });
    }

    /**
     * The wrapper captured in onAdLoaded carries later show, click and dismiss events to its own
     * interaction listener. Because onAdShow follows onAdLoaded immediately, the caller must set
     * that listener inside onSuccess for the show to arrive; events seen while no listener is set
     * are dropped.
     */
    @Override
    public void loadAd(AdRequestInfo requestInfo, final AdExtra adExtra, final SplashLoadCallback callback) {
        loadSplashAd(requestInfo, adExtra, new SplashAdLoadListener() {
            private BaiduSplashAd ad;

            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                ad = (BaiduSplashAd) loaded;
                callback.onSuccess(loaded, adExtra);
            }

            @Override
            public void onAdShow() {
                if (ad != null && ad.getListener() != null) {
                    ad.getListener().onAdShow();
                    // One present event is reported as both a show and an exposure.
                    ad.getListener().onAdExposure();
                }
            }

            @Override
            public void onAdClicked() {
                if (ad != null && ad.getListener() != null) {
                    // The SDK click carries no details, so a null view and an empty AdClickInfo
                    // are passed.
                    ad.getListener().onAdClicked(null, new AdClickInfo());
                }
            }

            @Override
            public void onAdLoadFailed(int code, String msg, AdExtra extra) {
                callback.onError(code, msg, extra);
            }

            @Override
            public void onVideoComplete() {
                if (ad != null && ad.getListener() != null) {
                    ad.getListener().onAdDismiss();
                }
            }
        });
    }

    /**
     * Follows the splash pattern: show and click go to the callback set on the BaiduBannerAd, with
     * its AdView as the source view and kUnknown as the interaction type; onVideoComplete is left
     * empty.
     */
    @Override
    public void loadAd(AdRequestInfo requestInfo, final AdExtra adExtra, final BannerLoadCallback callback) {
        loadBannerAd(requestInfo, adExtra, new BannerAdLoadListener() {
            private BaiduBannerAd ad;

            @Override
            public void onAdLoaded(AdLoadCallback loaded) {
                ad = (BaiduBannerAd) loaded;
                callback.onSuccess(loaded, adExtra);
            }

            @Override
            public void onAdShow() {
                if (ad != null && ad.getCallback() != null) {
                    ad.getCallback().onExpose(ad.getAdView(), AdInteractType.kUnknown);
                }
            }

            @Override
            public void onAdClicked() {
                if (ad != null && ad.getCallback() != null) {
                    ad.getCallback().onClick(ad.getAdView(), AdInteractType.kUnknown, new AdClickInfo());
                }
            }

            @Override
            public void onAdLoadFailed(int code, String msg, AdExtra extra) {
                callback.onError(code, msg, extra);
            }

            @Override
            public void onVideoComplete() {
            }
        });
    }

    @Override
    public void onStart() {
        // Destroys the current banner view if there is one; it neither removes the view from its
        // container nor clears the field.
        if(adView!=null)
            adView.destroy();

    }


    @Override
    public AdPlatformType getAdPlatformType() {
        return AdPlatformType.BD;
    }

    @Override
    public String getAppId() {
        return appId;
    }


    /**
     * 上报百青藤曝光数据 <br/>
     *
     * @param adInfo 广告数据统计上报对象<br/>
     */
    private void reportEvent(AdUnitInfo adInfo, AdExtra extra) {
        adInfo.setUnion_app_id(appId);
        adInfo.setExtraData(AdPlatformType.BD.getPlatformType() + "");
        // 上报
        BaiduAdManager.getInstance().getAdHandler().report(adInfo, extra);
    }


    /**
     * 请求成功回调，类型为109时上报曝光数据 <br/>
     */
    @Override
    public void onSuccess(int requestType, Object responseObject, String requestParam, Object request) {
        // Only request type 109 with an AdExtra payload triggers a report; other successes are
        // ignored.
        if (requestType == 109) {
            if (request instanceof AdExtra) {
                AdExtra requestInfo = (AdExtra) request;
                reportEvent(requestInfo.getAdUnitInfo(), requestInfo);
            }
        }
    }

    /**
     * 上报失败时输出日志<br/>
     */
    @Override
    public void onError(int errorCode,String moudleTag, int requestType, Object responseObject, Exception exception) {
        LogUtil.info(errorCode + "：上报百青藤曝光失败，错误信息：" + moudleTag,true);
    }
}
