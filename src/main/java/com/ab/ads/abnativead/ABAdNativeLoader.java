/*
 * Loads native ads for one or more placements and turns each response into ABAdNative objects.
 * load limits how often a request can start, then picks its source: placement extras from the
 * config accessor, a JSON cache kept in shared preferences, or an ad stored earlier through putAd.
 * requestAd starts a timeout and sends the request through AdRequestFacade. Results come back
 * through onSuccess and onError, which branch on request code: 105 carries the ad response, 106
 * the exposure result, 107 is only logged, and 111 a template-rendering result. handleAdJson and
 * buildAd fill adDataMap and nativeAds, and finishLoad reports the outcome once all expected 111
 * results have arrived.
 */
package com.ab.ads.abnativead;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.StringDecoder2;
import com.ab.ads.AdError;
import com.ab.ads.AdErrorCode;
import com.ab.ads.AdRequestFacade;
import com.ab.ads.BaseAdLoader;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.adbright.AdBrightConfig;
import com.ab.ads.adbright.modulebase.ModuleManager;
import com.ab.ads.entity.ABAdDataInfo;
import com.ab.ads.entity.ABAdFrequencyResult;
import com.ab.ads.entity.ABAdReportType;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdPlacement;
import com.ab.ads.entity.AdRequestResult;
import com.ab.ads.entity.AdUnitInfo;
import com.ab.ads.entity.express.ExpressAdBean;
import com.adbright.commonlib.utils.AdTimer;
import com.adbright.commonlib.utils.Constants;
import com.adbright.commonlib.utils.GsonUtil;
import com.adbright.commonlib.utils.JsonUtil;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.SpUtils;
import com.adbright.commonlib.utils.StringUtil;
import com.adbright.commonlib.utils.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of one load at a time: the response, the parsed ads, the counters that decide
 * when loading is finished, and the flow data that later click and exposure reports reuse.
 */
public class ABAdNativeLoader extends BaseAdLoader {

    /**
     * Log prefix with the simple class name appended, used by the response and error logging in
     * onSuccess and onError.
     */
    private static final String logTag = StringDecoder2.decode(new byte[]{}, "") + ABAdNativeLoader.class.getSimpleName();

    private static final String nativeTag = ABAdNative.class.getSimpleName();

    private Context context;

    /**
     * Set on every load call and given to each ABAdNative that buildAd creates as its native unit.
     */
    private ABAdNativeLoader owner;

    private Map<ABAdNativeLoader, WeakReference<View>> viewRefs = new HashMap<>();

    private WeakHashMap<View, ABAdNativeLoader> viewOwners = new WeakHashMap<>();


    /**
     * Elapsed-realtime milliseconds of the last accepted load; 0 means no load yet, which turns
     * the 20 second throttle off.
     */
    private long lastLoadTime = 0L;
    private long startTime = 0L;

    private AdTimer timer;

    /**
     * Cleared when a request starts and set by the timer's onOver; checkTimeUp reads it so a 105
     * result that arrives after the timeout is dropped.
     */
    private boolean timeUp;


    /**
     * Parsed ad data keyed by placement id. onClick, getClickLink and onExpose read it without a
     * null check, so they need an entry for their placement.
     */
    private Map<String, ABAdDataInfo> adDataMap = new HashMap<>();

    //判断当前广告是否曝光了
    private Map<String, Boolean> exposedMap;

    /**
     * Cleared at the start of each 105 success and filled by buildAd; finishLoad treats a
     * non-empty list as a successful load.
     */
    private List<ABAdNative> nativeAds = new ArrayList<>();

    /**
     * Overwritten by onSuccess; after the 105 path it holds the first requested placement, and
     * buildAd uses it for setAdState.
     */
    private String placementId;

    private List<ABAdNative> adHolders = new ArrayList<>();

    private AdRequestFacade requestHelper;

    /**
     * The most recent 105 response, kept so a later 111 result can find the JSON for its
     * placement.
     */
    private JSONObject responseJson;

    // 点击、曝光 所需的流程数据
    private AdExtra flowInfo;

    /**
     * Number of placements whose response has the template field filled, which is also the number
     * of 111 results (success or error) to wait for.
     */
    private int adCount;

    /**
     * 111 results received so far when more than one is expected; loading finishes when this
     * equals adCount.
     */
    private int loadedCount;

    public ABAdNativeLoader(Context context, List<String> placements, boolean async, BaseAdLoader.LoadListener listener) {
        super(context, placements, async, listener);
        // One facade per loader, used for every request and report this class sends.
        requestHelper = new AdRequestFacade(this);

        if (adDataMap == null) {
            adDataMap = new HashMap<>();
        }

        // exposedMap has no field initializer, so this check is what creates it; onExpose and the
        // 106 branch both use it.
        if (exposedMap == null) {
            exposedMap = new HashMap<>();
        }

        this.context = context;
    }

