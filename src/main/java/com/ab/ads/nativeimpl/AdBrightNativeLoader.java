/*
 * Requests ads for one placement and turns the results into three shapes: a list of
 * AdBrightNativeAd for feeds, one SplashNativeAd for splash, and one AdBrightImageAd for banners.
 * Each loadAd overload builds a new ABAdNativeLoader for a single slot ID, stores it in adLoader,
 * and then calls requestAd to start the load. Results arrive in the listener, which reads the ads
 * back from adLoader. Only onLoaded and onLoaderFailed reach the caller's callback, because
 * onStart and onLoadFailed are empty.
 */
package com.ab.ads.nativeimpl;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.StringDecoder2;
import com.ab.ads.AdErrorCode;
import com.ab.ads.BaseAdLoader;
import com.ab.ads.abadinterface.AdFlag;
import com.ab.ads.abadinterface.AdSdkConfig;
import com.ab.ads.abadinterface.ExtendedAdRequester;
import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.abadinterface.callback.load.FeedLoadCallback;
import com.ab.ads.abadinterface.callback.load.SplashLoadCallback;
import com.ab.ads.abadinterface.callback.load.BannerLoadCallback;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.abnativead.ABAdNativeLoader;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.entity.AdExtra;
import com.adbright.commonlib.utils.Constants;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.SpUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdBrightNativeLoader implements ExtendedAdRequester, AdSdkConfig {

    private static final String TAG = StringDecoder2.decode(new byte[]{}, "");
    /**
     * Held weakly so the Context is not kept alive. Feed and splash loads fail with CONTEXT_NULL
     * once it has been cleared.
     */
    private WeakReference<Context> contextRef;
    /**
     * Replaced by each loadAd call. requestAd and the load listeners use whichever loader it
     * holds.
     */
    protected ABAdNativeLoader adLoader;
    /**
     * Passed into each banner AdBrightImageAd so its close button can set it enabled again.
     */
    private AdFlag callback;


    public AdBrightNativeLoader(Context context, AdFlag callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    /**
     * Wraps each SDK ad in an AdBrightNativeAd with the same slot and extra. A null list gives
     * null, and an empty list gives an empty list.
     */
    private List<NativeAd> toAdList(List<ABAdNative> adList, AdRequestInfo adRequestInfo, AdExtra requestInfo) {
        if (adList == null) {
            return null;
        }
        List<NativeAd> sdkAdList = new ArrayList<>();
        for (ABAdNative nativeAd : adList) {
            AdBrightNativeAd brightNativeAd = new AdBrightNativeAd(nativeAd, adRequestInfo, requestInfo);
            sdkAdList.add(brightNativeAd);
        }
        return sdkAdList;
    }

    @Override
    public void loadAd(AdRequestInfo adRequestInfo, AdExtra requestInfo, FeedLoadCallback listener) {
        final AdRequestInfo requestInfo2 = adRequestInfo;
        final FeedLoadCallback listCallback = listener;
        ArrayList<String> slotIDList = new ArrayList<>();
        // The loader takes a list, but here it holds only this slot's placement ID.
        slotIDList.add(adRequestInfo.getPlacementId());
        Context context = contextRef.get();
        if (context == null) {
            LogUtil.warn(TAG, StringDecoder2.decode(new byte[]{}, ""), true);
            // The error carries the caller's requestInfo, since there is no load result yet.
            listCallback.onError(AdErrorCode.CONTEXT_NULL_CODE, AdErrorCode.CONTEXT_NULL_MSG, requestInfo);
            return;
        }

        adLoader = new ABAdNativeLoader(context, slotIDList, false, new BaseAdLoader.LoadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoadFailed(int i, String s) {

            }

            @Override
            public void onLoaded(BaseAdLoader adLoadResult) {
                List<ABAdNative> adList = adLoader.getNativeAds();
                if (listCallback != null) {
                    // Each ad gets the load result's extra, not the requestInfo passed to loadAd.
                    listCallback.onSuccess(toAdList(adList, requestInfo2, adLoadResult.getExtra()), adLoadResult.getExtra());
                }
            }

            @Override
            public void onLoaderFailed(BaseAdLoader adLoadResult, int i, String s) {
                if (listCallback != null) {
                    listCallback.onError(i, s, adLoadResult.getExtra());
                }
            }
        });
        requestAd(adRequestInfo, requestInfo);
    }

    @Override
    public void loadAd(AdRequestInfo slot, AdExtra requestInfo, SplashLoadCallback listener) {
        final AdRequestInfo requestInfo2 = slot;
        final SplashLoadCallback singleCallback = listener;
        String slotID = slot.getPlacementId();
        // Splash uses the slot's own Context for a fallback container, but the weakly held Context
        // for the SDK loader.
        Context context = slot.getContext();
        final ViewGroup container;
        // With no container in the slot, a FrameLayout is created. The value -1 is MATCH_PARENT
        // for both width and height.
        if (slot.getContainer() == null) {
            container = new FrameLayout(context);
            container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        } else {
            container = slot.getContainer();
        }
        ArrayList<String> slotIDList = new ArrayList<>();
        slotIDList.add(slotID);
        Context context2 = contextRef.get();
        if (context2 == null) {
            LogUtil.warn(TAG, StringDecoder2.decode(new byte[]{}, ""), true);
            listener.onError(AdErrorCode.CONTEXT_NULL_CODE, AdErrorCode.CONTEXT_NULL_MSG, requestInfo);
            return;
        }
        adLoader = new ABAdNativeLoader(context2, slotIDList, false, new BaseAdLoader.LoadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoadFailed(int i, String s) {

            }

            @Override
            public void onLoaded(BaseAdLoader adLoadResult) {
                LogUtil.info(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""), true);
                List<ABAdNative> adList = adLoader.getNativeAds();
                // Only the first ad is used. It is flagged as splash and then wrapped with the
                // slot, Context and container. An empty list becomes NO_AD.
                if (adList.size() > 0) {
                    if (singleCallback != null) {
                        ABAdNative nativeAd = adList.get(0);
                        nativeAd.setSplash(true);
                        SplashNativeAd splashAd = new SplashNativeAd(requestInfo2, nativeAd, context, container, adLoadResult.getExtra());
                        singleCallback.onSuccess(splashAd, adLoadResult.getExtra());
                    }
                } else {
                    singleCallback.onError(AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG, adLoadResult.getExtra());
                }
            }

            @Override
            public void onLoaderFailed(BaseAdLoader adLoadResult, int i, String s) {
                if (singleCallback != null) {
                    singleCallback.onError(i, s, adLoadResult.getExtra());
                }
            }
        });
        requestAd(slot, requestInfo);
    }

    @Override
    public void loadAd(AdRequestInfo slot, AdExtra requestInfo, BannerLoadCallback listener) {
        final BannerLoadCallback splashCallback = listener;
        final Context context = slot.getContext();
        // Banners need an Activity, since AdBrightImageAd takes one and may post its views with
        // runOnUiThread. Other contexts fail at once with NOT_ACTIVITY.
        if (!(context instanceof Activity)) {
            splashCallback.onError(AdErrorCode.NOT_ACTIVITY_CODE, AdErrorCode.NOT_ACTIVITY_MSG, requestInfo);
            return;
        }
        final AdRequestInfo requestInfo2 = slot;
        // The slot's container is used as it is, with no fallback. The banner views are added to
        // it on refresh.
        final ViewGroup container = slot.getContainer();
        ArrayList<String> slotIDList = new ArrayList<>();
        slotIDList.add(slot.getPlacementId());

        adLoader = new ABAdNativeLoader(context, slotIDList, false, new BaseAdLoader.LoadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoadFailed(int i, String s) {

            }

            @Override
            public void onLoaded(BaseAdLoader adLoadResult) {
                List<ABAdNative> adList = adLoader.getNativeAds();
                if (adList.size() > 0) {
                    // The first ad becomes the banner and receives this loader's AdFlag and the
                    // load result's extra.
                    AdBrightImageAd adBrightImageAd = new AdBrightImageAd(adList.get(0), (Activity) context, container, requestInfo2, callback, adLoadResult.getExtra());
                    if (splashCallback != null) {
                        splashCallback.onSuccess(adBrightImageAd, adLoadResult.getExtra());
                    }
                } else {
                    splashCallback.onError(AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG, adLoadResult.getExtra());
                }
            }

            @Override
            public void onLoaderFailed(BaseAdLoader adLoadResult, int i, String s) {
                if (splashCallback != null) {
                    splashCallback.onError(i, s, adLoadResult.getExtra());
                }
            }
        });
        requestAd(slot, requestInfo);
    }

    /**
     * Starts the current adLoader, passing it as the first argument of its own load. Any exception
     * is logged and its stack trace printed, not thrown to loadAd's caller.
     */
    private final void requestAd(AdRequestInfo slot, AdExtra requestInfo) {
        try {
            if (adLoader != null) {
                adLoader.load(adLoader, slot, requestInfo);
            } else {
                LogUtil.warn(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""), true);
            }
        } catch (Exception e) {
            LogUtil.info(StringDecoder2.decode(new byte[]{}, ""), false);
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {

    }


    @Override
    public AdPlatformType getAdPlatformType() {
        return AdPlatformType.ADBRIGHT;
    }

    @Override
    public String getAppId() {
        // Read through SpUtils under the APP_ID key on every call.
        return SpUtils.getString(Constants.SpKeys.APP_ID);
    }
}
