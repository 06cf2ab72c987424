/*
 * Loads one to three native ads through the inherited load and returns them as a list to a
 * NativeAdResultCallback. loadAds clamps the requested count, rejects an empty placement, puts the
 * fallback source at the head of the pending queue and builds the load config. startAdapter then
 * writes the count it receives into the request before calling each requester. Requesters report
 * through innerListener, which passes lists to getListener(), and the config's listener forwards
 * them to the caller unchanged.
 */
package com.ab.ads.abadimpl.nativead;

import android.content.Context;

import com.StringDecoder;
import com.ab.ads.AdErrorCode;
import com.ab.ads.abadimpl.AbstractAdLoader;
import com.ab.ads.abadinterface.AdRequestConfig;
import com.ab.ads.abadinterface.ExtendedAdRequester;
import com.ab.ads.abadinterface.ListLoadListener;
import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.abadinterface.callback.NativeAdResultCallback;
import com.ab.ads.abadinterface.callback.listener.NativeAdEventListener;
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

public class NativeAdLoader extends AbstractAdLoader {
    private static final String TAG = StringDecoder.a(new byte[]{}, "");

    private ExtendedAdRequester fallbackSource;
    private List<Integer> platformIds;
    private Context context;

    /**
     * A null platformIds is replaced by an empty list.
     */
    public NativeAdLoader(ExtendedAdRequester fallbackSource, List<Integer> platformIds,Context context) {
        this.fallbackSource = fallbackSource;
        this.platformIds = platformIds;
        if (platformIds == null) {
            this.platformIds = new ArrayList<>();
        }
        this.context = context;
    }

    @Override
    public void startAdapter(ExtendedAdRequester requester,int count,AdRequestInfo adRequestInfo, AdExtra extra) {
        // The count that reaches a requester is at least 1. It is stored on the request object,
        // and the requester reads it from there.
        if (count < 1) {
            count = 1;
        }
        adRequestInfo.setAdCount(count);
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
        // Native reports use the plain factory, without the refresh flag that the banner adds.
        return ReportDataFactory.create(extra, ids, slotId,url, AdSlotType.NATIVE_AD.getAdType());
    }

    /**
     * 具体加载逻辑的实现
     *
     * @param adRequestInfo 请求参数
     * @param pendingQueue 请求队列
     * @param listener    加载监听器
     */
    public void loadAds(final AdRequestInfo adRequestInfo, Deque<ExtendedAdRequester> pendingQueue, final NativeAdResultCallback listener) {
        int adCount = adRequestInfo.getAdCount();
        String placementId = adRequestInfo.getPlacementId();
        // The count is kept between 1 and 3: 5 becomes 3, 0 or -2 becomes 1, and 2 stays 2. Only
        // the config gets this value; adRequestInfo keeps its own count until startAdapter sets
        // one.
        adCount = adCount > 3 ? 3 : adCount;
        adCount = adCount <= 0 ? 1 : adCount;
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
                .setAdCount(adCount)
                .setPlacement(adRequestInfo)
                .setPendingQueue(pendingQueue)
                .setAdType(AdSlotType.NATIVE_AD.getAdType())
                .setAdTypeIds(platformIds)
                .setListener(new ListLoadListener<NativeAd>() {
                    @Override
                    public void onSuccess(List<NativeAd> items, AdExtraVo extra) {
                        if (listener != null) {
                            // The whole list is passed on as received.
                            listener.onSuccess(items, extra);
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
     * Requesters already return lists, so results pass straight to getListener(). Only the AdExtra
     * overloads forward anything.
     */
    private NativeAdEventListener innerListener = new NativeAdEventListener() {
        @Override
        public void onSuccess(List<NativeAd> items, AdExtra extra) {
            getListener().onSuccess(items, extra);
        }

        @Override
        public void onError(int code, String msg, AdExtra extra) {
            getListener().onError(code, msg, extra);
        }

        @Override
        public void onError(int code, String msg, AdExtraVo extra) {
        }

        @Override
        public void onSuccess(List<NativeAd> items, AdExtraVo extra) {
        }

    };

}