    /**
     * Throttles, records the load start, takes the first placement as the cache key, and chooses
     * which data requestAd receives. A null map passed to requestAd means use a stored ad if there
     * is one, otherwise send a plain request.
     */
    public void load(ABAdNativeLoader adNativeUnit, AdRequestInfo requestInfo, AdExtra adExtra) {

        this.owner = adNativeUnit;

        LogUtil.debug(nativeTag, StringDecoder2.decode(new byte[]{}, "") + getPlacementIds(), false);

        // 最短请求间隔处理：距上次加载不足 20 秒时直接回调错误
        if (lastLoadTime != 0 && (SystemClock.elapsedRealtime() - lastLoadTime) < 20 * 1000) {
            // Milliseconds left in the 20 second window. For example, with the last load at 100000
            // and now at 105000, 5000 ms have passed, so temp = 20000 - 105000 + 100000 = 15000.
            int temp = (int) ((20 * 1000) - SystemClock.elapsedRealtime() + lastLoadTime);
            // Error 9 carries the remaining wait in its message. The method returns before
            // lastLoadTime is updated, so rejected calls do not push the window further out.
            notifyError(new AdError(9).setMessage(StringDecoder2.decode(new byte[]{}, "") + temp + StringDecoder2.decode(new byte[]{}, "")), "", false);

            LogUtil.warn(nativeTag, StringDecoder2.decode(new byte[]{}, "") + temp + StringDecoder2.decode(new byte[]{}, "") + getPlacementIds() + StringDecoder2.decode(new byte[]{}, ""), false);
            return;
        }
        // Recorded before the request is sent, so the throttle counts from this attempt whether it
        // succeeds or fails.
        lastLoadTime = SystemClock.elapsedRealtime();
        super.onLoadStart();


        String placementId = "";

        // 取第一个广告位作为缓存的键
        if (getPlacementIds() != null && getPlacementIds().size() > 0) {
            // This local shadows the placementId field; only the first placement is used as the
            // cache and lookup key.
            placementId = (String) getPlacementIds().get(0);
        }

        // 有全局数据时直接使用，否则检查本地缓存，缓存不可用则重新请求
        if (ModuleManager.getInstance().getConfigAccessor().getPlacementExtras() != null) {
            //如果有新的就用新的
            LogUtil.info(StringDecoder2.decode(new byte[]{}, ""), true);

            // Extras from the config accessor take priority. The preference cache is cleared after
            // they are used so an older copy is not used later.
            requestAd(placementId, ModuleManager.getInstance().getConfigAccessor().getPlacementExtras(), requestInfo, adExtra);
            SpUtils.putString(Constants.SpKeys.PLACEMENT_CACHE, "");
        } else {
            //如果没有新的就检查本地是不是有，如果有就用本地的，如果也没有就发起新的请求
            String expirePlacement = SpUtils.getString(Constants.SpKeys.PLACEMENT_CACHE, "");
            if (!TextUtils.isEmpty(expirePlacement)) {
                try {
                    Gson gson = new Gson();


                    // The preference holds a JSON map from placement id to a map of string fields
                    // for that placement.
                    Map<String, Map<String, String>> expireCache = gson.fromJson(expirePlacement, new TypeToken<Map<String, Map<String, String>>>() {
                    }.getType());

                    if (expireCache != null) {
                        Map<String, String> placementCache = expireCache.get(placementId);

                        if (placementCache != null) {
                            String isPassing = placementCache.get(StringDecoder2.decode(new byte[]{}, ""));

                            // cacheTime is parsed as a long below. A missing or non-numeric value,
                            // or a missing flag, throws and ends in the catch, which falls back to
                            // a plain request.
                            String cacheTime = placementCache.get(StringDecoder2.decode(new byte[]{}, ""));

                            String currentTime = System.currentTimeMillis() + "";
                            //判断是否过期
                            boolean expire = TimeUtil.isExpired(Long.parseLong(cacheTime), Long.parseLong(currentTime));

                            // The cache is used only when the flag has the expected value and
                            // TimeUtil reports it has not expired. The two entries removed next
                            // are dropped before the map is passed on as request extras.
                            if (isPassing.equals(StringDecoder2.decode(new byte[]{}, "")) && !expire) {
                                // 缓存可用且未过期，直接使用本地缓存

                                placementCache.remove(StringDecoder2.decode(new byte[]{}, ""));
                                placementCache.remove(StringDecoder2.decode(new byte[]{}, ""));
                                LogUtil.info(StringDecoder2.decode(new byte[]{}, ""), true);

                                requestAd(placementId, expireCache, requestInfo, adExtra);

                                // The preference is cleared in both branches, so each cached entry
                                // is used at most once.
                                SpUtils.putString(Constants.SpKeys.PLACEMENT_CACHE, "");
                            } else {
                                // 缓存不可用或已过期，清空后发起新的请求

                                SpUtils.putString(Constants.SpKeys.PLACEMENT_CACHE, "");
                                requestAd(placementId, null, requestInfo, adExtra);

                            }
                        } else {
                            requestAd(placementId, null, requestInfo, adExtra);

                        }
                    } else {
                        requestAd(placementId, null, requestInfo, adExtra);

                    }
                } catch (Exception e) {
                    // Any failure to read the cache falls back to a plain request rather than
                    // failing the load.
                    LogUtil.info(Log.getStackTraceString(e), true);

                    requestAd(placementId, null, requestInfo, adExtra);

                }
            } else {
                requestAd(placementId, null, requestInfo, adExtra);

            }
        }
    }

