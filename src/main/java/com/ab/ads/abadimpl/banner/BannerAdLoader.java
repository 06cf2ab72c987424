/*
 * Loads one banner ad through the inherited load and, when the request asks for it, reloads the
 * banner on a timer. loadAds checks the placement, puts the fallback source at the head of the
 * pending queue and hands a one-ad config to load. The result goes to the caller's callback, a
 * Refreshable item is refreshed, and scheduleRefresh posts refreshTask on a main-thread Handler.
 * Each refresh run builds a fresh loader with the same sources and calls loadAds again, which is
 * why the Handler is static and shared by all instances. Requesters report back through
 * innerListener, which forwards to getListener().
 */
package com.ab.ads.abadimpl.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.StringDecoder;
import com.ab.ads.AdErrorCode;
import com.ab.ads.abadimpl.AbstractAdLoader;
import com.ab.ads.abadinterface.AdFlag;
import com.ab.ads.abadinterface.AdLoadCallback;
import com.ab.ads.abadinterface.AdRequestConfig;
import com.ab.ads.abadinterface.ExtendedAdRequester;
import com.ab.ads.abadinterface.ListLoadListener;
import com.ab.ads.abadinterface.Refreshable;
import com.ab.ads.abadinterface.callback.AdResultCallback;
import com.ab.ads.abadinterface.callback.listener.AdEventListener;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.types.AdSlotType;
import com.ab.ads.entity.ABReportData;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdExtraVo;
import com.ab.ads.report.ReportDataFactory;
import com.adbright.commonlib.utils.Constants;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.SpUtils;
import com.adbright.commonlib.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * 横幅广告加载处理
 */
public class BannerAdLoader extends AbstractAdLoader {

    /**
     * Copied from the latest request in loadAds and sent with every report that createReportData
     * builds.
     */
    private boolean autoRefresh;
    /**
     * Seconds between reloads, where 0 means no reload is scheduled. It is set in loadAds and
     * reset to 0 when refreshCondition stops refreshing.
     */
    private int refreshInterval;
    private ExtendedAdRequester fallbackSource;
    private List<Integer> platformIds;
    /**
     * When present and enabled, loadAds cancels any pending reload and loads nothing.
     */
    private AdFlag refreshCondition;
    /**
     * Container of the latest request; refreshTask clears its views before it reloads.
     */
    private ViewGroup container;
    private Context context;

    /**
     * Read once through SpUtils when the loader is created and used as the slot in report data,
     * unlike getSlotId, which returns the class name.
     */
    private String slotId = SpUtils.getString(Constants.SpKeys.SLOT_ID);

    //原始信息
    private Deque<ExtendedAdRequester> fallbackQueue;
    /**
     * The pending reload. It is replaced on every loadAds call, after the old one has been removed
     * from the handler.
     */
    private Runnable refreshTask;
    /**
     * Static, so a reload run from any instance can cancel or post on the same handler.
     * scheduleRefresh creates it on first use.
     */
    private static Handler mainHandler;

    /**
     * A null platformIds becomes an empty list, so the config never carries null.
     */
    public BannerAdLoader(ExtendedAdRequester fallbackSource, List<Integer> platformIds, Context context, AdFlag refreshCondition) {
        this.fallbackSource = fallbackSource;
        this.platformIds = platformIds;
        this.refreshCondition = refreshCondition;
        if (platformIds == null) {
            this.platformIds = new ArrayList<>();
        }
        this.context = context;
    }

