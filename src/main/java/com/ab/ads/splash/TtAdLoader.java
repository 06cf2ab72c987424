/*
 * Adapts the SDK's TTAdNative loader to the app's ExtendedAdRequester interface, with one loadAd
 * overload each for feed, splash and banner requests. Each overload reads the
 * AdPlatform.kTTPlatform placement id from the AdRequestInfo and builds an AdSlot. It then starts
 * the SDK load and wraps the results in TtFeedAd, SplashAdAdapter or TtBannerAd for the caller's
 * callback, passing the same AdExtra along. Every load overwrites the placeId and codeId fields,
 * and the SDK listeners read them later, so one loader holds only the ids of its latest request.
 * The last banner express ad is kept so that onStart can destroy it.
 */
package com.ab.ads.splash;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.StringCipherTt;
import com.ab.ads.AdErrorCode;
import com.ab.ads.abadinterface.AdFlag;
import com.ab.ads.abadinterface.AdSdkConfig;
import com.ab.ads.abadinterface.ExtendedAdRequester;
import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.callback.load.BannerLoadCallback;
import com.ab.ads.abadinterface.callback.load.FeedLoadCallback;
import com.ab.ads.abadinterface.callback.load.SplashLoadCallback;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.entity.AdExtra;
import com.adbright.commonlib.utils.Constants;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.ScreenUtils;
import com.adbright.commonlib.utils.SpUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class TtAdLoader implements ExtendedAdRequester, AdSdkConfig {
    private static final String TAG = StringCipherTt.decrypt(new byte[]{}, "");
    private Context context;

    private String appId;
    private String placeId;
    private String codeId;
    /**
     * Read once from SpUtils in the constructor and not refreshed afterwards.
     */
    private String platformKey;
    /**
     * Last banner express ad delivered by loadBannerExpressAd; onStart destroys it.
     */
    private TTNativeExpressAd expressAd;
    private TTAdNative adLoader;
    /**
     * Handed to every TtBannerAd, whose dislike handler calls setEnabled(true) on it.
     */
    private AdFlag closeListener;

    public TtAdLoader(Context context, TTAdNative adLoader, String appId, AdFlag closeListener) {
        this.appId = appId;
        this.adLoader = adLoader;
        this.context = context;
        this.closeListener = closeListener;
        this.platformKey = SpUtils.getString(Constants.SpKeys.PLATFORM_KEY);
    }

    /**
     * Wraps each SDK feed ad in a TtFeedAd in list order, passing the loader's current placeId,
     * appId and codeId by position into TtFeedAd's appId, unionAppId and unionPlaceId parameters.
     * A null list returns null, not an empty list.
     */
    private List<NativeAd> buildFeedAds(List<TTFeedAd> data, AdRequestInfo requestInfo, AdExtra adExtra) {
        if (data == null)
            return null;

        List<NativeAd> nativeAds = new ArrayList<>();
        for (TTFeedAd ad:data) {
            nativeAds.add(new TtFeedAd(ad, placeId, appId, codeId, requestInfo, adExtra));
        }
        return nativeAds;
    }

    @Override
    public void loadAd(AdRequestInfo adConfig, AdExtra adExtra, FeedLoadCallback callback) {
        // The cast expects the placement-id map to hold a String for kTTPlatform; a missing entry
        // leaves codeId null, and the AdSlot receives it as is.
        String codeId = (String) adConfig.getPlatformPlacementIds().get(AdPlatform.kTTPlatform);
        // Appends the requested ad count to the running load log in AdExtra, which grows with each
        // step of this request.
        adExtra.setLoadLog(adExtra.getLoadLog() + StringCipherTt.decrypt(new byte[]{}, "") + adConfig.getAdCount());
        LogUtil.info(StringCipherTt.decrypt(new byte[]{}, "") + adConfig.getAdCount(), true);
        // Stored before the SDK call because buildFeedAds reads these fields when the listener
        // fires, not values captured here.
        this.placeId = adConfig.getPlacementId();
        this.codeId = codeId;


        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(adConfig.getAdCount())
                .build();
        // Results arrive asynchronously through this listener; both paths hand the same AdExtra
        // back to the caller.
        adLoader.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                adExtra.setLoadLog(adExtra.getLoadLog() + StringCipherTt.decrypt(new byte[]{}, ""));
                // The SDK error code is forwarded unchanged; only the message gets a prefix, and
                // the load log records the failure first.
                callback.onError(errorCode, StringCipherTt.decrypt(new byte[]{}, "") + errorMsg, adExtra);
            }

            /**
             * 请求原生广告的成功回调
             * @param list
             */
            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                adExtra.setLoadLog(adExtra.getLoadLog() + StringCipherTt.decrypt(new byte[]{}, "") + list.size());
                callback.onSuccess(buildFeedAds(list, adConfig, adExtra), adExtra);
            }
        });
    }

    @Override
    public void loadAd(AdRequestInfo adConfig, AdExtra adExtra, SplashLoadCallback callback) {
        String codeId = (String) adConfig.getPlatformPlacementIds().get(AdPlatform.kTTPlatform);
        String placeId = adConfig.getPlacementId();
        boolean isExpress = adConfig.isExpress();
        ViewGroup container = adConfig.getContainer();
        Context context = adConfig.getContext();
        if (!(context instanceof Activity)) {
            callback.onError(AdErrorCode.NOT_ACTIVITY_CODE, AdErrorCode.NOT_ACTIVITY_MSG, adExtra);
            return;
        }

        this.placeId = placeId;
        this.codeId = codeId;


        // Screen size in pixels is the accepted image size for both slot types; express slots also
        // get the dp width and height for the rendered view.
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);

        AdSlot adSlot;
        if (isExpress) {
            float expressViewWidth = ScreenUtils.getDpWidth(context);
            float expressViewHeight = ScreenUtils.getDpHeight((Activity) context);
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .build();
        }


        /**
         * 请求开屏广告
         */
        adLoader.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // The last argument passes adConfig's timeout to the SDK; load failures and render
            // failures map their errors the same way.
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // SDK error code 23 becomes the app's NO_AD_CODE with NO_AD_MSG; every other code
                // is forwarded with the SDK's own message.
                if (error.getCode() == 23) {
                    callback.onError(AdErrorCode.NO_AD_CODE, StringCipherTt.decrypt(new byte[]{}, "") + AdErrorCode.NO_AD_MSG, adExtra);
                } else {
                    callback.onError(error.getCode(), StringCipherTt.decrypt(new byte[]{}, "") + error.getMsg(), adExtra);
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // Success is delivered after render, not after load. With no container in the
                // request, the adapter is built without one; otherwise it gets the container read
                // when the request started. placeId and codeId come from the loader fields at this
                // moment.
                if (adConfig.getContainer() == null) {
                    callback.onSuccess(new SplashAdAdapter(csjSplashAd, TtAdLoader.this.placeId, appId, TtAdLoader.this.codeId, context, adConfig, adExtra), adExtra);
                } else {
                    callback.onSuccess(new SplashAdAdapter(csjSplashAd, TtAdLoader.this.placeId, appId, TtAdLoader.this.codeId, context, container, adConfig, adExtra), adExtra);
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                // Same mapping as onSplashLoadFail, so the caller cannot tell a render failure
                // from a load failure.
                if (error.getCode() == 23) {
                    callback.onError(AdErrorCode.NO_AD_CODE, StringCipherTt.decrypt(new byte[]{}, "") + AdErrorCode.NO_AD_MSG, adExtra);
                } else {
                    callback.onError(error.getCode(), StringCipherTt.decrypt(new byte[]{}, "") + error.getMsg(), adExtra);
                }
            }

            // Loading alone tells the caller nothing; only render success or failure completes the
            // request.
            @Override
            public void onSplashLoadSuccess() {

            }

        }, adConfig.getTimeout());
    }

    @Override
    public void loadAd(AdRequestInfo adConfig, AdExtra adExtra, BannerLoadCallback callback) {
        Context context = adConfig.getContext();
        if (!(context instanceof Activity)) {
            callback.onError(AdErrorCode.NOT_ACTIVITY_CODE, AdErrorCode.NOT_ACTIVITY_MSG, adExtra);
            return;
        }

        // Width and height are concatenated with no separator, so 320 and 50 appear in the log as
        // 32050.
        LogUtil.info(StringCipherTt.decrypt(new byte[]{}, ""), StringCipherTt.decrypt(new byte[]{}, "") + adConfig.getWidth() + adConfig.getHeight(), true);
        String codeId = (String) adConfig.getPlatformPlacementIds().get(AdPlatform.kTTPlatform);
        this.placeId = adConfig.getPlacementId();
        ViewGroup container = adConfig.getContainer();
        this.codeId = codeId;


        // Only the express view size is set, taken straight from adConfig's width and height.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(adConfig.getWidth(), adConfig.getHeight())
                .build();
        adLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            /**
             * 请求原生模板广告的失败回调.
             * @param code
             * @param message
             */
            @Override
            public void onError(int code, String message) {
                callback.onError(code, message, adExtra);
            }

            /**
             * 请求原生模板广告的成功回调
             * @param list
             */
            @Override
            public void onNativeExpressAdLoad(java.util.List<TTNativeExpressAd> list) {
                // Only the first ad is used, and render() is started before the wrapper is handed
                // out. An empty list calls neither onSuccess nor onError.
                if (list.size() > 0) {
                    list.get(0).render();
                    // placeId here is the loader field as it stands when the SDK answers.
                    callback.onSuccess(new TtBannerAd(list.get(0), placeId, appId, TtAdLoader.this.codeId, (Activity) context, container, closeListener, adConfig, adExtra), adExtra);
                    // Kept for onStart; a later banner load replaces the reference.
                    expressAd = list.get(0);
                }
            }
        });
    }

    /**
     * Destroys the last banner express ad, if there is one. The reference is not cleared, so a
     * second call destroys the same object again.
     */
    @Override
    public void onStart() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public AdPlatformType getAdPlatformType() {
        return AdPlatformType.TT;
    }

    @Override
    public String getAppId() {
        return appId;
    }

}
