/*
 * Runs one ad load across a chain of platform requesters and reports every step of it. load reads
 * the placement's sort config, sets per-platform timeouts and placement ids, starts a LoadTimer
 * and passes the first requester to requestAdapter. requestAdapter records a request node, then
 * either skips a faker-filtered platform or calls the subclass's startAdapter. Adapter results
 * come back through the LoadListener from getListener into finishAdsResult, which in sequential
 * mode steps on with tryNextAdapter and in concurrentMode starts the rest of the queue via
 * handleNoAdapter. Ads may be sent for review through reportAndRequest, whose answers arrive in
 * onSuccess/onError under request code 112. Each outcome ends in finishAds or reportFailure, which
 * upload processInfo and linkData and call the caller's listener; fields such as loadedAds,
 * remainingCount and firstRequest carry the state between these callbacks.
 */
package com.ab.ads.abadimpl;

import android.content.Context;
import android.util.Log;

import com.StringDecoder;
import com.ab.ads.AdErrorCode;
import com.ab.ads.AdRequestFacade;
import com.ab.ads.abadinterface.AdConfig;
import com.ab.ads.abadinterface.AdCreativeInfo;
import com.ab.ads.abadinterface.AdDataProvider;
import com.ab.ads.abadinterface.AdLoadCallback;
import com.ab.ads.abadinterface.AdRequestConfig;
import com.ab.ads.abadinterface.AdSdkConfig;
import com.ab.ads.abadinterface.AdSdkFacade;
import com.ab.ads.abadinterface.ListLoadListener;
import com.ab.ads.abadinterface.CombinedAdSource;
import com.ab.ads.abadinterface.ExtendedAdRequester;
import com.ab.ads.abadinterface.FeedAdSource;
import com.ab.ads.abadinterface.InterstitialAd;
import com.ab.ads.abadinterface.InterstitialAdSource;
import com.ab.ads.abadinterface.LoadListener;
import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.constant.AdNodeType;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.types.AdSlotType;
import com.ab.ads.entity.ABAdFakerResult;
import com.ab.ads.entity.ABAdPlacementSort;
import com.ab.ads.entity.ABAdReqLinkData;
import com.ab.ads.entity.ABReportData;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdExtraVo;
import com.ab.ads.net.callback.ResponseCallback;
import com.ab.ads.report.ReportRequestHelper;
import com.ab.ads.stats.PlatformStat;
import com.ab.ads.stats.StatsReporter;
import com.ab.ads.util.DeviceInfo2;
import com.adbright.commonlib.utils.Constants.SpKeys;
import com.adbright.commonlib.utils.LoadTimer;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.SpUtils;
import com.adbright.commonlib.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base loader that requests ads from the configured platform requesters in order,
 * records the load process text and reports the request link data.
 */
public abstract class AbstractAdLoader implements ResponseCallback {
    /**
     * Placement-level faker flag from the sort config. It is used only for kABPlatform responses
     * in finishAdsResult, where it must be true together with a matching faker result for the
     * response to be marked filtered.
     */
    private boolean fakerEnabled;
    /**
     * Review switches read from SpUtils. When both this and secondReviewSwitch are false and the
     * platform's review status is true, sequential loads accept ads without waiting for review
     * answers.
     */
    private boolean firstReviewSwitch;
    private boolean secondReviewSwitch;
    /**
     * Wall-clock millis as text, captured in load. Used as the start time of the end node written
     * by finishAds and reportFailure.
     */
    private String startTime;
    /**
     * Total load timeout in ms, parsed from seconds text: "2.5" becomes 2500. It overrides
     * requestInfo's timeout only when positive and is printed in the final process step divided by
     * 1000.
     */
    private int totalTimeout;
    /**
     * Per-channel timeouts in ms, parsed the same way as totalTimeout and copied into requestInfo
     * only when above zero.
     */
    private int gdtTimeout;
    private int ksTimeout;
    /**
     * Running step log for the load. It stays null until the first requestAdapter call writes its
     * header, and each step appended afterwards starts with stepIndex.
     */
    private String processInfo;
    /**
     * Name of the node being processed. It is reassigned on each request, response and review
     * report, and every request appends it to nodePath.
     */
    private String currentNodeName;
    private String currentPlacementId;
    /**
     * Millis when the first request was issued. The final step in finishAds or reportFailure
     * prints eventTime minus this value as the whole-load duration.
     */
    private long loadStartTime;
    private int bdTimeout;
    private String bdPlacementId;
    private String ksPlacementId;
    /**
     * Set on each platform request and on each review report entry. Response steps print eventTime
     * minus this value, so with several requests in flight only the most recent start time is
     * used.
     */
    private long requestTime;
    private long eventTime;
    private String currentAppId;
    /**
     * Timeout text shown in a request step. kABPlatform always gets it; the other platforms get it
     * only for splash ads with a positive timeout; otherwise it is empty and a different ending is
     * appended.
     */
    private String currentTimeoutText;
    private String sdkVersion;
    /**
     * When true, load clears placementId before the sort lookup, and reportLink skips the upload
     * of link data.
     */
    private boolean debugMode;
    private AdRequestInfo requestInfo;
    /**
     * Queue of requesters, consumed from the front with removeFirst. load may replace it with the
     * set built by ABAdFactoryImpl from the sort config.
     */
    private Deque<ExtendedAdRequester> requesters;
    private LoadTimer timer;
    /**
     * Caller's listener. It receives the final onSuccess from finishAds or the final onError from
     * reportFailure.
     */
    private ListLoadListener listener;
    /**
     * Created in load with this loader as its ResponseCallback, so link uploads and review reports
     * come back into onSuccess/onError.
     */
    private AdRequestFacade requestFacade;
    /**
     * Platform ordinals in priority order. Concurrent review results are ranked by it, and load
     * derives the ordered name, placement and id lists from it.
     */
    private List<Integer> platformOrder;
    private Map<Integer, String> platformNames;
    /**
     * Extra from the most recent adapter result. Its platform picks the review status entry in
     * onSuccess/onError and its unionPlacementId fills response nodes.
     */
    private AdExtra lastExtra;
    /**
     * Alternate queue, built on the first response only when its frequency result sets
     * impression_flag; otherwise an empty deque. tryNextAdapter reads from it instead of
     * requesters when the current extra carries that flag.
     */
    private Deque<ExtendedAdRequester> impressionRequesters;
    /**
     * Review status per platform. Keys are the platform ordinal as a decimal string and values are
     * Boolean; a missing key counts as true, meaning review is not awaited.
     */
    private Map reviewStatusMap;
    /**
     * Per-channel faker flags, keyed like reviewStatusMap. It stays null when the sort config has
     * no channel list, and requestAdapter then treats the faker switch as off.
     */
    private LinkedHashMap fakerMap;
    /**
     * Link report for this load. Request, response and report nodes are added to it, and
     * reportLink sends and empties its node list.
     */
    private ABAdReqLinkData linkData;
    private int abTimeout;
    private int ttTimeout;
    private String gdtPlacementId;
    private String ttPlacementId;
    /**
     * Number of ads the caller asked for. Delivered lists are trimmed to it, and tryNextAdapter
     * stops once loadedAds reaches it.
     */
    private int adCount;
    /**
     * Ads still needed, passed as the count to each requester. Example: adCount 3 and the first
     * request returns 1, so 2 remain; if the first request fails, the value resets to 3.
     */
    private int remainingCount;
    private Map<AdPlatform, String> platformPlacementIds;
    private String placementId;
    /**
     * Queue size after load has finished setting up. handleNoAdapter removes this many requesters
     * in one batch in concurrentMode.
     */
    private int requesterCount;
    private int adType;
    /**
     * Counts review answers whose first result is false. A non-zero count makes finishNoAd report
     * CODE_REVIEW_FAILED instead of CODE_NO_AD.
     */
    private int reviewFailCount;
    /**
     * Public switch. When true, the first request runs alone; after its result, handleNoAdapter
     * starts the remaining requesters together and the load ends when startedCount responses have
     * arrived.
     */
    public boolean concurrentMode = false;
    /**
     * Set only by the timer's onOver. Afterwards finishAdsResult only records and reports results,
     * and tryNextAdapter returns at once.
     */
    private boolean timedOut = false;
    /**
     * Requesters started and responses counted in concurrentMode; handleNoAdapter finishes the
     * load when finishedCount reaches startedCount.
     */
    private int startedCount = 0;
    private int finishedCount = 0;
    /**
     * True from the first request until its result is handled. The first response is treated
     * apart: it is never sent for review, and its ads go straight into loadedAds on success.
     */
    private boolean firstRequest = false;
    /**
     * True when the first response had ads. In concurrentMode that first ad bypasses review and is
     * the only ad delivered on timeout.
     */
    private boolean firstSucceeded = false;
    /**
     * Ads accepted so far, in order of acceptance. Delivery passes this list, trimmed to adCount
     * by finishAds.
     */
    private List loadedAds = new ArrayList<>();
    private List<PlatformStat> platformStats = new ArrayList<>();
    /**
     * Ads from the latest sequential response that are waiting for review. Review result i in
     * onSuccess decides on element i.
     */
    private List pendingReviewAds = new ArrayList<>();
    /**
     * Failure text passed to reportFailure with CODE_NO_AD. The first failure sets it; later
     * failures append their code and message.
     */
    private String errorMessage = "";
    /**
     * Built in load in the same order as platformOrder: platform names, the first matching
     * placement id for each, and the platform ids as text.
     */
    private List<String> orderedPlatformNames = new ArrayList<>();
    private List<String> orderedPlacementIds = new ArrayList<>();
    private List<String> orderedPlatformIds = new ArrayList<>();
    /**
     * parallelCount is the size of the last concurrent batch and responseCount counts responses
     * after the first; recordAdapterResult logs once the two are equal.
     */
    private int parallelCount = 0;
    private int responseCount = 0;
    /**
     * After a timeout, recordAdapterResult adds the creative id, platform name and platform
     * ordinal of each concurrent success to these lists.
     */
    List<String> successAdIds = new ArrayList<>();
    List<String> successPlatformNames = new ArrayList<>();
    List<String> successPlatformIds = new ArrayList<>();
    /**
     * Lists returned after the first request. In funnel mode their count is compared with the
     * remaining impression count to stop early.
     */
    private List cachedResponses = new ArrayList<>();
    /**
     * Defaults to true; a sort config with flow_switch false makes load fail at once with
     * CODE_FLOW_CLOSED, before the timer or any request starts.
     */
    private boolean flowSwitch = true;
    private List allAds = new ArrayList<>();
    /**
     * Every report entry sent for review during the load, accumulated across calls. onSuccess and
     * onError index it by position in the review answer.
     */
    private List<ABReportData> reportedData = new ArrayList<>();
    /**
     * Step counter, starting at 1 and post-incremented for each step appended to processInfo.
     */
    private int stepIndex = 1;
    /**
     * Concatenated node names of all platform requests, printed in the final step of finishAds and
     * reportFailure.
     */
    private String nodePath = "";
    private String flowUniqueId = "";
    /**
     * Adapter callback returned by getListener. Both paths go into finishAdsResult; an error
     * passes a null list and success false.
     */
    private LoadListener adapterListener = new LoadListener() {
        @Override
        public void onSuccess(List list, AdExtra adExtra) {
            AbstractAdLoader.this.finishAdsResult(list, 0, "", true, adExtra);
        }

        @Override
        public void onError(int code, String message, AdExtra adExtra) {
            AbstractAdLoader.this.finishAdsResult(null, code, message, false, adExtra);
        }
    };