    @Override
    public void startAdapter(ExtendedAdRequester requester,int count,AdRequestInfo adRequestInfo, AdExtra extra) {
        // Count is ignored because a banner always loads one ad; results come back through
        // innerListener.
        requester.loadAd(adRequestInfo, extra, innerListener);
    }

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
        // The refresh flag tells the report whether the request had auto refresh on.
        return ReportDataFactory.createWithRefreshFlag(extra, ids, slotId,url, AdSlotType.BANNER_AD.getAdType(),autoRefresh);
    }

    /**
     * 具体加载逻辑的实现
     *
     * @param adRequestInfo 请求参数
     * @param pendingQueue  请求队列
     * @param listener      加载监听器
     */
    public void loadAds(final AdRequestInfo adRequestInfo, Deque<ExtendedAdRequester> pendingQueue, final AdResultCallback listener) {
        // Refreshing is switched off here: the pending reload is cancelled, the handler is
        // dropped, and no ad is loaded or passed to listener.
        if (refreshCondition!=null && refreshCondition.isEnabled()) {
            if (mainHandler != null) {
                refreshInterval = 0;
                mainHandler.removeCallbacks(refreshTask);
                mainHandler = null;
            }
            return;
        }
        int reqInterval = adRequestInfo.getRefreshInterval();
        autoRefresh = adRequestInfo.isAutoRefresh();
        container = adRequestInfo.getContainer();
        String placementId = adRequestInfo.getPlacementId();
        // The first refreshing request keeps a copy of the queue as given. Later refreshing
        // requests rebuild the caller's queue from that copy, so each reload starts from the same
        // list of sources.
        if (reqInterval > 0 && fallbackQueue == null) {
            fallbackQueue = new ArrayDeque<>(pendingQueue);
        } else if (reqInterval > 0 && fallbackQueue != null) {
            pendingQueue.clear();
            pendingQueue.addAll(fallbackQueue);
        }
        // Only 30 to 120 seconds turn refresh on. For example, 20 gives 0 and no reload, while 60
        // gives a reload posted 60000 ms after each result.
        refreshInterval = reqInterval < 30 || reqInterval > 120 ? 0 : reqInterval;
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // Removing the old task before replacing it keeps at most one reload from this loader
        // pending.
        if (mainHandler != null && refreshTask != null) {
            mainHandler.removeCallbacks(refreshTask);
        }
        refreshTask = new Runnable() {
            @Override
            public void run() {
                // A closed screen ends the refresh: its banner is not checked or loaded again.
                Context screen = contextRef.get();
                if (screen != null && !(screen instanceof Activity && ((Activity) screen).isDestroyed())) {
                    // isShown also requires every ancestor to be visible and the view to be
                    // attached, so a banner inside a hidden parent is not reloaded.
                    boolean show = adRequestInfo.getContainer().getVisibility() == View.VISIBLE && adRequestInfo.getContainer().isShown();
                    if (show) {
                        container.removeAllViews();
                        // A new loader with the same sources and condition runs the request again
                        // with the saved queue, and it schedules the next reload itself.
                        BannerAdLoader loader = new BannerAdLoader(fallbackSource, platformIds, adRequestInfo.getContext(),
                                refreshCondition);
                        loader.loadAds(adRequestInfo, fallbackQueue, listener);
                    } else {
                        LogUtil.i(StringDecoder.a(new byte[]{},""),true);
                        //容器不可见时不拉取广告,稍后再次检查
                        scheduleRefresh();
                    }
                }
            }
        };

        // An empty placement fails at once, and no reload is scheduled.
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
                .setAdCount(1)
                .setPlacement(adRequestInfo)
                .setPendingQueue(pendingQueue)
                .setAdType(AdSlotType.BANNER_AD.getAdType())
                .setAdTypeIds(platformIds)
                .setListener(new ListLoadListener<AdLoadCallback>() {
                    @Override
                    public void onSuccess(List<AdLoadCallback> items, AdExtraVo extra) {
                        if (listener != null) {
                            // Only the first item is used, matching the count of one.
                            AdLoadCallback item = items.get(0);
                            listener.onSuccess(item, extra);
                            startRendering(item);
                            // Both success and failure schedule the next reload, so a failed
                            // banner is tried again after the same interval.
                            scheduleRefresh();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, AdExtraVo extra) {
                        if (listener != null) {
                            listener.onError(code, msg, extra);
                            scheduleRefresh();
                        }
                    }

                })
                .build());
    }

    private void scheduleRefresh() {
        // An interval of zero means refresh is off, so nothing is posted.
        if (refreshInterval > 0) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.postDelayed(refreshTask, refreshInterval * 1000);
        }
    }

    /**
     * Items that are not Refreshable are left as they were delivered.
     */
    private void startRendering(AdLoadCallback item) {
        if (item instanceof Refreshable) {
            ((Refreshable) item).refresh();
        }
    }

    /**
     * Turns a requester's single-item result into the list the shared listener expects. Only the
     * AdExtra overloads forward anything.
     */
    private AdEventListener innerListener = new AdEventListener() {
        @Override
        public void onSuccess(AdLoadCallback item, AdExtra extra) {
            List<AdLoadCallback> items = new ArrayList<>();
            items.add(item);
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
        public void onSuccess(AdLoadCallback item, AdExtraVo extra) {
        }

    };

}
