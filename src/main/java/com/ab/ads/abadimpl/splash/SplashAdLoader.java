/*
 * Loads a single splash ad through the inherited load and hands it to a SplashAdResultCallback as
 * an InterstitialAd. loadAds rejects an empty placement, puts the fallback source at the head of
 * the pending queue and builds a one-ad config. Requesters report through innerListener, which
 * wraps each ad in a one-element list for getListener(). The config's listener then takes the
 * first item back out for the caller.
 */
package com.ab.ads.abadimpl.splash;

import android.content.Context;

import com.StringDecoder;
import com.ab.ads.AdErrorCode;
import com.ab.ads.abadimpl.AbstractAdLoader;
import com.ab.ads.abadinterface.AdRequestConfig;
import com.ab.ads.abadinterface.ExtendedAdRequester;
import com.ab.ads.abadinterface.InterstitialAd;
import com.ab.ads.abadinterface.ListLoadListener;
import com.ab.ads.abadinterface.callback.SplashAdResultCallback;
import com.ab.ads.abadinterface.callback.listener.SplashAdEventListener;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.types.AdSlotType;
import com.ab.ads.entity.ABReportData;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdExtraVo;
import com.ab.ads.report.ReportDataFactory;
import com.adbright.commonlib.utils.Constants;
import com.adbright.commonlib.utils.SpUtils;
import com.adbright.commonlib.utils.StringUtil;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

public class SplashAdLoader extends AbstractAdLoader {

    private static final String TAG = StringDecoder.a(new byte[]{}, "");
    private ExtendedAdRequester fallbackSource;
    private List<Integer> platformIds;
    private Context context;

    /**
     * A null platformIds is replaced by an empty list.
     */
    public SplashAdLoader(ExtendedAdRequester fallbackSource, List<Integer> platformIds,Context context) {
        this.fallbackSource = fallbackSource;
        this.platformIds = platformIds;
        if (platformIds == null) {
            this.platformIds = new ArrayList<>();
        }
        this.context = context;
    }

    @Override
    public void startAdapter(ExtendedAdRequester requester,int count,AdRequestInfo adRequestInfo, AdExtra extra) {
        // The count is not applied to the request, since the config always asks for one ad.
        requester.loadAd(adRequestInfo, extra, innerListener);
    }

    /**
     * Read once through SpUtils when the loader is created and used as the slot in report data,
     * unlike getSlotId, which returns the class name.
     */
    private String slotId = SpUtils.getString(Constants.SpKeys.SLOT_ID);

    @Override
    public String getSlotId() {
        return this.getClass().getName();
    }

    @Override
    public String getLogTag() {
        return StringDecoder.a(new byte[]{}, "");
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * 构建上报数据
     */
    @Override
    public ABReportData createReportData(Object extra, Map<AdPlatform, String> ids, String url) {
        // Splash reports are built by their own factory method.
        return ReportDataFactory.createForSplash(extra, ids, slotId,url, AdSlotType.SPLASH_AD.getAdType());
    }

    public void loadAds(AdRequestInfo adRequestInfo, Deque<ExtendedAdRequester> pendingQueue, final SplashAdResultCallback listener) {
        String placementId = adRequestInfo.getPlacementId();
        // An empty placement fails at once, before the queue is touched.
        if (StringUtil.isEmpty(placementId)) {
            listener.onError(AdErrorCode.ERROR_CODE, AdErrorCode.ERROR_MESSAGE, null);
            return;
        }
        if (fallbackSource != null) {
            // The fallback source goes to the head of the queue, so it is tried before the queued
            // sources.
            pendingQueue.offerFirst(fallbackSource);
        }
        load(new AdRequestConfig.AdRequestConfigBuilder()
                .setPendingQueue(pendingQueue)
                .setAdCount(1)
                .setPlacement(adRequestInfo)
                .setAdType(AdSlotType.SPLASH_AD.getAdType())
                .setAdTypeIds(platformIds)
                .setListener(new ListLoadListener<InterstitialAd>() {
                    @Override
                    public void onSuccess(List<InterstitialAd> items, AdExtraVo extra) {
                        // An empty list produces no callback at all, neither success nor error.
                        if (listener != null && items.size() > 0) {
                            listener.onSuccess(items.get(0), extra);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, AdExtraVo extra) {
                        if (listener != null) {
                            listener.onError(code, msg, extra);
                        }
                    }
                })
                .build());
    }

    /**
     * Package-private. It wraps each single ad in a list of one because the shared listener works
     * on lists, and only the AdExtra overloads forward anything.
     */
    SplashAdEventListener innerListener = new SplashAdEventListener() {
        @Override
        public void onSuccess(InterstitialAd item, AdExtra extra) {
            List<InterstitialAd> interstitialAds = new ArrayList<InterstitialAd>(1);
            interstitialAds.add(item);
            getListener().onSuccess(interstitialAds, extra);
        }

        @Override
        public void onError(int code, String msg, AdExtra extra) {
            getListener().onError(code, msg, extra);
        }

        @Override
        public void onError(int code, String msg, AdExtraVo extra) {
        }

        @Override
        public void onSuccess(InterstitialAd item, AdExtraVo extra) {
        }

    };

}
