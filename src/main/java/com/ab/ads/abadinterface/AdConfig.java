/*
 * Holds the ad SDK's process-wide settings in one lazily created instance: per-network app ids,
 * consent flags, placement-to-platform routing tables and a cache of fetched ads. The id setters
 * run first; initEnabledPlatforms then turns each non-empty id into an enabled platform. The two
 * getPlatformIdsFor lookups filter their routing lists against that set, so disablePlatform
 * narrows later lookups. Fetched ads go through putAd into a two-level cache that is mirrored to
 * shared preferences as JSON, are handed out by takeAd and are restored by loadCache.
 * initAdLoaders and initSdk start platform loaders and the X5 web engine using the stored context
 * and ids.
 */
package com.ab.ads.abadinterface;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.StringDecoder;
import com.ab.ads.AdLoader;
import com.ab.ads.abadimpl.AdImplCallback;
import com.ab.ads.abadinterface.entity.AdInitConfig;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.adapter.AdIdStore;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdRequestResult;
import com.ab.ads.util.AdExecutor;
import com.ab.ads.util.DeviceInfo;
import com.adbright.commonlib.utils.Constants;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.SpUtils;
import com.adbright.commonlib.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfig {
    private static final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Single shared instance, built on the first getInstance call.
     */
    private static AdConfig sInstance;

    private String ttAppId;
    private String gdtAppId;
    private String ksAppId;
    private String bdAppId;
    private String inmobiAppId;
    private String otherAppId;
    private com.ab.ads.entity.AdConfig adConfig;

    public com.ab.ads.entity.AdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(com.ab.ads.entity.AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Routing table from ad position number to the platform ordinals that may serve it;
     * setAdPositionPlatforms replaces it wholesale.
     */
    private Map<Integer, List<Integer>> adPositionPlatforms = new ConcurrentHashMap<>();
    /**
     * Routing table keyed by placement id string, holding platform ordinals like
     * adPositionPlatforms.
     */
    private Map<String, List<Integer>> placementPlatforms = new ConcurrentHashMap<>();
    private Map extraMap = new ConcurrentHashMap();
    private Map trackingMap = new ConcurrentHashMap();
    private Map cacheMap = new ConcurrentHashMap();
    /**
     * Platforms allowed to serve; the routing lists are matched against it by ordinal.
     * initEnabledPlatforms rebuilds it and disablePlatform narrows it.
     */
    private Set<AdPlatform> enabledPlatforms = new HashSet<>();
    /**
     * Platform ordinal to app id, filled only for platforms whose id was non-empty when
     * initEnabledPlatforms ran.
     */
    private Map<Integer, String> platformIds = new HashMap<>();
    private List<AdReporter> reporters = new ArrayList<>();
    private List<AdProvider> providers = new ArrayList<>();
    public Map<Integer, String> getPlatformIds() {
        return platformIds;
    }
    public List<AdProvider> getProviders() {
        return providers;
    }
    public List<AdReporter> getReporters() {
        return reporters;
    }


    private Boolean sdkEnabled;
    private String appKey;
    private boolean allowPersonalized;
    private boolean allowLocation;
    private boolean allowPhoneState;
    private boolean allowStorage;
    private boolean allowDeviceInfo;
    private String oaid;
    /**
     * Set through setContext; initSdk and initAdLoaders pass it on, so it must be set before
     * either of them runs.
     */
    private Context mContext;
    private boolean loaded = false;
    private boolean x5Initialized;

    private String userAgent;

    public String getAppKey() {
        return appKey;
    }
    public boolean isAllowDeviceInfo() { return allowDeviceInfo; }

    public static AdConfig getInstance() {
        if (sInstance == null) {
            // The null check is repeated under the class lock so a thread that waited on the lock
            // does not build a second instance.
            synchronized (AdConfig.class) {
                if (sInstance == null) {
                    sInstance = new AdConfig();
                }
            }
        }

        return sInstance;
    }

    private AdConfig() {
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * 根据广告位id获取适合的广告平台
     */
    public List<Integer> getPlatformIdsForPosition(int adPosition) {
        // An unknown position gives an empty list, never null.
        List<Integer> platformList = adPositionPlatforms.get(adPosition);
        if (platformList == null) {
            return new ArrayList<>();
        }
        // Filtering works on a copy, so the stored routing list stays as configured.
        List<Integer> copyList = new ArrayList<>(platformList);

        if (enabledPlatforms != null) {
            // Walks from the end and keeps a value only if some enabled platform has that ordinal.
            // Example: stored [2, 5, 2] with enabled ordinals {0, 2} returns [2, 2].
            for (int i = copyList.size(); i > 0; i--) {
                Integer platform = copyList.get(i - 1);
                boolean cont = false;
                for (AdPlatform adPlatform : enabledPlatforms) {
                    if (adPlatform.ordinal() == platform.intValue()) {
                        cont = true;
                        break;
                    }
                }
                if (!cont) {
                    // Passing the Integer object selects List.remove(Object), which drops the
                    // first element equal to the value rather than the element at an index.
                    copyList.remove(platform);
                }
            }
        }
        return copyList;
    }

    /**
     * 根据广告位id获取适合的广告平台
     */
    public List<Integer> getPlatformIdsForPlacement(String adPlaceId) {
        if (placementPlatforms == null) {
            return new ArrayList<>();
        }

        LogUtil.i(StringDecoder.decode(new byte[]{}, "") + adPlaceId, true);
        // Null or empty ids, and ids with no routing entry, all give an empty list; the filtering
        // below works as in getPlatformIdsForPosition.
        if (StringUtil.isEmpty(adPlaceId)) {
            return new ArrayList<>();
        }
        List<Integer> platformList = placementPlatforms.get(adPlaceId);
        if (platformList == null) {
            return new ArrayList<>();
        }
        List<Integer> copyList = new ArrayList<>(platformList);

        if (enabledPlatforms != null) {
            for (int i = copyList.size(); i > 0; i--) {
                Integer platform = copyList.get(i - 1);
                boolean cont = false;
                for (AdPlatform adPlatform : enabledPlatforms) {
                    if (adPlatform.ordinal() == platform.intValue()) {
                        cont = true;
                        break;
                    }
                }
                if (!cont) {
                    copyList.remove(platform);
                }
            }
        }
        return copyList;
    }

    /**
     * Stores a fetched ad under its placement and key, then writes the whole cache, not just this
     * entry, to shared preferences as JSON.
     */
    public void putAd(String placementId, String adKey, AdRequestResult ad, AdExtra adExtra) {
        Map<String, AdRequestResult> cache = adCache.get(placementId);
        // The inner map for a placement is created on first use.
        if (cache == null) {
            cache = new HashMap<>();
            adCache.put(placementId, cache);
        }
        // An existing key wins: a second put with the same key leaves the first ad and its extra
        // in place and skips the save.
        if (cache.get(adKey) != null) {
            // 避免重复缓存同个广告
            return;
        }
        // The extra is attached before storing so that the serialized copy carries it.
        ad.setAdExtra(adExtra);
        cache.put(adKey, ad);
        SpUtils.putString(Constants.SpKeys.AD_CACHE, new Gson().toJson(adCache));
        LogUtil.i(StringDecoder.decode(new byte[]{}, "") + adKey, true);
    }

    public void removeAd(String placementId, String adKey) {
        // An empty placement or key is ignored, and the persisted copy is rewritten only when an
        // entry was actually removed.
        if (TextUtils.isEmpty(placementId) || TextUtils.isEmpty(adKey)) {
            return;
        }
        Map<String, AdRequestResult> cache = adCache.get(placementId);
        if (cache != null) {
            AdRequestResult adRequestResult = cache.remove(adKey);
            if (adRequestResult != null) {
                SpUtils.putString(Constants.SpKeys.AD_CACHE, new Gson().toJson(adCache));
                LogUtil.i(StringDecoder.decode(new byte[]{}, "") + adKey, true);
            }
        }
    }

    /**
     * Hands out the first ad for the placement that is not in use and whose timestamp, read as an
     * expiry time in milliseconds, has not yet passed. The ad stays in the cache but is flagged in
     * use, so later calls skip it until removeAd or loadCache. Scan order follows the inner
     * HashMap, not insertion order.
     */
    public AdRequestResult takeAd(String placementId) {
        if (!TextUtils.isEmpty(placementId)) {
            Map<String, AdRequestResult> cache = adCache.get(placementId);
            if (cache != null) {
                Iterator<Map.Entry<String, AdRequestResult>> it = cache.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, AdRequestResult> entry = it.next();
                    AdRequestResult adRequestResult = entry.getValue();
                    String key = entry.getKey();
                    if (adRequestResult.isUsing()) { continue; }
                    long deadLine = adRequestResult.getTimestamp();
                    // Example: a timestamp of 1000 checked at time 1000 is still served; checked
                    // at 1001 the entry is dropped.
                    if (System.currentTimeMillis() <= deadLine) {
                        adRequestResult.setUsing(true);

                        return adRequestResult;
                    } else {
                        // Expired entries are dropped through the iterator, so the HashMap can
                        // shrink during the scan without ConcurrentModificationException; this
                        // pruning is not written back to shared preferences.
                        it.remove();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Placement id to (ad key to cached ad). The outer map is concurrent; the inner maps are plain
     * HashMaps created by putAd or restored by loadCache.
     */
    private Map<String, Map<String, AdRequestResult>> adCache = new ConcurrentHashMap<>();
    public void initUserAgent() {
        this.userAgent = DeviceInfo.getWebUserAgent();
    }

    /**
     * Only starts the X5 web engine, using mContext, so setContext must come first.
     */
    public void initSdk(AdInitConfig adInitConfig) {
        initTbsAsync(mContext, adInitConfig);
    }

    /**
     * Restores the cache saved by putAd and removeAd. Missing or empty data leaves the cache
     * unchanged, and unparsable JSON is logged and also leaves it unchanged.
     */
    public void loadCache() {

        String strCache = SpUtils.getString(Constants.SpKeys.AD_CACHE,"");
        if (!TextUtils.isEmpty(strCache)) {
            try {
                Map<String, Map<String, AdRequestResult>> cache = new Gson().fromJson(strCache, new TypeToken<Map<String, Map<String, AdRequestResult>>>() {}.getType());
                if (cache != null) {
                    for (Map<String, AdRequestResult> map : cache.values()) {
                        for (AdRequestResult adRequestResult : map.values()) {
                            // Clears the in-use flags, so ads taken before the save can be handed
                            // out again by takeAd.
                            adRequestResult.setUsing(false);
                        }
                    }
                    // putAll replaces the whole inner map of any placement already in memory with
                    // the saved one.
                    adCache.putAll(cache);
                }
            } catch (Exception e) {
                LogUtil.i(Log.getStackTraceString(e), true);
            }
        }
    }


    /**
     * 检查某个平台是否可用
     */
    public boolean isPlatformEnabled(AdPlatform platform){
        return enabledPlatforms.contains(platform);
    }
    /**
     * Rebuilds the enabled set from the current app ids, so the id setters must run first. The AB
     * platform is always enabled. Each other platform is enabled only when its id is non-null and
     * non-empty, and that id is then recorded in platformIds under the platform ordinal.
     */
    public void initEnabledPlatforms(){
        enabledPlatforms = new HashSet<>();
        enabledPlatforms.add(AdPlatform.kABPlatform);
        if (gdtAppId != null && !gdtAppId.isEmpty()) {
            enabledPlatforms.add(AdPlatform.kGDTPlatform);
            platformIds.put(AdPlatform.kGDTPlatform.ordinal(), gdtAppId);
        }
        if (ttAppId != null && !ttAppId.isEmpty()) {
            enabledPlatforms.add(AdPlatform.kTTPlatform);
            platformIds.put(AdPlatform.kTTPlatform.ordinal(), ttAppId);
        }
        if (bdAppId != null && !bdAppId.isEmpty()) {
            enabledPlatforms.add(AdPlatform.kBDPlatform);
            platformIds.put(AdPlatform.kBDPlatform.ordinal(), bdAppId);
        }
        if (inmobiAppId != null && !inmobiAppId.isEmpty()) {
            enabledPlatforms.add(AdPlatform.kInMobiPlatform);
            platformIds.put(AdPlatform.kInMobiPlatform.ordinal(), inmobiAppId);
        }
        if (ksAppId != null && !ksAppId.isEmpty()) {
            enabledPlatforms.add(AdPlatform.kKSPlatform);
            platformIds.put(AdPlatform.kKSPlatform.ordinal(), ksAppId);
        }
    }

    /**
     * Hides the platform from both routing lookups until initEnabledPlatforms rebuilds the set.
     */
    public void disablePlatform(AdPlatform platform){
        LogUtil.i(StringDecoder.decode(new byte[]{}, "") + platform.name() + StringDecoder.decode(new byte[]{}, "") + platform.ordinal(), true);
        enabledPlatforms.remove(platform);
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * A non-null map is stored as given and replaces the current table; null empties the current
     * table instead.
     */
    public void setAdPositionPlatforms(Map<Integer, List<Integer>> adPositionPlatforms) {
        if (adPositionPlatforms != null) {
            this.adPositionPlatforms = adPositionPlatforms;
        } else {
            this.adPositionPlatforms.clear();
        }
    }

    /**
     * Same replace-or-clear rule as setAdPositionPlatforms.
     */
    public void setPlacementPlatforms(Map<String, List<Integer>> placementPlatforms) {
        if (placementPlatforms != null) {
            this.placementPlatforms = placementPlatforms;
        } else {
            this.placementPlatforms.clear();
        }
    }

    /**
     * Same replace-or-clear rule as setAdPositionPlatforms.
     */
    public void setTrackingMap(Map trackingMap) {
        if (trackingMap != null) {
            this.trackingMap = trackingMap;
        } else {
            this.trackingMap.clear();
        }
    }

    public Map getTrackingMap() {
        return trackingMap;
    }

    /**
     * Same replace-or-clear rule as setAdPositionPlatforms.
     */
    public void setExtraMap(Map extraMap) {
        if (extraMap != null) {
            this.extraMap = extraMap;
        } else {
            this.extraMap.clear();
        }
    }

    public Boolean getSdkEnabled() {
        return sdkEnabled;
    }

    public void setSdkEnabled(Boolean sdkEnabled) {
        this.sdkEnabled = sdkEnabled;
    }

    public Map getExtraMap() {
        return extraMap;
    }

    public String getOtherAppId() {
        return otherAppId;
    }

    public void setOtherAppId(String otherAppId) {
        this.otherAppId = otherAppId;
    }


    /**
     * Creates each listed loader class by reflection with its no-argument constructor. Each one is
     * initialized with the stored context, one shared callback, the entity config and the app id
     * chosen for it. Classes that are absent, inaccessible, not instantiable or not an AdLoader
     * are skipped and the loop goes on; exceptions thrown by init itself are not caught here.
     */
    public void initAdLoaders(){
        AdImplCallback callback = new AdImplCallback();
        String[] loadImpls = new String[]{
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "")
        };

        for (String impl : loadImpls){
            try {
                Object obj = Class.forName(impl).newInstance();

                if (!(obj instanceof AdLoader)){
                    continue;
                }
                // Picks the app id by testing the lower-cased class name against each marker in
                // turn. The first match wins, and a name that matches none gets an empty id.
                String targetId = "";
                if (impl.toLowerCase().contains(StringDecoder.decode(new byte[]{}, ""))){
                    targetId = gdtAppId;
                }else if(impl.toLowerCase().contains(StringDecoder.decode(new byte[]{}, ""))){
                    targetId = ttAppId;
                }else if(impl.toLowerCase().contains(StringDecoder.decode(new byte[]{}, ""))){
                    targetId = bdAppId;
                }else if(impl.toLowerCase().contains(StringDecoder.decode(new byte[]{}, ""))){
                    targetId = ksAppId;
                }else if (impl.toLowerCase().contains(StringDecoder.decode(new byte[]{}, ""))){
                    targetId = inmobiAppId;
                }else if (!impl.toLowerCase().contains(StringDecoder.decode(new byte[]{92, 10, 5, 70, 84, 3, 83, 4, 18, 86}, "")) &&
                        impl.toLowerCase().contains(StringDecoder.decode(new byte[]{88, 80, 80, 68, 12, 82, 81, 64}, ""))){
                    targetId = otherAppId;
                }

                ((AdLoader) obj).setAdConfig(adConfig);

                ((AdLoader) obj).init(mContext, callback, targetId);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }


    }



    public String getTtAppId() {
        return ttAppId;
    }
    public void setTtAppId(String ttAppId) {
        this.ttAppId = ttAppId;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }
    public void setGdtAppId(String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }

    public String getKsAppId() {
        return ksAppId;
    }
    public void setKsAppId(String ksAppId) {
        this.ksAppId = ksAppId;
    }

    public String getBdAppId() {
        return bdAppId;
    }
    public void setBdAppId(String bdAppId) {
        this.bdAppId = bdAppId;
    }

    public String getInmobiAppId() {
        return inmobiAppId;
    }
    public void setInmobiAppId(String inmobiAppId) {
        this.inmobiAppId = inmobiAppId;
    }

    /**
     * Also forwarded to AdIdStore, so both hold the same value.
     */
    public void setOaid(String oaid) {
        this.oaid = oaid;
        AdIdStore.setOaid(oaid);
    }

    public boolean isAllowPersonalized() {
        return allowPersonalized;
    }

    public void setAllowPersonalized(boolean allowPersonalized) {
        this.allowPersonalized = allowPersonalized;
    }

    public boolean isAllowLocation() {
        return allowLocation;
    }

    public void setAllowLocation(boolean allowLocation) {
        this.allowLocation = allowLocation;
    }

    public boolean isAllowPhoneState() {
        return allowPhoneState;
    }

    public void setAllowPhoneState(boolean allowPhoneState) {
        this.allowPhoneState = allowPhoneState;
    }

    public boolean isAllowStorage() {
        return allowStorage;
    }

    public void setAllowStorage(boolean allowStorage) {
        this.allowStorage = allowStorage;
    }

    public boolean isX5Initialized() {
        return x5Initialized;
    }

    /**
     * Switches on two TBS settings, then starts the X5 environment with a callback that does
     * nothing. With isInitAsync the start runs on AdExecutor; otherwise it runs on the calling
     * thread.
     */
    private void initX5(final Context context, AdInitConfig adInitConfig) {
        HashMap<String, Object> switchMap = new HashMap<>();
        switchMap.put(StringDecoder.decode(new byte[]{}, ""), true);
        switchMap.put(StringDecoder.decode(new byte[]{}, ""), true);
        QbSdk.initTbsSettings(switchMap);
        final QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {

            }
            @Override
            public void onCoreInitFinished() {

            }
        };
        if (adInitConfig.isInitAsync()) {
            AdExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    QbSdk.initX5Environment(context, preInitCallback);
                }
            });
        } else {
            QbSdk.initX5Environment(context, preInitCallback);
        }
    }

    /**
     * Probes for a class by name first; if it is absent, the exception skips initX5 and leaves
     * x5Initialized false. The flag becomes true as soon as initX5 returns, which in async mode is
     * before the background start has run.
     */
    private void initTbsAsync(Context context, AdInitConfig adInitConfig) {
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, ""));
            initX5(context, adInitConfig);
            x5Initialized = true;
            LogUtil.log(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), false);
        } catch (Exception e) {
            x5Initialized = false;
            LogUtil.log(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), false);
        }
    }
}