    /**
     * Starts the timeout, then sends the request with the extras. With no extras it asks the
     * config accessor for a stored ad: if one exists it is replayed at once through onSuccess with
     * its stored request code, message and extra, and no network request is sent; otherwise a
     * request without extras is sent.
     */
    private void requestAd(String placementId, Map expireCache, AdRequestInfo requestInfo, AdExtra adExtra) {
        // The timer runs for the stored-ad path too. When the stored code is 105, checkTimeUp in
        // onSuccess cancels it straight away.
        startTimeout(requestInfo.getContext(), requestInfo.getTimeout(), adExtra);

        if (expireCache != null) {
            LogUtil.info(StringDecoder2.decode(new byte[]{}, ""), true);

            requestHelper.reportPlacementsAsync("", getPlacementIds(), isAsync(), expireCache, requestInfo, adExtra);
            setAdState("", 1);
        } else {
            AdRequestResult result = ModuleManager.getInstance().getConfigAccessor().takeAd(placementId);
            if (result != null) {
                JSONObject object = JsonUtil.parse(result.getData());

                LogUtil.info(StringDecoder2.decode(new byte[]{}, ""), true);

                // The stored data string is parsed back into JSON so onSuccess sees the same shape
                // as a live response.
                onSuccess(result.getRequestCode(), object, result.getMsg(), result.getAdExtra());
                LogUtil.info(StringDecoder2.decode(new byte[]{}, ""), true);
            } else {
                LogUtil.info(StringDecoder2.decode(new byte[]{}, ""), true);

                requestHelper.reportPlacementsAsync("", getPlacementIds(), isAsync(), null, requestInfo, adExtra);
                setAdState("", 1);
            }
        }
    }