    /**
     * Context used to build the LoadTimer in load.
     */
    public abstract Context getContext();

    public abstract String getLogTag();

    /**
     * Slot id used as the prefix of failure messages and logs. finishAds also compares it against
     * a decoded string to decide whether to fill platform ids on the end node.
     */
    public abstract String getSlotId();

    /**
     * Subclass hook that issues the real platform request. finishAdsResult is reached only through
     * the LoadListener returned by getListener, so the request started here has to report through
     * it for the load to go on.
     */
    public abstract void startAdapter(ExtendedAdRequester extendedAdRequester, int count, AdRequestInfo adRequestInfo, AdExtra adExtra);

    /**
     * Builds one review report entry for a loaded ad. A null return drops the ad from
     * buildReportData, and an empty result skips review entirely.
     */
    public abstract ABReportData createReportData(Object ad, Map<AdPlatform, String> map, String placementId);

    /**
     * Entry point of a load. It copies the request config into fields, applies the placement sort
     * config if one is cached, builds link data and timeouts, then starts the timer and the first
     * request. The config's pending queue must be non-empty, because removeFirst throws
     * NoSuchElementException on an empty deque.
     */
    public void load(AdRequestConfig adRequestConfig) {
        AdExtra flowExtra = new AdExtra();
        flowExtra.setPlatform(AdPlatform.kABPlatform);
        // The generated request id becomes the flow unique id that every node and the processInfo
        // header of this load carry.
        String generateRequestId = DeviceInfo2.generateRequestId();
        flowExtra.setFlowUniqueId(generateRequestId);
        LogUtil.debug(StringDecoder.decode(new byte[]{}, "") + generateRequestId, true);
        this.errorMessage = "";
        this.reviewFailCount = 0;
        this.fakerEnabled = false;
        this.requestInfo = adRequestConfig.getPlacement();
        this.debugMode = adRequestConfig.isDebugMode();
        this.listener = adRequestConfig.getListener();
        // Both counters start at the requested count; remainingCount then drops as ads are
        // accepted.
        this.remainingCount = this.adCount = adRequestConfig.getAdCount();
        this.platformPlacementIds = this.requestInfo.getPlatformPlacementIds();
        this.placementId = this.requestInfo.getPlacementId();
        this.requesters = adRequestConfig.getPendingQueue();
        this.adType = adRequestConfig.getAdType();
        this.platformOrder = adRequestConfig.getAdTypeIds();
        // Publishes the load parameters to LoadStateHolder before any requester runs.
        LoadStateHolder.setAdType(this.adType);
        LoadStateHolder.setContext(this.requestInfo.getContext());
        LoadStateHolder.setListener(this.listener);
        LoadStateHolder.setPlatformPlacementIds(this.platformPlacementIds);
        LoadStateHolder.setRequestInfo(this.requestInfo);
        LoadStateHolder.setDebugMode(this.debugMode, this.placementId);
        LoadStateHolder.setRequesters(this.requesters);
        // The first requester is taken from the config's queue before the sort config is read. If
        // a sort config then rebuilds requesters, this one is still the one started at the end of
        // load.
        ExtendedAdRequester extendedAdRequester = this.requesters.removeFirst();
        LoadStateHolder.setCurrentRequester(extendedAdRequester);
        // In debug mode the placement id is cleared, so the sort lookup and link data use an empty
        // placement id.
        if (this.debugMode) {
            this.placementId = "";
        }
        PlacementSortCache.init(AdConfig.getInstance().getTrackingMap());
        // A null sort keeps the config's queue, platform order and zero timeouts.
        ABAdPlacementSort sort = PlacementSortCache.getPlacementSort(this.placementId);
        if (sort != null) {
            this.flowSwitch = sort.isFlow_switch();
            this.fakerEnabled = sort.isFaker();
            if (!StringUtil.isEmpty(sort.getTotal_time_out_sd())) {
                // Seconds to ms: "1.5" gives 1500. parseDouble throws NumberFormatException on
                // text that is not a number.
                this.totalTimeout = (int) (Double.parseDouble(sort.getTotal_time_out_sd()) * 1000.0d);
            }
            if (!StringUtil.isEmpty(sort.getTime_out_sd())) {
                this.abTimeout = (int) (Double.parseDouble(sort.getTime_out_sd()) * 1000.0d);
            }
            // One more than the number of slot types, so the loop below fills slot keys 1 through
            // values().length; with four types, keys 1 to 4.
            int slotTypeCount = AdSlotType.values().length + 1;
            Map<Integer, List<Integer>> platformsBySlot = new ConcurrentHashMap<>();
            if (sort.getChannels() != null) {
                List<Integer> selectedPlatforms = new ArrayList<>();
                LinkedHashMap reviewStatus = new LinkedHashMap<>();
                this.fakerMap = new LinkedHashMap<>();
                // Only selected channels count. Their platform_type is compared with AdPlatform
                // ordinals to pick which timeout and placement id fields to fill.
                for (int i = 0; i < sort.getChannels().size(); i++) {
                    if (((ABAdPlacementSort.Channel) sort.getChannels().get(i)).isSelect()) {
                        selectedPlatforms.add(Integer.valueOf(((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getPlatform_type()));
                        if (((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getPlatform_type() == AdPlatform.kGDTPlatform.ordinal()) {
                            if (!StringUtil.isEmpty(((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getTime_out_sd())) {
                                this.gdtTimeout = (int) (Double.parseDouble(((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getTime_out_sd()) * 1000.0d);
                            }
                            this.gdtPlacementId = ((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getUnion_place_id();
                            // putPlacementId overrides the map entry only when the channel
                            // supplies a non-empty union placement id.
                            putPlacementId(this.platformPlacementIds, AdPlatform.kGDTPlatform, this.gdtPlacementId);
                        } else if (((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getPlatform_type() == AdPlatform.kTTPlatform.ordinal()) {
                            if (!StringUtil.isEmpty(((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getTime_out_sd())) {
                                this.ttTimeout = (int) (Double.parseDouble(((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getTime_out_sd()) * 1000.0d);
                            }
                            this.ttPlacementId = ((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getUnion_place_id();
                            putPlacementId(this.platformPlacementIds, AdPlatform.kTTPlatform, this.ttPlacementId);
                        } else if (((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getPlatform_type() == AdPlatform.kBDPlatform.ordinal()) {
                            if (!StringUtil.isEmpty(((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getTime_out_sd())) {
                                this.bdTimeout = (int) (Double.parseDouble(((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getTime_out_sd()) * 1000.0d);
                            }
                            this.bdPlacementId = ((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getUnion_place_id();
                            putPlacementId(this.platformPlacementIds, AdPlatform.kBDPlatform, this.bdPlacementId);
                        } else if (((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getPlatform_type() == AdPlatform.kKSPlatform.ordinal()) {
                            if (!StringUtil.isEmpty(((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getTime_out_sd())) {
                                this.ksTimeout = (int) (Double.parseDouble(((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getTime_out_sd()) * 1000.0d);
                            }
                            this.ksPlacementId = ((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getUnion_place_id();
                            putPlacementId(this.platformPlacementIds, AdPlatform.kKSPlatform, this.ksPlacementId);
                        }
                        // Review status and faker flags are keyed by platform_type as text, the
                        // same key scheme that requestAdapter and onSuccess use to look them up.
                        reviewStatus.put("" + ((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getPlatform_type(),
                                ((ABAdPlacementSort.Channel) sort.getChannels().get(i)).isReview_status());
                        this.fakerMap.put("" + ((ABAdPlacementSort.Channel) sort.getChannels().get(i)).getPlatform_type(),
                                ((ABAdPlacementSort.Channel) sort.getChannels().get(i)).isFaker());
                    }
                }
                // The review map goes into the sort and then into AdConfig's extra map, from which
                // reviewStatusMap is read back after this block.
                sort.setMethods(reviewStatus);
                this.requestInfo.setPlatformPlacementIds(this.platformPlacementIds);
                for (int slot = 1; slot < slotTypeCount; slot++) {
                    // Every slot key maps to the same selected-platform list instance.
                    platformsBySlot.put(slot, selectedPlatforms);
                }
            }
            // Each AdConfig value is cleared to null before the new value is set.
            AdConfig.getInstance().setAdPositionPlatforms(null);
            AdConfig.getInstance().setAdPositionPlatforms(platformsBySlot);
            AdConfig.getInstance().setExtraMap(null);
            AdConfig.getInstance().setExtraMap(sort.getMethods());
            // The queue is rebuilt for this ad type from the possibly overridden placement ids,
            // and platformOrder is reloaded for the placement.
            this.requesters = ABAdFactoryImpl.createRequesters(this.adType, this.platformPlacementIds);
            this.platformOrder = AdConfig.getInstance().getPlatformIdsForPlacement(this.placementId);
        }
        // Read from AdConfig even when no sort config was found, so it may hold values from an
        // earlier configuration.
        this.reviewStatusMap = AdConfig.getInstance().getExtraMap();
        this.firstReviewSwitch = SpUtils.getBoolean(SpKeys.REVIEW_SWITCH_FIRST, false);
        this.secondReviewSwitch = SpUtils.getBoolean(SpKeys.REVIEW_SWITCH_SECOND, false);
        this.platformNames = AdConfig.getInstance().getPlatformIds();
        // For each platform id in priority order, records its name, the placement id of the first
        // map key with that ordinal (nothing if none matches) and the id as text.
        for (Integer integer : this.platformOrder) {
            int platformId = integer;
            this.orderedPlatformNames.add(this.platformNames.get(Integer.valueOf(platformId)));
            for (AdPlatform adPlatform : this.platformPlacementIds.keySet()) {
                if (adPlatform.ordinal() == platformId) {
                    this.orderedPlacementIds.add(this.platformPlacementIds.get(adPlatform));
                    break;
                }
            }
            this.orderedPlatformIds.add("" + platformId);
        }
        this.startTime = "" + System.currentTimeMillis();
        this.linkData = new ABAdReqLinkData();
        this.linkData.setAdType(this.adType);
        this.linkData.setPlacementId(this.placementId);
        // Only positive timeouts override requestInfo, so its own defaults remain when the config
        // gave none.
        if (this.totalTimeout > 0) {
            this.requestInfo.setTimeout(this.totalTimeout);
        }
        if (this.abTimeout > 0) {
            this.requestInfo.setAbTimeout(this.abTimeout);
        }
        if (this.gdtTimeout > 0) {
            this.requestInfo.setGdtTimeout(this.gdtTimeout);
        }
        if (this.ttTimeout > 0) {
            this.requestInfo.setTtTimeout(this.ttTimeout);
        }
        if (this.bdTimeout > 0) {
            this.requestInfo.setBdTimeout(this.bdTimeout);
        }
        if (this.ksTimeout > 0) {
            this.requestInfo.setKsTimeout(this.ksTimeout);
        }
        // Link data records the timeouts in effect after the overrides.
        this.linkData.setTotalTimeout(this.requestInfo.getTimeout());
        this.linkData.setAbTimeout(this.requestInfo.getAbTimeout());
        this.linkData.setGdtTimeout(this.requestInfo.getGdtTimeout());
        this.linkData.setTtTimeout(this.requestInfo.getTtTimeout());
        this.linkData.setBdTimeout(this.requestInfo.getBdTimeout());
        this.linkData.setKsTimeout(this.requestInfo.getKsTimeout());
        // Taken after any rebuild, so in concurrentMode handleNoAdapter removes exactly this many
        // requesters.
        this.requesterCount = this.requesters.size();
        // Clears per-load lists and counters; processInfo, stepIndex and nodePath are not reset
        // here.
        this.platformStats.clear();
        this.loadedAds.clear();
        this.allAds.clear();
        this.startedCount = 0;
        this.finishedCount = 0;
        this.requestFacade = new AdRequestFacade(this);
        // Closed flow: processInfo is still null here, so reportFailure starts the text with its
        // own step, and no timer or request is started.
        if (!this.flowSwitch) {
            stopTimer();
            reportFailure(AdErrorCode.CODE_FLOW_CLOSED, getSlotId() + AdErrorCode.MSG_FLOW_CLOSED, this.linkData);
            return;
        }
        this.timer = new LoadTimer(getContext(), this.requestInfo.getTimeout(), new LoadTimer.Callback() {
            @Override
            public void onOver() {
                AbstractAdLoader.this.timedOut = true;
                if (AbstractAdLoader.this.loadedAds.size() > 0) {
                    // In concurrentMode only the first request's ad is delivered; if the first
                    // request failed, the load times out even when later ads were loaded.
                    if (AbstractAdLoader.this.concurrentMode) {
                        if (AbstractAdLoader.this.firstSucceeded) {
                            List firstAd = new ArrayList<>();
                            firstAd.add(AbstractAdLoader.this.loadedAds.get(0));
                            AbstractAdLoader.this.finishAds(firstAd);
                        } else {
                            AbstractAdLoader.this.reportFailure(AdErrorCode.CODE_TIMEOUT, AbstractAdLoader.this.getSlotId() + AdErrorCode.MSG_TIMEOUT, AbstractAdLoader.this.linkData);
                        }
                    } else {
                        // Sequential mode delivers everything accepted so far, trimmed to adCount
                        // by finishAds.
                        AbstractAdLoader abstractAdLoader = AbstractAdLoader.this;
                        abstractAdLoader.finishAds(abstractAdLoader.loadedAds);
                        LogUtil.debugWithTag(AbstractAdLoader.this.getLogTag(),
                                StringDecoder.decode(new byte[]{}, "") + AbstractAdLoader.this.getSlotId()
                                + StringDecoder.decode(new byte[]{}, "") + AbstractAdLoader.this.loadedAds.size()
                                + StringDecoder.decode(new byte[]{}, ""), true);
                    }
                } else {
                    AbstractAdLoader.this.reportFailure(AdErrorCode.CODE_TIMEOUT, AbstractAdLoader.this.getSlotId() + AdErrorCode.MSG_TIMEOUT, AbstractAdLoader.this.linkData);
                }
                // Platform stats are reported on every expiry, whatever the outcome.
                StatsReporter.report(AbstractAdLoader.this.requestInfo.getPlacementId(), AbstractAdLoader.this.platformStats, flowExtra);
            }

            @Override
            public void onTick(int remaining) {
            }
        });
        // The timer starts before the first request so that its timeout covers the first adapter
        // call.
        this.timer.startTimer();
        this.firstRequest = true;
        LogUtil.info(getSlotId() + StringDecoder.decode(new byte[]{}, ""), false);
        this.loadStartTime = System.currentTimeMillis();
        // The first request asks for the full count; remainingCount still equals adCount here.
        requestAdapter(extendedAdRequester, this.remainingCount, this.requestInfo, flowExtra);
    }

    /**
     * Overrides a platform's placement id only when the new id is non-empty. The entry is removed
     * before put, so a key that already exists is re-inserted rather than only updated.
     */
    private void putPlacementId(Map map, AdPlatform adPlatform, String str) {
        if (!StringUtil.isEmpty(str)) {
            map.remove(adPlatform);
            map.put(adPlatform, str);
        }
    }

    /**
     * Returns the head of the queue without removing it, or null when empty, so handleNoAdapter
     * can test for more requesters without an exception.
     */
    private ExtendedAdRequester peekRequester() {
        if (this.requesters.isEmpty()) {
            return null;
        }
        return this.requesters.getFirst();
    }

    /**
     * Issues one platform request. It builds a request node and the process steps, checks the
     * faker filter, then calls startAdapter, or skips a filtered platform by recursing into the
     * next queued requester. Each requester must implement AdSdkConfig, since it is cast
     * unconditionally.
     */
    private void requestAdapter(ExtendedAdRequester extendedAdRequester, int count, AdRequestInfo adRequestInfo, AdExtra adExtra) {
        AdSdkConfig sdkConfig = (AdSdkConfig) extendedAdRequester;
        this.currentAppId = sdkConfig.getAppId();
        ABAdReqLinkData.ABAdUnionReqData data = new ABAdReqLinkData.ABAdUnionReqData();
        data.setStartTime("" + System.currentTimeMillis());
        data.setPlatformType("" + sdkConfig.getAdPlatformType().getPlatformType());
        data.setUnionAppId(sdkConfig.getAppId());
        // The node notes whether the load had already timed out when this request was issued.
        data.setTimeout(this.timedOut);
        data.setAd_count(count);
        // One branch per platform type: each sets the node type, the union placement id, the
        // extra's platform and the current node fields. A type matching no branch leaves them from
        // the previous request.
        boolean isAdBright = sdkConfig.getAdPlatformType().equals(AdPlatformType.ADBRIGHT);
        boolean filtered = false;
        if (isAdBright) {
            data.setNodeType(AdNodeType.AdBrightNodeTypeABRequest.getNodeType());
            data.setUnionPlacementId(adRequestInfo.getPlacementId());
            adExtra.setPlatform(AdPlatform.kABPlatform);
            adExtra.setUnionPlacementId(adRequestInfo.getPlacementId());
            this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
            this.currentPlacementId = adRequestInfo.getPlacementId();
            // The timeout in ms printed as seconds: 3000 becomes "3.0".
            this.currentTimeoutText = adRequestInfo.getAbTimeout() / 1000.0 + StringDecoder.decode(new byte[]{}, "");
        } else if (sdkConfig.getAdPlatformType().equals(AdPlatformType.GDT)) {
            data.setNodeType(AdNodeType.AdBrightNodeTypeGDTRequest.getNodeType());
            data.setUnionPlacementId((String) adRequestInfo.getPlatformPlacementIds().get(AdPlatform.kGDTPlatform));
            adExtra.setPlatform(AdPlatform.kGDTPlatform);
            adExtra.setUnionPlacementId((String) adRequestInfo.getPlatformPlacementIds().get(AdPlatform.kGDTPlatform));
            this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
            this.currentPlacementId = (String) adRequestInfo.getPlatformPlacementIds().get(AdPlatform.kGDTPlatform);
            this.currentTimeoutText = "";
            // For these platforms the timeout is shown only for splash ads with a positive
            // per-platform timeout.
            if (this.adType == AdSlotType.SPLASH_AD.getAdType() && adRequestInfo.getGdtTimeout() > 0) {
                this.currentTimeoutText = adRequestInfo.getGdtTimeout() / 1000.0 + StringDecoder.decode(new byte[]{}, "");
            }
        } else if (sdkConfig.getAdPlatformType().equals(AdPlatformType.TT)) {
            data.setNodeType(AdNodeType.AdBrightNodeTypeTTRequest.getNodeType());
            data.setUnionPlacementId((String) adRequestInfo.getPlatformPlacementIds().get(AdPlatform.kTTPlatform));
            adExtra.setPlatform(AdPlatform.kTTPlatform);
            adExtra.setUnionPlacementId((String) adRequestInfo.getPlatformPlacementIds().get(AdPlatform.kTTPlatform));
            this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
            this.currentPlacementId = (String) adRequestInfo.getPlatformPlacementIds().get(AdPlatform.kTTPlatform);
            this.currentTimeoutText = "";
            if (this.adType == AdSlotType.SPLASH_AD.getAdType() && adRequestInfo.getTtTimeout() > 0) {
                this.currentTimeoutText = adRequestInfo.getTtTimeout() / 1000.0 + StringDecoder.decode(new byte[]{}, "");
            }
        } else if (sdkConfig.getAdPlatformType().equals(AdPlatformType.BD)) {
            data.setNodeType(AdNodeType.AdBrightNodeTypeBaiduRequest.getNodeType());
            data.setUnionPlacementId((String) adRequestInfo.getPlatformPlacementIds().get(AdPlatform.kBDPlatform));
            adExtra.setPlatform(AdPlatform.kBDPlatform);
            adExtra.setUnionPlacementId((String) adRequestInfo.getPlatformPlacementIds().get(AdPlatform.kBDPlatform));
            this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
            this.currentPlacementId = (String) adRequestInfo.getPlatformPlacementIds().get(AdPlatform.kBDPlatform);
            this.currentTimeoutText = "";
            if (this.adType == AdSlotType.SPLASH_AD.getAdType() && adRequestInfo.getBdTimeout() > 0) {
                this.currentTimeoutText = adRequestInfo.getBdTimeout() / 1000.0 + StringDecoder.decode(new byte[]{}, "");
            }
        } else if (sdkConfig.getAdPlatformType().equals(AdPlatformType.KS)) {
            data.setNodeType(AdNodeType.AdBrightNodeTypeKSRequest.getNodeType());
            data.setUnionPlacementId((String) adRequestInfo.getPlatformPlacementIds().get(AdPlatform.kKSPlatform));
            adExtra.setPlatform(AdPlatform.kKSPlatform);
            adExtra.setUnionPlacementId((String) adRequestInfo.getPlatformPlacementIds().get(AdPlatform.kKSPlatform));
            this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
            this.currentPlacementId = (String) adRequestInfo.getPlatformPlacementIds().get(AdPlatform.kKSPlatform);
            this.currentTimeoutText = "";
            if (this.adType == AdSlotType.SPLASH_AD.getAdType() && adRequestInfo.getKsTimeout() > 0) {
                this.currentTimeoutText = adRequestInfo.getKsTimeout() / 1000.0 + StringDecoder.decode(new byte[]{}, "");
            }
        }
        // nodePath collects every requested node name in order, each followed by decoded text.
        if (StringUtil.isEmpty(this.nodePath)) {
            this.nodePath = this.currentNodeName + StringDecoder.decode(new byte[]{}, "");
        } else {
            this.nodePath = this.nodePath + this.currentNodeName + StringDecoder.decode(new byte[]{}, "");
        }
        this.linkData.setAbAdUnionReqData(data);
        adExtra.setLinkData(this.linkData);
        this.requestTime = System.currentTimeMillis();
        // The SDK version is refreshed only when requestInfo carries a context; otherwise the
        // previous value remains.
        if (adRequestInfo.getContext() != null) {
            this.sdkVersion = AdSdkFacade.getSdkVersion(adRequestInfo.getContext());
        }
        // The header with flow id, SDK version and the requested count is written only when
        // processInfo is still empty, which is on the first request of the instance.
        if (StringUtil.isEmpty(this.processInfo)) {
            this.flowUniqueId = adExtra.getFlowUniqueId();
            this.processInfo = StringDecoder.decode(new byte[]{}, "") + this.flowUniqueId
                    + StringDecoder.decode(new byte[]{}, "") + this.sdkVersion
                    + StringDecoder.decode(new byte[]{}, "") + count + "\n";
        }
        this.processInfo = this.processInfo + this.stepIndex++ + StringDecoder.decode(new byte[]{}, "") + this.currentNodeName
                + StringDecoder.decode(new byte[]{}, "") + this.currentAppId
                + StringDecoder.decode(new byte[]{}, "") + this.currentPlacementId
                + StringDecoder.decode(new byte[]{}, "") + this.requestTime;
        if (!StringUtil.isEmpty(this.currentTimeoutText)) {
            this.processInfo = this.processInfo + StringDecoder.decode(new byte[]{}, "") + this.currentTimeoutText + StringDecoder.decode(new byte[]{}, "");
        } else {
            this.processInfo = this.processInfo + StringDecoder.decode(new byte[]{}, "");
        }
        data.setIs_fake(StringDecoder.decode(new byte[]{}, ""));
        boolean fakeResult;
        // Faker results are matched on the extra's current platform ordinal as text; when several
        // entries match, the last one decides fakeResult.
        if (adExtra != null && adExtra.getFakerResults() != null) {
            fakeResult = false;
            for (int i = 0; i < adExtra.getFakerResults().size(); i++) {
                if (((ABAdFakerResult) adExtra.getFakerResults().get(i)).getPlatform_type().equals("" + adExtra.getPlatform().ordinal())) {
                    fakeResult = ((ABAdFakerResult) adExtra.getFakerResults().get(i)).isResult();
                    if (fakeResult) {
                        data.setIs_fake(StringDecoder.decode(new byte[]{}, ""));
                    }
                }
            }
        } else {
            fakeResult = false;
        }
        data.setFilter_result(StringDecoder.decode(new byte[]{}, ""));
        this.eventTime = System.currentTimeMillis();
        // Platforms with ordinal 0 skip the faker filter and its process step, so they are never
        // filtered here.
        if (adExtra.getPlatform().ordinal() != 0) {
            LinkedHashMap fakerMap = this.fakerMap;
            boolean fakerSwitch;
            // A request is filtered only when this channel's faker flag is true and the faker
            // result is true; a channel missing from fakerMap counts as not faked.
            if (fakerMap != null && adExtra != null && fakerMap.get("" + adExtra.getPlatform().ordinal()) != null) {
                fakerSwitch = (Boolean) this.fakerMap.get("" + adExtra.getPlatform().ordinal());
                if (fakerSwitch && fakeResult) {
                    data.setFilter_result(StringDecoder.decode(new byte[]{}, ""));
                    filtered = true;
                }
            } else {
                fakerSwitch = false;
            }
            adExtra.setFiltered(filtered);
            if (filtered) {
                this.processInfo = this.processInfo + this.stepIndex++ + StringDecoder.decode(new byte[]{}, "") + this.currentNodeName
                        + StringDecoder.decode(new byte[]{}, "") + fakerSwitch
                        + StringDecoder.decode(new byte[]{}, "") + fakeResult
                        + StringDecoder.decode(new byte[]{}, "") + filtered
                        + StringDecoder.decode(new byte[]{}, "") + this.eventTime
                        + StringDecoder.decode(new byte[]{}, "")
                        + (this.eventTime - this.requestTime) + StringDecoder.decode(new byte[]{}, "");
            } else {
                this.processInfo = this.processInfo + this.stepIndex++ + StringDecoder.decode(new byte[]{}, "") + this.currentNodeName
                        + StringDecoder.decode(new byte[]{}, "") + fakerSwitch
                        + StringDecoder.decode(new byte[]{}, "") + fakeResult
                        + StringDecoder.decode(new byte[]{}, "")
                        + filtered + StringDecoder.decode(new byte[]{}, "");
            }
        }
        // A filtered platform is not requested. The next requester comes from requesters, not the
        // impression queue, with the current remainingCount; with none left the load fails with
        // CODE_ALL_FILTERED.
        if (filtered) {
            Deque<ExtendedAdRequester> requesters = this.requesters;
            if (requesters == null || requesters.size() <= 0) {
                stopTimer();
                reportFailure(AdErrorCode.CODE_ALL_FILTERED, getSlotId() + AdErrorCode.MSG_ALL_FILTERED, this.linkData);
                return;
            }
            requestAdapter(this.requesters.removeFirst(), this.remainingCount, this.requestInfo, adExtra);
        } else {
            startAdapter(extendedAdRequester, count, adRequestInfo, adExtra);
        }
    }

    /**
     * Ends the load with an error. It appends a failure step, adds an end node with getAd and
     * canShow false and an ad count of 0 carrying the full processInfo, uploads link data, and
     * calls the caller's onError with the process text.
     */
    private void reportFailure(int code, String message, ABAdReqLinkData aBAdReqLinkData) {
        this.eventTime = System.currentTimeMillis();
        // processInfo is null only when failing before any request, as for a closed flow, so the
        // text starts with this step.
        if (this.processInfo != null) {
            this.processInfo = this.processInfo + this.stepIndex++ + StringDecoder.decode(new byte[]{}, "") + code
                    + StringDecoder.decode(new byte[]{}, "") + message
                    + StringDecoder.decode(new byte[]{}, "") + this.nodePath
                    + StringDecoder.decode(new byte[]{}, "") + this.eventTime
                    + StringDecoder.decode(new byte[]{}, "") + this.totalTimeout / 1000.0
                    + StringDecoder.decode(new byte[]{}, "") + (this.eventTime - this.loadStartTime)
                    + StringDecoder.decode(new byte[]{}, "");
        } else {
            this.processInfo = this.stepIndex++ + StringDecoder.decode(new byte[]{}, "") + code
                    + StringDecoder.decode(new byte[]{}, "") + message
                    + StringDecoder.decode(new byte[]{}, "") + this.nodePath
                    + StringDecoder.decode(new byte[]{}, "") + this.eventTime
                    + StringDecoder.decode(new byte[]{}, "") + this.totalTimeout / 1000.0
                    + StringDecoder.decode(new byte[]{}, "") + (this.eventTime - this.loadStartTime)
                    + StringDecoder.decode(new byte[]{}, "");
        }
        ABAdReqLinkData.ABAdUnionReqData data = new ABAdReqLinkData.ABAdUnionReqData();
        data.setStartTime(this.startTime);
        data.setEndTime("" + System.currentTimeMillis());
        data.setNodeType(AdNodeType.AdBrightNodeTypeEnd.getNodeType());
        data.setErrorCode(code);
        data.setErrorStr(message);
        data.setGetAd(false);
        data.setTimeout(this.timedOut);
        data.setCanShow(false);
        data.setAd_count(0);
        data.setProcess_info(this.processInfo);
        aBAdReqLinkData.setAbAdUnionReqData(data);
        reportLink(aBAdReqLinkData);
        AdExtraVo adExtraVo = new AdExtraVo();
        adExtraVo.setAdProcessInfo(this.processInfo);
        this.listener.onError(code, message, adExtraVo);
        LogUtil.info(StringDecoder.decode(new byte[]{}, "") + this.processInfo, false);
    }

    /**
     * Uploads link data asynchronously unless in debug mode, and empties its node list either way,
     * so a later upload contains only nodes added afterwards.
     */
    private void reportLink(ABAdReqLinkData aBAdReqLinkData) {
        if (!this.debugMode) {
            this.requestFacade.sendLinkRequestAsync(aBAdReqLinkData);
        }
        aBAdReqLinkData.getABAdUnionReqDataList().clear();
    }

    /**
     * Handles each adapter result. After a timeout it only records the result. Otherwise it
     * reports impressions, writes a response step and node, and then either finishes, requests the
     * next requester, starts the concurrent batch, or sends ads for review.
     */
    private void finishAdsResult(List list, int code, String message, boolean success, AdExtra adExtra) {
        this.lastExtra = adExtra;
        // Once timed out, results are uploaded and recorded but never delivered, since onOver has
        // already finished the load.
        if (this.timedOut) {
            reportLink(this.linkData);
            stopTimer();
            recordAdapterResult(list, success, adExtra);
            LogUtil.debugWithTag(getLogTag(), StringDecoder.decode(new byte[]{}, "") + success, true);
            return;
        }
        if (list != null) {
            this.allAds.addAll(list);
        }
        // Request reports are sent for every returned ad, before any review.
        reportImpressions(list, adExtra);
        // Only the first response decides whether later requests use the impression queue; without
        // impression_flag the queue is empty.
        if (this.firstRequest) {
            this.linkData.setFlowUniqueId(this.flowUniqueId);
            if (adExtra != null && adExtra.getFrequencyResult() != null && adExtra.getFrequencyResult().isImpression_flag()) {
                AdConfig.getInstance().setPlacementPlatforms(adExtra.getPlatformTypes());
                this.impressionRequesters = ABAdFactoryImpl.createImpressionRequesters(adExtra.getPlacementId(), this.requestInfo.getPlatformPlacementIds());
                String order = "";
                // Platform ids are joined without a separator: [1, 2] gives "12".
                for (int i = 0; i < this.platformOrder.size(); i++) {
                    order = order + String.valueOf(this.platformOrder.get(i));
                }
                LogUtil.debug(order, true);
                adExtra.setLoadLog(adExtra.getLoadLog() + StringDecoder.decode(new byte[]{}, "") + order);
            } else {
                this.impressionRequesters = new ArrayDeque<>();
            }
        }
        this.eventTime = System.currentTimeMillis();
        // The response node name is chosen from the platform of the result's extra.
        if (adExtra.getPlatform().ordinal() == AdPlatform.kABPlatform.ordinal()) {
            this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
        } else if (adExtra.getPlatform().ordinal() == AdPlatform.kGDTPlatform.ordinal()) {
            this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
        } else if (adExtra.getPlatform().ordinal() == AdPlatform.kTTPlatform.ordinal()) {
            this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
        } else if (adExtra.getPlatform().ordinal() == AdPlatform.kBDPlatform.ordinal()) {
            this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
        } else if (adExtra.getPlatform().ordinal() == AdPlatform.kKSPlatform.ordinal()) {
            this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
        }
        if (success) {
            this.processInfo = this.processInfo + this.stepIndex++
                    + StringDecoder.decode(new byte[]{}, "")
                    + this.currentNodeName + StringDecoder.decode(new byte[]{}, "")
                    + this.eventTime
                    + StringDecoder.decode(new byte[]{}, "")
                    + (this.eventTime - this.requestTime) + StringDecoder.decode(new byte[]{}, "");
        } else {
            this.processInfo = this.processInfo + this.stepIndex++
                    + StringDecoder.decode(new byte[]{}, "")
                    + this.currentNodeName + StringDecoder.decode(new byte[]{}, "") + code
                    + StringDecoder.decode(new byte[]{}, "") + message + StringDecoder.decode(new byte[]{}, "") + this.eventTime
                    + StringDecoder.decode(new byte[]{}, "")
                    + (this.eventTime - this.requestTime) + StringDecoder.decode(new byte[]{}, "");
        }
        ABAdReqLinkData.ABAdUnionReqData data = new ABAdReqLinkData.ABAdUnionReqData();
        data.setEndTime("" + System.currentTimeMillis());
        data.setTimeout(this.timedOut);
        data.setErrorCode(code);
        data.setErrorStr(message);
        data.setUnionPlacementId(this.lastExtra.getUnionPlacementId());
        if (list != null) {
            data.setAd_count(list.size());
        }
        // kABPlatform responses repeat the faker check, here with the placement-level fakerEnabled
        // flag instead of the per-channel map used by requestAdapter.
        if (this.lastExtra.getPlatform() == AdPlatform.kABPlatform) {
            data.setIs_fake(StringDecoder.decode(new byte[]{}, ""));
            boolean fakeResult;
            if (adExtra != null && adExtra.getFakerResults() != null) {
                fakeResult = false;
                for (int i = 0; i < adExtra.getFakerResults().size(); i++) {
                    if (((ABAdFakerResult) adExtra.getFakerResults().get(i)).getPlatform_type().equals("" + adExtra.getPlatform().ordinal())) {
                        fakeResult = ((ABAdFakerResult) adExtra.getFakerResults().get(i)).isResult();
                        if (fakeResult) {
                            data.setIs_fake(StringDecoder.decode(new byte[]{}, ""));
                        }
                    }
                }
            } else {
                fakeResult = false;
            }
            data.setFilter_result(StringDecoder.decode(new byte[]{}, ""));
            this.eventTime = System.currentTimeMillis();
            boolean filtered;
            if (this.fakerEnabled && fakeResult) {
                data.setFilter_result(StringDecoder.decode(new byte[]{}, ""));
                filtered = true;
            } else {
                filtered = false;
            }
            adExtra.setFiltered(filtered);
            this.processInfo = this.processInfo + this.stepIndex++ + StringDecoder.decode(new byte[]{}, "") + this.currentNodeName
                    + StringDecoder.decode(new byte[]{}, "") + this.fakerEnabled
                    + StringDecoder.decode(new byte[]{}, "") + fakeResult
                    + StringDecoder.decode(new byte[]{}, "") + filtered
                    + StringDecoder.decode(new byte[]{}, "") + this.eventTime
                    + StringDecoder.decode(new byte[]{}, "")
                    + (this.eventTime - this.requestTime) + StringDecoder.decode(new byte[]{}, "");
            data.setNodeType(AdNodeType.AdBrightNodeTypeABResponse.getNodeType());
            data.setUnionAppId(AdConfig.getInstance().getOtherAppId());
            data.setUnionPlacementId(this.lastExtra.getPlacementId());
            data.setPlatformType("" + AdPlatformType.ADBRIGHT.getPlatformType());
            // canShow is set only for a first-request kABPlatform response that has ads.
            if (this.firstRequest && list != null && list.size() > 0) {
                data.setCanShow(true);
            }
        } else if (this.lastExtra.getPlatform() == AdPlatform.kGDTPlatform) {
            data.setNodeType(AdNodeType.AdBrightNodeTypeGDTResponse.getNodeType());
            data.setUnionAppId(AdConfig.getInstance().getGdtAppId());
            data.setPlatformType("" + AdPlatformType.GDT.getPlatformType());
        } else if (this.lastExtra.getPlatform() == AdPlatform.kTTPlatform) {
            data.setNodeType(AdNodeType.AdBrightNodeTypeTTResponse.getNodeType());
            data.setUnionAppId(AdConfig.getInstance().getTtAppId());
            data.setPlatformType("" + AdPlatformType.TT.getPlatformType());
        } else if (this.lastExtra.getPlatform() == AdPlatform.kBDPlatform) {
            data.setNodeType(AdNodeType.AdBrightNodeTypeBaiduResponse.getNodeType());
            data.setUnionAppId(AdConfig.getInstance().getBdAppId());
            data.setPlatformType("" + AdPlatformType.BD.getPlatformType());
        } else if (this.lastExtra.getPlatform() == AdPlatform.kKSPlatform) {
            data.setNodeType(AdNodeType.AdBrightNodeTypeKSResponse.getNodeType());
            data.setUnionAppId(AdConfig.getInstance().getKsAppId());
            data.setPlatformType("" + AdPlatformType.KS.getPlatformType());
        }
        if (list != null && list.size() > 0) {
            data.setGetAd(true);
        } else {
            data.setGetAd(false);
        }
        this.linkData.setAbAdUnionReqData(data);
        // Responses after the first are cached and counted; funnel mode compares the cache size
        // with the remaining impression count.
        if (!this.firstRequest && list != null) {
            this.cachedResponses.add(list);
        }
        if (!this.firstRequest) {
            this.responseCount++;
        }
        LogUtil.debugWithTag(getLogTag(), new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, ""))
                .append(success).append(StringDecoder.decode(new byte[]{}, "")).append(this.firstRequest)
                .append("    ")
                .append(success ? StringDecoder.decode(new byte[]{}, "") + list.size() : "")
                .toString(), true);
        // Errors accumulate: the first failure's message is kept as is, and later ones append
        // their code and message.
        if (!success) {
            if (this.firstRequest) {
                this.errorMessage = message;
            } else {
                this.errorMessage = this.errorMessage + StringDecoder.decode(new byte[]{}, "") + code
                        + StringDecoder.decode(new byte[]{}, "") + message;
            }
        }
        // First response: its ads are accepted without review. Example: adCount 3 and 1 ad
        // returned leaves remainingCount 2 and the load continues; 3 returned gives 0 and the ads
        // are delivered at once. A failure resets remainingCount to adCount.
        if (this.firstRequest) {
            this.firstRequest = false;
            if (success) {
                this.firstSucceeded = true;
                this.loadedAds.addAll(list);
            }
            if (success) {
                this.remainingCount -= list.size();
            } else {
                this.remainingCount = this.adCount;
            }
            if (this.remainingCount <= 0) {
                stopTimer();
                finishAds(this.loadedAds);
            } else if (this.concurrentMode) {
                handleNoAdapter(code, message, adExtra);
            } else {
                tryNextAdapter(code, message, adExtra);
            }
            return;
        }
        // Records how many ads the responding platform returned, matched by the first ad's
        // platform ordinal.
        if (!this.platformStats.isEmpty() && success) {
            int platform = getPlatformOrdinal(list.get(0));
            for (PlatformStat stat : this.platformStats) {
                if (stat.platform == platform) {
                    stat.loadedCount = list.size();
                    break;
                }
            }
        }
        // In concurrentMode later ads are held in loadedAds without review, and handleNoAdapter
        // counts the response.
        if (success && this.concurrentMode) {
            this.loadedAds.addAll(list);
        }
        if (this.concurrentMode) {
            handleNoAdapter(code, message, adExtra);
        } else if (success) {
            // Sequential success: ads with report data go to pendingReviewAds; ads producing no
            // report data mean no review and the next requester.
            List<ABReportData> reportList = buildReportData(list, this.platformPlacementIds, this.placementId);
            if (reportList != null && reportList.size() > 0) {
                this.pendingReviewAds.addAll(list);
                Map reviewStatusMap = this.reviewStatusMap;
                boolean reviewStatus;
                // A platform missing from reviewStatusMap counts as review status true.
                if (reviewStatusMap != null && reviewStatusMap.get("" + this.lastExtra.getPlatform().ordinal()) != null) {
                    reviewStatus = (Boolean) this.reviewStatusMap.get("" + this.lastExtra.getPlatform().ordinal());
                } else {
                    reviewStatus = true;
                }
                // When review is not awaited, pending ads are accepted now and the next requester
                // is tried, while the report below is still sent; onSuccess then returns early for
                // this case.
                if (!this.firstReviewSwitch && !this.secondReviewSwitch && reviewStatus) {
                    int loadedBefore = this.loadedAds.size();
                    if (this.pendingReviewAds.size() > 0) {
                        this.loadedAds.addAll(this.pendingReviewAds);
                        int platform = getPlatformOrdinal(this.pendingReviewAds.get(0));
                        for (PlatformStat stat : this.platformStats) {
                            if (stat.platform == platform) {
                                stat.validCount++;
                                break;
                            }
                        }
                    }
                    this.pendingReviewAds.clear();
                    // Only the newly accepted ads are subtracted: with loadedBefore 1 and 2
                    // pending ads, loadedAds becomes 3 and remainingCount drops by 2.
                    this.remainingCount -= this.loadedAds.size() - loadedBefore;
                    LogUtil.debug(StringDecoder.decode(new byte[]{}, "") + this.remainingCount, true);
                    LogUtil.debug(StringDecoder.decode(new byte[]{}, "") + this.loadedAds.size(), true);
                    Log.e(StringDecoder.decode(new byte[]{}, ""),
                            StringDecoder.decode(new byte[]{}, "") + System.currentTimeMillis());
                    this.processInfo = this.processInfo + this.stepIndex++ + StringDecoder.decode(new byte[]{}, "") + this.firstReviewSwitch
                            + StringDecoder.decode(new byte[]{}, "") + this.secondReviewSwitch
                            + StringDecoder.decode(new byte[]{}, "") + reviewStatus
                            + StringDecoder.decode(new byte[]{}, "") + System.currentTimeMillis() + "\n";
                    tryNextAdapter(AdErrorCode.CODE_NO_AD, AdErrorCode.MSG_NEXT_ADAPTER, adExtra);
                }
                // Review reports are sent in both cases; when review is awaited, the load
                // continues only from onSuccess or onError.
                reportAndRequest(this.requestFacade, reportList, adExtra);
            } else {
                tryNextAdapter(code, message, adExtra);
            }
        } else {
            tryNextAdapter(code, message, adExtra);
        }
    }

    /**
     * Sends a request report for each ad, using the first interface type in this order that the ad
     * implements; ads matching none of them are skipped.
     */
    private void reportImpressions(List list, AdExtra adExtra) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof AdDataProvider) {
                    ReportRequestHelper.reportRequest((AdDataProvider) list.get(i), this.requestInfo.getUniqueId(), this.requestInfo.getPlacementId(), adExtra);
                } else if (list.get(i) instanceof InterstitialAd) {
                    ReportRequestHelper.reportRequest((InterstitialAd) list.get(i), this.requestInfo.getUniqueId(), this.requestInfo.getPlacementId(), adExtra);
                } else if (list.get(i) instanceof CombinedAdSource) {
                    ReportRequestHelper.reportRequest((CombinedAdSource) list.get(i), this.requestInfo.getUniqueId(), this.requestInfo.getPlacementId(), adExtra);
                } else if (list.get(i) instanceof AdLoadCallback) {
                    ReportRequestHelper.reportRequest((AdLoadCallback) list.get(i), this.requestInfo.getUniqueId(), this.requestInfo.getPlacementId(), adExtra);
                } else if (list.get(i) instanceof InterstitialAdSource) {
                    ReportRequestHelper.reportRequest((InterstitialAdSource) list.get(i), this.requestInfo.getUniqueId(), this.requestInfo.getPlacementId(), adExtra);
                } else if (list.get(i) instanceof FeedAdSource) {
                    ReportRequestHelper.reportRequest((FeedAdSource) list.get(i), this.requestInfo.getUniqueId(), this.requestInfo.getPlacementId(), adExtra);
                } else if (list.get(i) instanceof NativeAd) {
                    ReportRequestHelper.reportRequest((NativeAd) list.get(i), this.requestInfo.getUniqueId(), this.requestInfo.getPlacementId(), adExtra);
                }
            }
        }
    }

    /**
     * Records a result that arrived after the timeout. The first ad's creative id, platform name
     * and ordinal are collected only for successes after the first request, and they are added to
     * the success lists only in concurrentMode.
     */
    private void recordAdapterResult(List list, boolean success, AdExtra adExtra) {
        if (success && list.size() > 0 && !this.firstRequest) {
            this.errorMessage = StringDecoder.decode(new byte[]{}, "");
            Object obj = list.get(0);
            if (obj instanceof AdCreativeInfo) {
                AdCreativeInfo adCreativeInfo = (AdCreativeInfo) obj;
                String adId = adCreativeInfo.getCreativeUid();
                int ordinal = adCreativeInfo.getPlatform().ordinal();
                Map<Integer, String> platformNames = this.platformNames;
                String platformName;
                if (platformNames != null) {
                    platformName = platformNames.get(ordinal);
                } else {
                    platformName = "";
                }
                if (this.concurrentMode) {
                    this.successPlatformNames.add(platformName);
                    this.successAdIds.add(adId);
                    this.successPlatformIds.add("" + ordinal);
                } else {
                    LogUtil.debug(StringDecoder.decode(new byte[]{}, ""), true);
                    new ArrayList<>().add(adId);
                    new ArrayList<>().add(platformName);
                    new ArrayList<>().add("" + ordinal);
                }
            }
        }
        if (this.concurrentMode && this.parallelCount == this.responseCount) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, ""), true);
        }
    }

    /**
     * Starts the next sequential request or ends the load. Which queue is used depends on the
     * extra's impression_flag; when enough ads are loaded or the queue is empty, finishNoAd
     * delivers or fails.
     */
    private void tryNextAdapter(int code, String message, AdExtra adExtra) {
        // After a timeout no further requests are issued; onOver has already ended the load.
        if (this.timedOut) {
            return;
        }
        int index = 0;
        boolean isImpression_flag;
        if (adExtra != null && adExtra.getFrequencyResult() != null) {
            isImpression_flag = adExtra.getFrequencyResult().isImpression_flag();
        } else {
            isImpression_flag = false;
        }
        boolean noRequester = isImpression_flag ? this.impressionRequesters.isEmpty() : this.requesters.isEmpty();
        if (this.loadedAds.size() < this.adCount && !noRequester) {
            if (isImpression_flag) {
                if (this.impressionRequesters.size() > 0) {
                    // Funnel mode: when the cached response count equals a positive remaining
                    // impression count, the load finishes with what it has.
                    if (adExtra.isFunnel()) {
                        int remainImpressionCount = adExtra.getFrequencyResult().getTotal_remain_impression_count();
                        if (remainImpressionCount > 0 && remainImpressionCount == this.cachedResponses.size()) {
                            stopTimer();
                            finishWithCached(adExtra);
                            return;
                        }
                        ExtendedAdRequester extendedAdRequester = this.impressionRequesters.removeFirst();
                        PlatformStat stat = createInfo(extendedAdRequester);
                        if (stat != null) {
                            this.platformStats.add(stat);
                        }
                        // A zero remaining impression count ends the load only after the next
                        // requester has been removed and its stat added.
                        if (remainImpressionCount == 0) {
                            stopTimer();
                            finishWithCached(adExtra);
                            return;
                        }
                        int platformType = ((AdSdkConfig) extendedAdRequester).getAdPlatformType().getPlatformType();
                        int platformLimit = 0;
                        // Looks up the requester's platform type in each map of the platform sort;
                        // the last matching entry decides the limit.
                        for (; index < adExtra.getPlatformSort().size(); index++) {
                            for (Map.Entry entry : (Set<Map.Entry>) ((Map) adExtra.getPlatformSort().get(index)).entrySet()) {
                                if (platformType == ((Integer) entry.getKey()).intValue()) {
                                    platformLimit = (Integer) entry.getValue();
                                }
                            }
                        }
                        // remainingCount is capped by the platform limit and by the remaining
                        // impressions: with remaining 3, limit 2 and 1 impression left, the
                        // request asks for 1.
                        if (platformLimit > 0 && platformLimit < this.remainingCount) {
                            this.remainingCount = platformLimit;
                        }
                        if (remainImpressionCount < this.remainingCount) {
                            this.remainingCount = remainImpressionCount;
                        }
                        adExtra.setLoadLog(adExtra.getLoadLog() + StringDecoder.decode(new byte[]{}, "")
                                + String.valueOf(extendedAdRequester.getClass()) + StringDecoder.decode(new byte[]{}, "") + this.remainingCount
                                + StringDecoder.decode(new byte[]{}, ""));
                        requestAdapter(extendedAdRequester, this.remainingCount, this.requestInfo, adExtra);
                    } else {
                        stopTimer();
                        finishWithCached(adExtra);
                    }
                }
            } else {
                // Normal sequential path: the next requester is requested for the ads still
                // needed, and its stat is recorded first.
                ExtendedAdRequester extendedAdRequester = this.requesters.removeFirst();
                PlatformStat stat = createInfo(extendedAdRequester);
                if (stat != null) {
                    this.platformStats.add(stat);
                }
                LogUtil.info(getSlotId() + StringDecoder.decode(new byte[]{}, ""), false);
                requestAdapter(extendedAdRequester, this.remainingCount, this.requestInfo, adExtra);
                if (adExtra != null) {
                    adExtra.setLoadLog(adExtra.getLoadLog() + StringDecoder.decode(new byte[]{}, ""));
                }
            }
        } else {
            finishNoAd(adExtra);
        }
    }

    /**
     * Ends a frequency-limited load. Despite cachedResponses, it delivers loadedAds, and reports
     * CODE_NO_CACHED_AD when nothing was accepted.
     */
    private void finishWithCached(AdExtra adExtra) {
        int size = this.loadedAds.size();
        String adClasses = "";
        if (size > 0) {
            for (int i = 0; i < this.loadedAds.size(); i++) {
                adClasses = adClasses + String.valueOf(this.loadedAds.get(i).getClass()) + "\t";
            }
            adExtra.setLoadLog(adExtra.getLoadLog() + StringDecoder.decode(new byte[]{}, "") + this.loadedAds.size()
                    + StringDecoder.decode(new byte[]{}, "") + adClasses);
            finishAds(this.loadedAds);
        } else {
            adExtra.setLoadLog("" + adExtra.getLoadLog());
            reportFailure(AdErrorCode.CODE_NO_CACHED_AD, AdErrorCode.MSG_NO_CACHED_AD, this.linkData);
            LogUtil.debugWithTag(getLogTag(), StringDecoder.decode(new byte[]{}, ""), true);
        }
    }

    /**
     * Ends a sequential load with no further requesters. Accepted ads are delivered; otherwise a
     * review failure or CODE_NO_AD with the collected message is reported. Stats are reported even
     * when no listener is set.
     */
    private void finishNoAd(AdExtra adExtra) {
        stopTimer();
        if (this.listener != null) {
            if (this.loadedAds.size() > 0) {
                adExtra.setLoadLog(adExtra.getLoadLog() + StringDecoder.decode(new byte[]{}, "") + this.loadedAds.size());
                finishAds(this.loadedAds);
            } else {
                if (this.reviewFailCount > 0) {
                    this.errorMessage = StringDecoder.decode(new byte[]{}, "");
                    reportFailure(AdErrorCode.CODE_REVIEW_FAILED, AdErrorCode.MSG_REVIEW_FAILED, this.linkData);
                } else {
                    reportFailure(AdErrorCode.CODE_NO_AD, this.errorMessage, this.linkData);
                }
                LogUtil.debugWithTag(getLogTag(), this.errorMessage, true);
            }
        }
        StatsReporter.report(this.placementId, this.platformStats, adExtra);
    }

    /**
     * Concurrent driver. The first call, with requesters still queued, starts requesterCount of
     * them at once with the same remainingCount. Later calls find the queue empty and count one
     * finished response; when finishedCount reaches startedCount the load ends. Example: 3
     * started, the third later response finalizes.
     */
    private void handleNoAdapter(int code, String message, AdExtra adExtra) {
        ExtendedAdRequester nextRequester = peekRequester();
        int index = 0;
        if (nextRequester != null) {
            List batch = new ArrayList<>();
            // Each requester is removed from the front of the queue, and startedCount grows by one
            // for each.
            for (int i = 0; i < this.requesterCount; i++) {
                PlatformStat stat = createInfo(peekRequester());
                if (stat != null) {
                    this.platformStats.add(stat);
                }
                this.startedCount++;
                batch.add(this.requesters.removeFirst());
            }
            this.parallelCount = batch.size();
            for (ExtendedAdRequester extendedAdRequester : (List<ExtendedAdRequester>) batch) {
                LogUtil.info(getSlotId() + StringDecoder.decode(new byte[]{}, ""), false);
                requestAdapter(extendedAdRequester, this.remainingCount, this.requestInfo, adExtra);
            }
        } else {
            this.finishedCount++;
            LogUtil.debugWithTag(getLogTag(),
                    getSlotId() + StringDecoder.decode(new byte[]{}, "") + this.startedCount
                    + StringDecoder.decode(new byte[]{}, "")
                    + this.finishedCount, true);
            // All started requests have answered: loaded ads with report data are sent for review,
            // ads without report data are delivered directly, and an empty load fails with
            // CODE_NO_AD.
            if (this.startedCount <= this.finishedCount) {
                stopTimer();
                List reportList = buildReportData(this.loadedAds, this.platformPlacementIds, this.placementId);
                LogUtil.debugWithTag(getLogTag(),
                        getSlotId()
                        + StringDecoder.decode(new byte[]{}, "")
                        + reportList.size(), true);
                for (; index < reportList.size(); index++) {
                    LogUtil.debugWithTag(getLogTag(),
                            getSlotId() + StringDecoder.decode(new byte[]{}, "")
                            + ((ABReportData) reportList.get(index)).getPlatform_type(), true);
                }
                if (reportList.size() > 0) {
                    reportAndRequest(this.requestFacade, reportList, adExtra);
                } else {
                    List loadedAds = this.loadedAds;
                    if (loadedAds != null && loadedAds.size() > 0) {
                        finishAds(this.loadedAds);
                    } else {
                        reportFailure(AdErrorCode.CODE_NO_AD, this.errorMessage, this.linkData);
                    }
                }
            }
        }
    }

    /**
     * Network callback from requestFacade. Code 121 is only logged. Code 112 carries the review
     * answer as a JSON list of Booleans, such as "[true,false]", parsed with Gson; answer i refers
     * to the i-th ad sent for review.
     */
    @Override
    public void onSuccess(int requestCode, Object body, String raw, Object tag) {
        boolean hasValid = true;
        if (requestCode == 121) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, ""), true);
        } else if (requestCode == 112) {
            AdExtra adExtra = tag instanceof AdExtra ? (AdExtra) tag : null;
            LogUtil.debugWithTag(getLogTag(),
                    StringDecoder.decode(new byte[]{}, "") + getSlotId() + StringDecoder.decode(new byte[]{}, "")
                    + body.toString(), true);
            // Concurrent review: the first request's ad, if any, is kept and removed from
            // loadedAds so that answer i lines up with the remaining ads. Approved ads are then
            // picked by platformOrder priority until adCount is reached.
            if (this.concurrentMode) {
                List results = (List) new Gson().fromJson(body.toString(), new TypeToken<List<Boolean>>() {}.getType());
                // Counts approved answers for the log only; exceptions here are logged and the
                // code after the block still runs.
                try {
                    int size = results.size();
                    Iterator iterator = results.iterator();
                    int validCount = 0;
                    while (iterator.hasNext()) {
                        Boolean result = (Boolean) iterator.next();
                        if (result != null && result) {
                            validCount++;
                        }
                    }
                    LogUtil.debug(StringDecoder.decode(new byte[]{}, "") + size + StringDecoder.decode(new byte[]{}, "")
                            + validCount, false);
                } catch (Exception e) {
                    LogUtil.debug(Log.getStackTraceString(e), false);
                }
                List selectedAds = new ArrayList<>();
                if (this.firstSucceeded) {
                    selectedAds.add(this.loadedAds.get(0));
                    this.loadedAds.remove(0);
                }
                List passedAds = new ArrayList<>();
                for (int i = 0; i < this.loadedAds.size() && i < results.size(); i++) {
                    if ((Boolean) results.get(i)) {
                        passedAds.add(this.loadedAds.get(i));
                    }
                }
                // Ranking example: platformOrder [2, 1] with approved ads from platforms 1 and 2
                // selects the platform 2 ad first.
                for (int i = 0; i < this.platformOrder.size() && selectedAds.size() < this.adCount; i++) {
                    for (int j = 0; j < passedAds.size(); j++) {
                        if (getPlatformOrdinal(passedAds.get(j)) == this.platformOrder.get(i).intValue()) {
                            if (selectedAds.size() >= this.adCount) {
                                break;
                            }
                            selectedAds.add(passedAds.get(j));
                        }
                    }
                }
                for (int i = 0; i < passedAds.size(); i++) {
                    int platform = getPlatformOrdinal(passedAds.get(i));
                    for (PlatformStat stat : this.platformStats) {
                        if (stat.platform == platform) {
                            stat.validCount++;
                            break;
                        }
                    }
                }
                StatsReporter.report(this.placementId, this.platformStats, adExtra);
                // Scans for any true answer. With none and no first-request ad the load fails as
                // review failed; otherwise the selected ads are delivered, possibly only the first
                // request's ad.
                Iterator iterator = results.iterator();
                Boolean result;
                do {
                    if (!iterator.hasNext()) {
                        hasValid = false;
                        break;
                    }
                    result = (Boolean) iterator.next();
                } while (result == null || !result);
                if (!hasValid && !this.firstSucceeded) {
                    this.errorMessage = StringDecoder.decode(new byte[]{}, "");
                    reportFailure(AdErrorCode.CODE_REVIEW_FAILED, AdErrorCode.MSG_REVIEW_FAILED, this.linkData);
                    return;
                }
                finishAds(selectedAds);
                return;
            }
            // Sequential review: each answer becomes a report response node with canShow set to
            // the answer, matched to reportedData by index; this runs only when reportedData is
            // not longer than the answer list.
            List results = (List) new Gson().fromJson(body.toString(), new TypeToken<List<Boolean>>() {}.getType());
            if (results != null && results.size() > 0 && this.reportedData.size() <= results.size()) {
                for (int i = 0; i < results.size(); i++) {
                    Boolean result = (Boolean) results.get(i);
                    ABAdReqLinkData.ABAdUnionReqData data = new ABAdReqLinkData.ABAdUnionReqData();
                    data.setUnionAppId(this.reportedData.get(i).getUnion_app_id());
                    data.setUnionPlacementId(this.reportedData.get(i).getUnion_place_id());
                    data.setPlatformType(this.reportedData.get(i).getPlatform_type());
                    data.setAd_count(1);
                    if (Integer.parseInt(this.reportedData.get(i).getPlatform_type()) == AdPlatformType.GDT.getPlatformType()) {
                        data.setNodeType(AdNodeType.AdBrightNodeTypeGDTReportResponse.getNodeType());
                        this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
                    } else if (Integer.parseInt(this.reportedData.get(i).getPlatform_type()) == AdPlatformType.TT.getPlatformType()) {
                        data.setNodeType(AdNodeType.AdBrightNodeTypeTTReportResponse.getNodeType());
                        this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
                    } else if (Integer.parseInt(this.reportedData.get(i).getPlatform_type()) == AdPlatformType.BD.getPlatformType()) {
                        data.setNodeType(AdNodeType.AdBrightNodeTypeBaiduReportResponse.getNodeType());
                        this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
                    } else if (Integer.parseInt(this.reportedData.get(i).getPlatform_type()) == AdPlatformType.KS.getPlatformType()) {
                        data.setNodeType(AdNodeType.AdBrightNodeTypeKSReportResponse.getNodeType());
                        this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
                    }
                    data.setGetAd(true);
                    data.setCanShow(result);
                    data.setEndTime("" + System.currentTimeMillis());
                    data.setTimeout(this.timedOut);
                    this.linkData.setAbAdUnionReqData(data);
                    this.eventTime = System.currentTimeMillis();
                    String resultText = result.booleanValue()
                            ? StringDecoder.decode(new byte[]{}, "")
                            : StringDecoder.decode(new byte[]{}, "");
                    this.processInfo = this.processInfo + this.stepIndex++ + StringDecoder.decode(new byte[]{}, "") + this.currentNodeName
                            + StringDecoder.decode(new byte[]{}, "") + resultText
                            + StringDecoder.decode(new byte[]{}, "") + this.eventTime
                            + StringDecoder.decode(new byte[]{}, "") + (this.eventTime - this.requestTime)
                            + StringDecoder.decode(new byte[]{}, "");
                }
            }
            // When review was not awaited, the ads were already accepted in finishAdsResult, so
            // only the nodes above are recorded.
            boolean reviewStatus = this.reviewStatusMap.get("" + this.lastExtra.getPlatform().ordinal()) != null
                    ? ((Boolean) this.reviewStatusMap.get("" + this.lastExtra.getPlatform().ordinal())).booleanValue() : true;
            if (!this.firstReviewSwitch && !this.secondReviewSwitch && reviewStatus) {
                return;
            }
            // Approved answers accept the pending ad at the same index; answers beyond the pending
            // list are ignored.
            int loadedBefore = this.loadedAds.size();
            if (results != null && results.size() > 0) {
                for (int i = 0; i < results.size(); i++) {
                    if ((Boolean) results.get(i) && i <= this.pendingReviewAds.size() - 1) {
                        this.loadedAds.add(this.pendingReviewAds.get(i));
                    }
                }
            }
            // Only the first answer counts toward reviewFailCount.
            if (results != null && results.size() > 0) {
                Boolean firstResult = (Boolean) results.get(0);
                if (firstResult != null && !firstResult) {
                    this.reviewFailCount++;
                }
            }
            if (this.pendingReviewAds.size() > 0) {
                int platform = getPlatformOrdinal(this.pendingReviewAds.get(0));
                for (PlatformStat stat : this.platformStats) {
                    if (stat.platform == platform) {
                        for (Boolean result : (List<Boolean>) results) {
                            if (result != null && result) {
                                stat.validCount++;
                            }
                        }
                        break;
                    }
                }
            }
            // The pending list is emptied and remainingCount reduced by the newly accepted ads
            // before the next requester is tried.
            this.pendingReviewAds.clear();
            this.remainingCount -= this.loadedAds.size() - loadedBefore;
            LogUtil.debug(StringDecoder.decode(new byte[]{}, "") + this.remainingCount, true);
            LogUtil.debug(StringDecoder.decode(new byte[]{}, "") + this.loadedAds.size(), true);
            // After a timeout the nodes are uploaded here, since tryNextAdapter returns at once.
            if (this.timedOut) {
                reportLink(this.linkData);
            }
            tryNextAdapter(AdErrorCode.CODE_NO_AD, AdErrorCode.MSG_NEXT_ADAPTER, adExtra);
        }
    }

    /**
     * Failure callback for network requests. A failed review report (code 112) adds a non-showable
     * response node per reported entry; concurrent loads then fail with CODE_REVIEW_ERROR, and
     * sequential loads that awaited review drop the pending ads and try the next requester.
     */
    @Override
    public void onError(int code, String message, int requestCode, Object tag, Exception exception) {
        if (requestCode == 121) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, ""), true);
        } else if (requestCode == 112) {
            AdExtra adExtra = null;
            if (tag instanceof AdExtra) {
                adExtra = (AdExtra) tag;
            }
            LogUtil.debugWithTag(getLogTag(),
                    StringDecoder.decode(new byte[]{}, "") + getSlotId()
                    + StringDecoder.decode(new byte[]{}, ""), false);
            for (int i = 0; i < this.reportedData.size(); i++) {
                ABAdReqLinkData.ABAdUnionReqData data = new ABAdReqLinkData.ABAdUnionReqData();
                data.setUnionAppId(this.reportedData.get(i).getUnion_app_id());
                data.setUnionPlacementId(this.reportedData.get(i).getUnion_place_id());
                data.setPlatformType(this.reportedData.get(i).getPlatform_type());
                LogUtil.debug(StringDecoder.decode(new byte[]{}, "") + this.reportedData.get(i).getPlatform_type(), true);
                LogUtil.debug(StringDecoder.decode(new byte[]{}, "") + AdPlatformType.KS.getPlatformType(), true);
                if (Integer.parseInt(this.reportedData.get(i).getPlatform_type()) == AdPlatformType.GDT.getPlatformType()) {
                    data.setNodeType(AdNodeType.AdBrightNodeTypeGDTReportResponse.getNodeType());
                } else if (Integer.parseInt(this.reportedData.get(i).getPlatform_type()) == AdPlatformType.TT.getPlatformType()) {
                    data.setNodeType(AdNodeType.AdBrightNodeTypeTTReportResponse.getNodeType());
                } else if (Integer.parseInt(this.reportedData.get(i).getPlatform_type()) == AdPlatformType.BD.getPlatformType()) {
                    data.setNodeType(AdNodeType.AdBrightNodeTypeBaiduReportResponse.getNodeType());
                } else if (Integer.parseInt(this.reportedData.get(i).getPlatform_type()) == AdPlatformType.KS.getPlatformType()) {
                    LogUtil.debug(StringDecoder.decode(new byte[]{}, "") + AdPlatformType.KS.getPlatformType(), true);
                    data.setNodeType(AdNodeType.AdBrightNodeTypeKSReportResponse.getNodeType());
                }
                data.setCanShow(false);
                data.setGetAd(true);
                data.setEndTime("" + System.currentTimeMillis());
                data.setTimeout(this.timedOut);
                data.setErrorStr(message);
                data.setErrorCode(code);
                this.linkData.setAbAdUnionReqData(data);
            }
            boolean reviewStatus = this.reviewStatusMap.get("" + this.lastExtra.getPlatform().ordinal()) != null
                    ? ((Boolean) this.reviewStatusMap.get("" + this.lastExtra.getPlatform().ordinal())).booleanValue() : true;
            // Sequential loads that did not await review already accepted their ads, so nothing
            // more happens.
            if (!this.concurrentMode && !this.firstReviewSwitch && !this.secondReviewSwitch && reviewStatus) {
                return;
            }
            if (this.concurrentMode) {
                if (this.listener != null) {
                    reportFailure(AdErrorCode.CODE_REVIEW_ERROR, AdErrorCode.MSG_REVIEW_ERROR, this.linkData);
                }
            } else {
                if (this.timedOut) {
                    reportLink(this.linkData);
                }
                this.pendingReviewAds.clear();
                tryNextAdapter(code, message, adExtra);
            }
        }
    }

    /**
     * Builds a stats entry for GDT, TT, BD or KS requesters with the app id, placement id and
     * platform ordinal. Other requesters get null and are not tracked. requestCount is
     * remainingCount at the moment the requester is started.
     */
    private PlatformStat createInfo(ExtendedAdRequester extendedAdRequester) {
        boolean isSdkConfig = extendedAdRequester instanceof AdSdkConfig;
        PlatformStat stat;
        if (isSdkConfig && ((AdSdkConfig) extendedAdRequester).getAdPlatformType() == AdPlatformType.GDT) {
            stat = new PlatformStat();
            stat.appId = AdConfig.getInstance().getGdtAppId();
            stat.placementId = this.platformPlacementIds.get(AdPlatform.kGDTPlatform);
            stat.platform = AdPlatform.kGDTPlatform.ordinal();
        } else if (isSdkConfig && ((AdSdkConfig) extendedAdRequester).getAdPlatformType() == AdPlatformType.TT) {
            stat = new PlatformStat();
            stat.appId = AdConfig.getInstance().getTtAppId();
            stat.placementId = this.platformPlacementIds.get(AdPlatform.kTTPlatform);
            stat.platform = AdPlatform.kTTPlatform.ordinal();
        } else if (isSdkConfig && ((AdSdkConfig) extendedAdRequester).getAdPlatformType() == AdPlatformType.BD) {
            stat = new PlatformStat();
            stat.appId = AdConfig.getInstance().getBdAppId();
            stat.placementId = this.platformPlacementIds.get(AdPlatform.kBDPlatform);
            stat.platform = AdPlatform.kBDPlatform.ordinal();
        } else if (isSdkConfig && ((AdSdkConfig) extendedAdRequester).getAdPlatformType() == AdPlatformType.KS) {
            stat = new PlatformStat();
            stat.appId = AdConfig.getInstance().getKsAppId();
            stat.placementId = this.platformPlacementIds.get(AdPlatform.kKSPlatform);
            stat.platform = AdPlatform.kKSPlatform.ordinal();
        } else {
            stat = null;
        }
        if (stat != null) {
            stat.adType = this.adType;
            stat.requestCount = this.remainingCount;
        }
        return stat;
    }

    /**
     * Delivers ads. It appends the final step, adds an end node with getAd and canShow true
     * carrying processInfo, uploads link data, and calls the caller's onSuccess with at most
     * adCount ads.
     */
    private void finishAds(List list) {
        this.eventTime = System.currentTimeMillis();
        // Total timeout printed with integer division here: 2500 ms gives 2, unlike the 2.5
        // printed by reportFailure.
        this.processInfo = this.processInfo + this.stepIndex++ + StringDecoder.decode(new byte[]{}, "") + this.nodePath
                + StringDecoder.decode(new byte[]{}, "") + this.eventTime
                + StringDecoder.decode(new byte[]{}, "") + this.totalTimeout / 1000
                + StringDecoder.decode(new byte[]{}, "") + (this.eventTime - this.loadStartTime)
                + StringDecoder.decode(new byte[]{}, "");
        ABAdReqLinkData.ABAdUnionReqData data = new ABAdReqLinkData.ABAdUnionReqData();
        data.setStartTime(this.startTime);
        data.setEndTime("" + System.currentTimeMillis());
        data.setNodeType(AdNodeType.AdBrightNodeTypeEnd.getNodeType());
        data.setGetAd(true);
        data.setTimeout(this.timedOut);
        data.setProcess_info(this.processInfo);
        data.setCanShow(true);
        if (list != null) {
            data.setAd_count(list.size());
        }
        // The end node takes app and placement ids from the first node in linkData's current list
        // whose platform type matches the first ad's platform ordinal.
        if (list != null && list.size() > 0 && !StringDecoder.decode(new byte[]{}, "").equalsIgnoreCase(getSlotId())) {
            Object firstAd = list.get(0);
            if (firstAd instanceof AdCreativeInfo) {
                String platformType = String.valueOf(((AdCreativeInfo) firstAd).getPlatform().ordinal());
                List<ABAdReqLinkData.ABAdUnionReqData> reqDataList = this.linkData.getABAdUnionReqDataList();
                if (reqDataList != null) {
                    for (ABAdReqLinkData.ABAdUnionReqData reqData : reqDataList) {
                        if (reqData.getPlatformType().equals(platformType)) {
                            data.setUnionAppId(reqData.getUnionAppId());
                            data.setUnionPlacementId(reqData.getUnionPlacementId());
                            break;
                        }
                    }
                }
                data.setPlatformType(platformType);
            }
        }
        this.linkData.setAbAdUnionReqData(data);
        reportLink(this.linkData);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (this.listener != null) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, ""), true);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, "")
                    + this.lastExtra.getLoadLog() + StringDecoder.decode(new byte[]{}, ""), false);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, ""), true);
            AdExtraVo adExtraVo = new AdExtraVo();
            adExtraVo.setAdProcessInfo(this.processInfo);
            int size = list.size();
            int adCount = this.adCount;
            // Extra ads are cut off: 5 ads with adCount 3 pass subList(0, 3), a view of the first
            // three.
            if (size > adCount) {
                this.listener.onSuccess(list.subList(0, adCount), adExtraVo);
            } else {
                this.listener.onSuccess(list, adExtraVo);
            }
        }
        LogUtil.info(StringDecoder.decode(new byte[]{}, "") + this.processInfo, false);
    }

    /**
     * Checks for null so callers may stop the timer before load has created it, as the closed-flow
     * path does.
     */
    private void stopTimer() {
        LoadTimer timer = this.timer;
        if (timer != null) {
            timer.stopTimer();
        }
    }

    /**
     * The callback adapters must report through; it feeds finishAdsResult.
     */
    public LoadListener getListener() {
        return this.adapterListener;
    }

    /**
     * Builds report entries for the given ads through the subclass's createReportData, skipping
     * null entries, so the result may be shorter than the ad list.
     */
    public List<ABReportData> buildReportData(List list, Map<AdPlatform, String> map, String str) {
        List<ABReportData> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ABReportData reportData = createReportData(list.get(i), map, str);
            if (reportData != null) {
                arrayList.add(reportData);
            }
        }
        return arrayList;
    }

    /**
     * Sends ads for review. Entries are appended to reportedData, one report request node and
     * process step are added per entry, then the whole list is sent asynchronously; the facade was
     * built with this loader as its callback, so answers arrive in onSuccess/onError.
     */
    public void reportAndRequest(AdRequestFacade facade, List<ABReportData> list, AdExtra adExtra) {
        this.reportedData.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            ABAdReqLinkData.ABAdUnionReqData data = new ABAdReqLinkData.ABAdUnionReqData();
            data.setStartTime("" + System.currentTimeMillis());
            data.setUnionAppId(list.get(i).getUnion_app_id());
            data.setUnionPlacementId(list.get(i).getUnion_place_id());
            data.setPlatformType(list.get(i).getPlatform_type());
            data.setGetAd(true);
            data.setAd_count(1);
            // requestTime is reset for each entry, so review response durations are measured from
            // the last entry sent.
            this.requestTime = System.currentTimeMillis();
            LogUtil.debug(StringDecoder.decode(new byte[]{}, "") + list.get(i).getUnion_app_id(), true);
            if (list.get(i) != null) {
                if (String.valueOf(AdPlatformType.GDT.getPlatformType()).equals(list.get(i).getPlatform_type())) {
                    data.setNodeType(AdNodeType.AdBrightNodeTypeGDTReportRequest.getNodeType());
                    this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
                } else if (String.valueOf(AdPlatformType.TT.getPlatformType()).equals(list.get(i).getPlatform_type())) {
                    data.setNodeType(AdNodeType.AdBrightNodeTypeTTReportRequest.getNodeType());
                    this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
                } else if (String.valueOf(AdPlatformType.BD.getPlatformType()).equals(list.get(i).getPlatform_type())) {
                    data.setNodeType(AdNodeType.AdBrightNodeTypeBaiduReportRequest.getNodeType());
                    this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
                } else if (String.valueOf(AdPlatformType.KS.getPlatformType()).equals(list.get(i).getPlatform_type())) {
                    data.setNodeType(AdNodeType.AdBrightNodeTypeKSReportRequest.getNodeType());
                    this.currentNodeName = StringDecoder.decode(new byte[]{}, "");
                }
            }
            this.linkData.setAbAdUnionReqData(data);
            this.processInfo = this.processInfo + this.stepIndex++ + StringDecoder.decode(new byte[]{}, "") + this.currentNodeName
                    + StringDecoder.decode(new byte[]{}, "") + this.requestTime
                    + StringDecoder.decode(new byte[]{}, "");
        }
        facade.reportDataAsync(list, adExtra);
    }

    /**
     * Platform ordinal of an ad, or -1 for ads that are not AdCreativeInfo. Since enum ordinals
     * start at 0, such ads match no stat or platformOrder entry.
     */
    private int getPlatformOrdinal(Object obj) {
        if (obj instanceof AdCreativeInfo) {
            return ((AdCreativeInfo) obj).getPlatform().ordinal();
        }
        return -1;
    }
}