    /**
     * Clears timeUp and starts a new AdTimer for the request's timeout. When the timer runs out,
     * it records the flow data and reports CODE_TIMEOUT to both listener methods.
     */
    private void startTimeout(Context context, int timeInterval, AdExtra adExtra) {
        timeUp = false;
        timer = new AdTimer(context, timeInterval, new AdTimer.Callback() {
            @Override
            public void onOver() {
                timeUp = true;

                setFlowInfo(adExtra);

                // The listener is held weakly; if it has been collected, the timeout is not
                // reported, but timeUp is still set so a late response is still dropped.
                if (getListenerRef().get() != null) {
                    ((BaseAdLoader.LoadListener) getListenerRef().get()).onLoadFailed(AdErrorCode.CODE_TIMEOUT, AdErrorCode.MSG_TIMEOUT);
                    ((BaseAdLoader.LoadListener) getListenerRef().get()).onLoaderFailed(ABAdNativeLoader.this, AdErrorCode.CODE_TIMEOUT, AdErrorCode.MSG_TIMEOUT);
                }
            }

            @Override
            public void onTick(int reqTime) {
                LogUtil.debug(StringDecoder2.decode(new byte[]{}, "") + reqTime, true);
            }
        });
        timer.startTimer();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.stopTimer();
        }
    }

    /**
     * 检查是否已经超时
     */
    private boolean checkTimeUp() {
        cancelTimer();
        if (timeUp) {
            return true;
        }

        return false;
    }

    private ABAdDataInfo getAdData(String placementId) {
        return adDataMap.get(placementId);
    }

    /**
     * Sends the click report with the placement's click link and the click geometry, then calls
     * onAdClick again depending on the ad state. Needs an adDataMap entry for placementId.
     */
    public void onClick(String placementId, AdExtra adExtra, int clickX, int clickY, int adWidth, int adHeight,
                        int clickViewWidth, int clickViewHeight, int useParams) {

        onAdClick();

        LogUtil.debug(nativeTag, StringDecoder2.decode(new byte[]{}, "") + placementId, false);

        LogUtil.debug(nativeTag, StringDecoder2.decode(new byte[]{}, "") + getAdData(placementId).getClick_link(), false);

        requestHelper.reportTemplateAsync(getAdData(placementId).getClick_link(), adExtra, clickY, adWidth, adHeight, clickViewWidth, clickViewHeight, useParams, clickX, placementId);

        // The repeat onAdClick call is skipped when the placement's state is 4 or 5.
        if (4 != getAdState(placementId) && 5 != getAdState(placementId)) {
            onAdClick();
        }
    }

    /**
     * Throws if the placement has no parsed ad data.
     */
    public String getClickLink(String placementId) {
        return getAdData(placementId).getClick_link();
    }

    /**
     * Sends an exposure report at most once per placement. It skips the report when the state is
     * already 9 or the 106 branch has already marked the placement exposed.
     */
    public void onExpose(View view, String placementId, AdExtra adExtra) {
        boolean exposed = false;
        if (exposedMap.get(placementId) != null) {
            exposed = exposedMap.get(placementId);
        }

        // State 9 is set before the report is sent, so repeat calls while it is pending are
        // ignored. A 106 error sets the state back to 2, which allows another attempt, because
        // exposedMap is set only on a 106 success.
        if (getAdState(placementId) != 9 && !exposed) {
            LogUtil.warn(nativeTag, StringDecoder2.decode(new byte[]{}, ""), true);
            setAdState(placementId, 9);

            // Report parameters in order: the placement id, then the ad's imp id.
            List<String> params = new ArrayList<>();
            params.add(placementId);
            params.add(getAdData(placementId).getImp_id());

            requestHelper.reportExposureAsync(getAdData(placementId).getImpression_link(), adExtra, params);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object info, String message, Object priv_data) {
        super.onSuccess(requestCode, info, message, priv_data);

        String impId = null;

        AdPlacement adUnitInfo = null;

        // priv_data can take several shapes. A String gives the placement id. A two-element List
        // gives the placement and imp id. A LinkedTreeMap builds flowInfo, including an AdUnitInfo
        // from a nested map. An AdPlacement is kept for the 111 branch.
        if (priv_data instanceof String) {
            placementId = (String) priv_data;
        } else if (priv_data instanceof List) {

            try {
                if (((List) priv_data).size() == 2) {
                    placementId = (String) ((List) priv_data).get(0);
                    impId = (String) ((List) priv_data).get(1);
                }
            } catch (Exception e) {
                LogUtil.info(Log.getStackTraceString(e), true);
            }

        } else if (priv_data instanceof LinkedTreeMap) {
            LinkedTreeMap map = (LinkedTreeMap) priv_data;

            LinkedTreeMap unitInfoMap = (LinkedTreeMap) map.get(StringDecoder2.decode(new byte[]{}, ""));

            flowInfo = new AdExtra();

            flowInfo.setFlowUniqueId((String) map.get(StringDecoder2.decode(new byte[]{}, "")));

            flowInfo.setImpId((String) map.get(StringDecoder2.decode(new byte[]{}, "")));

            AdUnitInfo adUnit = new AdUnitInfo();

            adUnit.setAdSourceName((String) unitInfoMap.get(StringDecoder2.decode(new byte[]{}, "")));
            adUnit.setPriority((Integer) unitInfoMap.get(StringDecoder2.decode(new byte[]{}, "")));
            adUnit.setCreative_uid((String) unitInfoMap.get(StringDecoder2.decode(new byte[]{}, "")));
            adUnit.setExtraData((String) unitInfoMap.get(StringDecoder2.decode(new byte[]{}, "")));
            adUnit.setAdSlotId((String) unitInfoMap.get(StringDecoder2.decode(new byte[]{}, "")));
            flowInfo.setAdUnitInfo(adUnit);
        } else if (priv_data instanceof AdPlacement) {

            adUnitInfo = (AdPlacement) priv_data;

        }

        List<String> placements = getPlacementIds();
        // Whatever was read above, placementId is reset to the first requested placement; only the
        // 106 branch changes it again, from an AdExtra.
        placementId = placements.get(0);

        if (requestCode == 105) {
            try {

                // 有需要模板渲染的广告时，等待 111 回调后再结束加载
                boolean hasExpressAd = false;

                List<ABAdDataInfo> placementRspList = new ArrayList<>();

                if (priv_data instanceof AdExtra) {

                    flowInfo = (AdExtra) priv_data;

                    setFlowInfo(flowInfo);

                    LogUtil.info(StringDecoder2.decode(new byte[]{}, "") + ((AdExtra) priv_data).getFlowUniqueId(), true);
                } else {
                    setFlowInfo(new AdExtra());
                }

                JSONObject resp = (JSONObject) info;
                responseJson = resp;
                LogUtil.warn(logTag, StringDecoder2.decode(new byte[]{}, "") + placements.size() + StringDecoder2.decode(new byte[]{}, "") + resp, true);


                //一旦走到这步说明请求可能来自超时，所以抛弃
                if (checkTimeUp()) {
                    return;
                }

                // Counts the template ads to wait for, and resets the counters and nativeAds for
                // this response. With one placement the field is read from the top level; with
                // several, from each placement's nested object. A placement the response lacks
                // throws here, is caught, and is not counted. For example, three placements with
                // two filled template fields give adCount = 2.
                if (placements != null) {
                    adCount = 0;
                    loadedCount = 0;
                    nativeAds.clear();
                    for (String placId : placements) {
                        try {
                            if (placements.size() == 1) {
                                if (!TextUtils.isEmpty(resp.optString(StringDecoder2.decode(new byte[]{}, "")))) {
                                    adCount++;
                                    hasExpressAd = true;
                                }
                            } else {
                                JSONObject adObj = resp.getJSONObject(placId);
                                if (!TextUtils.isEmpty(adObj.optString(StringDecoder2.decode(new byte[]{}, "")))) {
                                    adCount++;
                                    hasExpressAd = true;
                                }

                            }
                        } catch (Exception e) {
                            LogUtil.info(Log.getStackTraceString(e), true);
                        }
                    }
                }


                if (placements.size() > 1) {

                    //批量请求
                    for (int i = 0; i < placements.size(); i++) {

                        // An empty response fails the whole batch at once when a listener is
                        // present; otherwise the check repeats for each placement and the no-ad
                        // check after the loop applies.
                        if (resp == null || StringDecoder2.decode(new byte[]{}, "").equals(resp.toString()) || StringUtil.isBlank(resp.toString())) {

                            if (getListenerRef().get() != null) {
                                flowInfo.setStatusMsg(StringDecoder2.decode(new byte[]{}, ""));
                                ((BaseAdLoader.LoadListener) getListenerRef().get()).onLoadFailed(AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG);
                                ((BaseAdLoader.LoadListener) getListenerRef().get()).onLoaderFailed(ABAdNativeLoader.this, AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG);
                                return;
                            }

                            continue;
                        }

                        // A placement the response leaves out has no ad; the others still load.
                        if (!resp.has(placements.get(i))) {
                            continue;
                        }
                        JSONObject object = resp.getJSONObject(placements.get(i));

                        // Each placement's object is parsed on its own. Only entries whose ad_get
                        // flag is true are stored and built; others are skipped.
                        ABAdDataInfo placementRsp = GsonUtil.getGson().fromJson(object.toString(), ABAdDataInfo.class);
                        placementRsp.setPlacementId(placements.get(i));
                        // flowInfo is shared across placements, so its imp id ends up as the last
                        // parsed placement's.
                        flowInfo.setImpId(placementRsp.getImp_id());
                        //广告有返回
                        if (placementRsp != null && placementRsp.isAd_get()) {

                            placementRspList.add(placementRsp);
                            flowInfo.setStatusMsg(StringDecoder2.decode(new byte[]{}, ""));

                            adDataMap.put(placements.get(i), placementRsp);
                            handleAdJson(object, placements.get(i));
                        }
                    }

                    // The batch fails only when no placement returned an ad.
                    if (placementRspList.size() <= 0) {
                        flowInfo.setStatusMsg(StringDecoder2.decode(new byte[]{}, ""));
                        //此时代表批量广告没有一个返回
                        ((BaseAdLoader.LoadListener) getListenerRef().get()).onLoadFailed(AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG);
                        ((BaseAdLoader.LoadListener) getListenerRef().get()).onLoaderFailed(ABAdNativeLoader.this, AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG);
                        return;
                    }

                    // When any template ad is expected, finishing is left to the 111 branch, which
                    // counts results up to adCount.
                    if (!hasExpressAd) {
                        finishLoad();
                    }

                } else {
                    LogUtil.warn(logTag, StringDecoder2.decode(new byte[]{}, ""), true);

                    if (resp == null || StringDecoder2.decode(new byte[]{}, "").equals(resp.toString()) || StringUtil.isBlank(resp.toString())) {

                        if (getListenerRef().get() != null) {
                            flowInfo.setStatusMsg(StringDecoder2.decode(new byte[]{}, ""));

                            ((BaseAdLoader.LoadListener) getListenerRef().get()).onLoadFailed(AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG);
                            ((BaseAdLoader.LoadListener) getListenerRef().get()).onLoaderFailed(ABAdNativeLoader.this, AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG);
                        }

                        return;
                    }
                    // With a single placement the whole response is that placement's ad data.
                    ABAdDataInfo placementRsp = GsonUtil.getGson().fromJson(resp.toString(), ABAdDataInfo.class);
                    flowInfo.setImpId(placementRsp.getImp_id());

                    if (placementRsp != null && placementRsp.isAd_get()) {
                        flowInfo.setStatusMsg(StringDecoder2.decode(new byte[]{}, ""));

                        String ad_data = resp.toString();

                        String impId1 = placementRsp.getImp_id();

                        // The ad is stored for reuse only when it has an imp id, and only when
                        // this request did not use config extras. An expiry of 0 is stored when
                        // the response has none.
                        if (!TextUtils.isEmpty(impId1)) {
                            boolean isload = true;

                            long expiryTime = 0;

                            Long expiry_time = placementRsp.getExpiry_time();
                            if (expiry_time != null) {
                                expiryTime = expiry_time;
                            }

                            //保存缓存
                            if (ModuleManager.getInstance().getConfigAccessor().getPlacementExtras() == null) {
                                ModuleManager.getInstance().getConfigAccessor().putAd(placements.get(0), impId1, new AdRequestResult(requestCode, ad_data, message, priv_data, isload, expiryTime), flowInfo);
                            }

                        }


                        placementRsp.setPlacementId(placements.get(0));
                        adDataMap.put(placements.get(0), placementRsp);

                        handleAdJson(resp, placements.get(0));

                        if (!hasExpressAd) {
                            finishLoad();
                        }

                    } else {

                        // When no ad came back, the response still goes through handleAdJson
                        // before the failure is reported to the listener.
                        if (getListenerRef().get() != null) {
                            flowInfo.setStatusMsg(StringDecoder2.decode(new byte[]{}, ""));
                            handleAdJson(resp, placements.get(0));

                            LogUtil.warn(logTag, StringDecoder2.decode(new byte[]{}, ""), true);

                            ((BaseAdLoader.LoadListener) getListenerRef().get()).onLoadFailed(AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG);
                            ((BaseAdLoader.LoadListener) getListenerRef().get()).onLoaderFailed(ABAdNativeLoader.this, AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG);
                        }
                        return;
                    }
                }

            } catch (JSONException e) {
                // A JSON error here is only logged; no listener method is called from this branch.
                LogUtil.info(StringDecoder2.decode(new byte[]{}, ""), e.getMessage(), true);
                LogUtil.warn(logTag, e.getMessage(), false);
            }
        } else if (requestCode == 106) {

            // An AdExtra in priv_data replaces flowInfo, and its placement and imp id identify the
            // ad that was exposed.
            if (priv_data instanceof AdExtra) {
                flowInfo = (AdExtra) priv_data;

                setFlowInfo(flowInfo);

                placementId = flowInfo.getPlacementId();

                impId = flowInfo.getImpId();

                LogUtil.info(StringDecoder2.decode(new byte[]{}, "") + ((AdExtra) priv_data).getFlowUniqueId(), true);

            }

            LogUtil.debug(logTag, StringDecoder2.decode(new byte[]{}, ""), true);

            // Marks the placement exposed, so onExpose will not report it again, and removes the
            // stored ad so putAd's copy cannot be replayed after it has been shown.
            exposedMap.put(placementId, true);

            setAdState(placementId, 2);

            ModuleManager.getInstance().getConfigAccessor().removeAd(placementId, impId);


            // Needs flowInfo with an AdUnitInfo; its priority field is set to the exposure report
            // type before the report is sent.
            flowInfo.getAdUnitInfo().setPriority(ABAdReportType.EXPOSURE.getReportType());

            flowInfo.setAdUnitInfo(flowInfo.getAdUnitInfo());

            //上报曝光
            AdBrightConfig.getInstance().getReporter().report(flowInfo.getAdUnitInfo(), flowInfo);

        } else if (requestCode == 107) {

            LogUtil.debug(logTag, StringDecoder2.decode(new byte[]{}, ""), true);

        } else if (requestCode == 111) {
            LogUtil.debug(logTag, StringDecoder2.decode(new byte[]{}, ""), true);
            LogUtil.warn(logTag, StringDecoder2.decode(new byte[]{}, "") + (JSONObject) info, true);


            // The render result is parsed into an ExpressAdBean and attached to the ad built for
            // the placement.
            ExpressAdBean bean = new Gson().fromJson(info.toString(), ExpressAdBean.class);

            // With one expected template ad, the first 111 result ends the load without touching
            // loadedCount. For example, with adCount = 3, the third 111 result (success or error)
            // brings loadedCount to 3 and calls finishLoad.
            if (adCount == 1) {

                // Expects priv_data to have been an AdPlacement, since adUnitInfo is only set from
                // that shape.
                fillExpressAds(bean, responseJson, adUnitInfo.getPlacementId(), placements);

                finishLoad();
            } else {
                loadedCount++;

                fillExpressAds(bean, responseJson, adUnitInfo.getPlacementId(), placements);

                if (loadedCount == adCount) {
                    finishLoad();
                }
            }
        }
    }

    /**
     * Builds the template ad from the whole response when one placement was requested, or from the
     * placement's nested object when several were. A missing nested object is only printed; the
     * count in onSuccess still advances.
     */
    private void fillExpressAds(ExpressAdBean bean, JSONObject responseObj, String placementId, List<String> originPlacements) {
        if (originPlacements.size() > 0) {
            if (originPlacements.size() == 1) {
                buildAd(bean, responseObj, placementId);
            } else {
                try {
                    buildAd(bean, responseObj.getJSONObject(placementId), placementId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing without a load callback. With parsed ads it calls notifyLoaded and then
     * onLoaded; with none it reports NO_AD to the listener, if one is still held.
     */
    private void finishLoad() {
        if (getLoadCallback() == null) {
            return;
        }

        List<ABAdNative> list = getNativeAds();

        if (list != null && list.size() > 0) {
            getLoadCallback().notifyLoaded();
            getLoadCallback().onLoaded(this);
        } else if (getListenerRef().get() != null) {
            ((BaseAdLoader.LoadListener) getListenerRef().get()).onLoadFailed(AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG);
            ((BaseAdLoader.LoadListener) getListenerRef().get()).onLoaderFailed(ABAdNativeLoader.this, AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG);
        }
    }

    @Override
    public void onError(int code, String message, int requestCode, Object info, Exception e) {
        super.onError(code, message, requestCode, info, e);

        try {

            // A failed ad request: the message is added to flowInfo, late failures after a timeout
            // are dropped, and the code and message go to both listener methods.
            if (requestCode == 105) {

                if (info instanceof AdExtra) {

                    flowInfo = (AdExtra) info;

                    setFlowInfo(flowInfo);

                    flowInfo.setStatusMsg(StringDecoder2.decode(new byte[]{}, "") + message);

                    LogUtil.info(StringDecoder2.decode(new byte[]{}, "") + ((AdExtra) info).getFlowUniqueId(), true);

                } else {
                    flowInfo = new AdExtra();
                    setFlowInfo(flowInfo);
                }

                //一旦走到这步说明请求可能来自超时，所以抛弃
                if (checkTimeUp()) {
                    return;
                }

                LogUtil.warn(logTag, StringDecoder2.decode(new byte[]{}, "") + message + StringDecoder2.decode(new byte[]{}, ""), true);

                if (getListenerRef().get() != null) {
                    ((BaseAdLoader.LoadListener) getListenerRef().get()).onLoadFailed(code, message);
                    ((BaseAdLoader.LoadListener) getListenerRef().get()).onLoaderFailed(ABAdNativeLoader.this, code, message);
                }
            } else if (requestCode == 106) {
                LogUtil.warn(logTag, StringDecoder2.decode(new byte[]{}, ""), true);

                // For an exposure failure, info must be the placement id String; state 2 lets
                // onExpose try again.
                setAdState((String) info, 2);
            } else if (requestCode == 107) {
                LogUtil.debug(logTag, StringDecoder2.decode(new byte[]{}, ""), true);
            } else if (requestCode == 111) {
                LogUtil.warn(logTag, StringDecoder2.decode(new byte[]{}, ""), true);

                // A failed render counts the same as a successful one, so one failure cannot stop
                // the load from finishing.
                if (adCount == 1) {
                    finishLoad();
                } else {
                    loadedCount++;

                    if (loadedCount == adCount) {
                        finishLoad();
                    }
                }
            }
        } catch (Exception e1) {
            LogUtil.debug(e1.getMessage(), true);
        }

    }


    /**
     * Skips an empty object. When the sort field is blank the ad is built at once; otherwise an
     * AdPlacement for this placement is sent through requestUnitAsync along with another field of
     * the JSON, and no ad is built here.
     */
    private void handleAdJson(JSONObject adJson, String placementId) {

        if (adJson.length() == 0) {
            return;
        }
        String sortValue = adJson.optString(StringDecoder2.decode(new byte[]{}, ""));

        if (StringUtil.isBlank(sortValue)) {

            buildAd(null, adJson, placementId);
        } else {

            AdPlacement adUnitInfo = new AdPlacement(placementId);

            requestHelper.requestUnitAsync(adUnitInfo, adJson.optString(StringDecoder2.decode(new byte[]{}, "")));
        }
    }


    /**
     * Parses the ad JSON, copies frequency and faker results into flowInfo, and adds the ad to
     * nativeAds and adHolders. It then strips two fields from the JSON before passing it to
     * setAdJson.
     */
    private void buildAd(ExpressAdBean bean, JSONObject adJson, String placementId) {
        ABAdDataInfo placementRsp = GsonUtil.getGson().fromJson(adJson.toString(), ABAdDataInfo.class);

        placementRsp.setPlacementId(placementId);

        List<Map<Integer, Integer>> listSort = new ArrayList<>();
        // Runs only when the frequency result has a non-empty platform sort list.
        if (placementRsp.getFrequency_result() != null && placementRsp.getFrequency_result().getPlatform_type_sort() != null && placementRsp.getFrequency_result().getPlatform_type_sort().size() > 0) {

            // 保存优先级

            for (int i = 0; i < placementRsp.getFrequency_result().getPlatform_type_sort().size(); i++) {

                // One single-entry map per sort entry keeps the response's order and any repeated
                // platform types. For example, entries (type 1, remaining 3) and (type 2,
                // remaining 0) give [{1=3}, {2=0}] here and [1, 2] in num below.
                Map<Integer, Integer> map = new ConcurrentHashMap<>();
                map.put(((ABAdFrequencyResult.PlatformTypeSort) placementRsp.getFrequency_result().getPlatform_type_sort().get(i)).getPlatform_type(), ((ABAdFrequencyResult.PlatformTypeSort) placementRsp.getFrequency_result().getPlatform_type_sort().get(i)).getRemain_impression_count());

                listSort.add(map);
            }


            // 记录平台排序
            List<Integer> num = new ArrayList<>();

            for (int i = 0; i < placementRsp.getFrequency_result().getPlatform_type_sort().size(); i++) {
                num.add(((ABAdFrequencyResult.PlatformTypeSort) placementRsp.getFrequency_result().getPlatform_type_sort().get(i)).getPlatform_type());
            }

            ConcurrentHashMap<String, List<Integer>> platformTypesMap = new ConcurrentHashMap<>();
            // The platform order is keyed by the frequency result's own placement id, not by the
            // placementId argument.
            platformTypesMap.put(placementRsp.getFrequency_result().getPlacement_id(), num);

            flowInfo.setPlatformTypes(platformTypesMap);

            //记录广告是否会穿透
            flowInfo.setFunnel(placementRsp.getFrequency_result().isFunnel());

            //记录穿透结果
            flowInfo.setFrequencyResult(placementRsp.getFrequency_result());


            flowInfo.setPlatformSort(listSort);
        }

        //设置假量数据结果
        if (placementRsp.getFaker_result() != null) {
            flowInfo.setFakerResults(placementRsp.getFaker_result());
        }

        if (bean != null) {
            placementRsp.setExpressAdBean(bean);
        }

        ABAdNative nativeAd = new ABAdNative();

        nativeAd.setAbAdDataInfo(placementRsp);

        nativeAd.setAdNativeUnit(owner);
        nativeAd.setPlacementId(placementId);

        nativeAds.add(nativeAd);

        // A second ABAdNative with the same data, placement and unit goes into adHolders;
        // nativeAds alone decides whether the load succeeds.
        ABAdNative adHolder = new ABAdNative();
        adHolder.setAbAdDataInfo(placementRsp);
        adHolder.setAdNativeUnit(owner);
        adHolder.setPlacementId(placementId);

        adHolders.add(adHolder);

        // Removed only after parsing, so placementRsp keeps these fields. adJson is the response
        // itself or an object nested in it, so the removal also shows in responseJson, which the
        // 111 branch reads later.
        adJson.remove(StringDecoder2.decode(new byte[]{}, ""));
        adJson.remove(StringDecoder2.decode(new byte[]{}, ""));

        // Uses the placementId field, the first requested placement, not the parameter.
        setAdState(this.placementId, 2);

        setAdJson(adJson);
    }

    /**
     * Returns the live list, which the next 105 response clears and refills.
     */
    public List<ABAdNative> getNativeAds() {
        return nativeAds;
    }
}
