/*
 * Sets up and configures the ad layer as one process-wide singleton. initialize validates the
 * startup configuration, prepares crash handling, cache cleanup, a local database and the OAID
 * lookup, then fills the shared AdConfig with platform app ids and a user agent before it hands an
 * AdImpl to the InitCallback. Remote configuration is fetched through an AdRequestFacade that
 * reports back here as the ResponseCallback. A command-104 result is persisted and parsed by
 * applyConfig into a map from ad slot index to platform id lists, which is pushed into AdConfig
 * and replayed from preferences on the next start. A main-looper Handler repeats the fetch every
 * ten minutes.
 */
package com.ab.ads.abadinterface;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.StringDecoder;
import com.ab.ads.AdRequestFacade;
import com.ab.ads.abadimpl.ABAdFactoryImpl;
import com.ab.ads.abadimpl.AdImpl;
import com.ab.ads.abadinterface.callback.InitCallback;
import com.ab.ads.abadinterface.strategy.model.AdProviderEntry;
import com.ab.ads.abadinterface.strategy.model.AdProviderGroup;
import com.ab.ads.abadinterface.entity.AdInitConfig;
import com.ab.ads.adapter.AdIdStore;
import com.ab.ads.adbright.config.AdCapabilityCallback;
import com.ab.ads.cache.AdCacheConstants;
import com.ab.ads.crash.CrashHandler;
import com.ab.ads.entity.AppConfig;
import com.ab.ads.net.callback.ResponseCallback;
import com.ab.ads.privacy.AndroidIdProvider;
import com.ab.ads.db.AdDatabaseHelper;
import com.ab.ads.types.AdSlotType;
import com.ab.ads.util.DeviceInfo;
import com.ab.ads.util.DownloadHelper;
import com.adbright.commonlib.utils.AppEnv;
import com.adbright.commonlib.utils.Constants;
import com.adbright.commonlib.utils.ContextUtil;
import com.adbright.commonlib.utils.DeviceIdUtil;
import com.adbright.commonlib.utils.GsonUtil;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.NetworkUtil2;
import com.adbright.commonlib.utils.SpUtils;
import com.adbright.commonlib.utils.StringUtil;
import com.adbright.commonlib.utils.cache.CacheManager;
import com.adbright.oaid.OaidManager;
import com.adbright.oaid.core.listener.OaidCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdInterfaceManager
        implements ResponseCallback
{
    /**
     * Lazy holder idiom: the JVM creates INSTANCE on the first access to InstanceHolder, so
     * getInstance needs no locking and builds the object only once.
     */
    private static class InstanceHolder{
        static AdInterfaceManager INSTANCE = new AdInterfaceManager();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Set by initialize and reset to null when initialize throws. cleanExpiredCache,
     * loadCachedConfig's caller, the database helpers (through getContext) and onSuccess all read
     * it.
     */
    private Context mContext;

    /**
     * Created in initialize or lazily by refreshConfig. It is always built with this as its
     * callback, so fetch results arrive in onSuccess and onError.
     */
    private AdRequestFacade configFetcher;

    private static final String DEFAULT_STRING = StringDecoder.decode(new byte[]{}, "");
    /**
     * Preference file and key for the OAID value taken from a 104 config response. onSuccess
     * writes them and the next initialize reads them back, using DEFAULT_STRING when nothing was
     * stored.
     */
    private static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, "");
    private static final String PREFS_KEY = StringDecoder.decode(new byte[]{}, "");

    public static final String TAG = AdInterfaceManager.class.getSimpleName();
    private Handler mHandler;
    private AdImpl adImpl;
    AdProviderGroup providerGroup;
    AdProviderEntry providerEntry;
    private static final int AD_SLOT_COUNT = ABAdFactoryImpl.AdKind.values().length;
    private Map<String, Map<String, String>> extraParams;
    private String appKey;
    /**
     * Zero means no channel was set; getChannel turns that into null.
     */
    private int channel;
    private String secondaryId;
    /**
     * Filled asynchronously by the OaidManager callback, so it can still be null when initialize
     * reaches syncDatabase.
     */
    private String cachedOaid;
    private String OAID;
    private int adType;
    private int gender;
    private List<String> tags = new ArrayList<>();

    private String userId;

    /**
     * Falls back in order: OAID, then the asynchronously received cachedOaid, then a fixed decoded
     * string when both are empty.
     */
    public String getOAID() {
        if (StringUtil.isEmpty(OAID)) {
            return StringUtil.isEmpty(cachedOaid)
                    ? StringDecoder.decode(new byte[]{}, "")
                    : cachedOaid;
        } else return OAID;
    }

    /**
     * For example, channel 25 gives "25", while the default 0 gives null rather than "0".
     */
    public String getChannel() {
        if (channel == 0) return null;
        else return String.valueOf(channel);
    }

    /**
     * When NetworkUtil2.check passes, the id comes from DeviceIdUtil. Otherwise a random UUID is
     * generated once and stored under DEVICE_ID, so later calls return the same value until
     * preferences are cleared.
     */
    public String getDeviceId(Context context) {
        String deviceId;
        if (NetworkUtil2.check(context, StringDecoder.decode(new byte[]{}, ""))) {
            deviceId = DeviceIdUtil.getDeviceId();
        } else {
            deviceId = SpUtils.getString(Constants.SpKeys.DEVICE_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                SpUtils.putString(Constants.SpKeys.DEVICE_ID, deviceId);
            }
        }
        return deviceId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getAdType() {
        return adType;
    }

    public int getGender() {
        return gender;
    }

    public List<String> getTags() {
        return tags;
    }

    private AdInterfaceManager() {
    }

    public static AdInterfaceManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Synchronized on the same monitor as initialize, so a caller blocks while initialization
     * runs. It returns null if initialize never got as far as creating the AdImpl.
     */
    protected synchronized AdRequesterFactory getAdImpl() {
        return adImpl;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The OAID arrives later on the callback and only updates cachedOaid. Nothing waits for it, so
     * code that reads cachedOaid must cope with null.
     */
    private void initOaidService(Context context) {
        OaidManager.getInstance().init(context);
        OaidManager.getInstance().requestOaid(new OaidCallback() {
            @Override
            public void onOaid(String oaid) {
                cachedOaid = oaid;
                LogUtil.error(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, "") + cachedOaid, true);
            }
        });
    }

    public String getCachedOaid() {
        return cachedOaid;
    }

    /**
     * Every call first reinstalls crash handling, restores download ids, reloads the AdConfig
     * cache, runs cache cleanup and opens the database, even when already initialized. Each failed
     * validation reports through callback.onError and returns before adImpl is created, so a later
     * call can retry. Any exception inside the try clears mContext and reports a generic error.
     */
    protected synchronized void initialize(final Context context,
                                      AdInitConfig config,
                                      InitCallback callback) {
        // Debug logging is forced off until the config's enableLogging flag is applied after the
        // validation steps.
        LogUtil.DEBUG_MODE = false;
        final String appId = config.getAppId();
        final String baiduAppId = config.getBaiduAppId();
        final boolean enableLogging = config.isEnableLogging();
        final String baiduAppKey = config.getBaiduAppKey();
        final String gdtAppId = config.getGdtAppId();
        final String ksAppId = config.getKsAppId();
        final String inmobiAppId = config.getInmobiAppId();
        final String tiktokAppId = config.getTiktokAppId();
        final String activationKey = config.getActivationKey();
        Object obj = config.getCustomConfig();
        final Object adCapability = config.getAdCapability();
        com.ab.ads.entity.AdConfig adapterConfig = new com.ab.ads.entity.AdConfig();
        adapterConfig.setCustomConfig(obj);
        // The Android ID decision goes to the caller's adCapability object when it implements
        // AndroidIdProvider; otherwise the AdCapabilityCallback default is used.
        adapterConfig.setCapabilityCallback(new AdCapabilityCallback() {
            @Override
            public boolean isCanUseAndroidId() {
                boolean ans;
                if (adCapability instanceof AndroidIdProvider) {
                    ans = ((AndroidIdProvider) adCapability).isCanUseAndroidId();
                } else {
                    ans = super.isCanUseAndroidId();
                }
                return ans;
            }
        });
        // Must be assigned before cleanExpiredCache, which reads the external cache directory
        // through mContext.
        this.mContext = context;
        CrashHandler.getInstance().install(context);
        ContextUtil.init(context);
        DownloadHelper.restoreDownloadIds();
        AdConfig.getInstance().loadCache();
        cleanExpiredCache();
        initDatabase(context);
        // This short-circuits only when a callback is given. With a null callback, a second call
        // runs the whole setup again and replaces adImpl.
        if (adImpl != null && callback != null) {
            callback.onSuccess(adImpl);
            return;
        }
        try {
            CacheManager.getInstance().clearCache();
            // Started before the checks. Its result is asynchronous, so cachedOaid may or may not
            // be set when syncDatabase reads it further down.
            initOaidService(mContext);
            // Android API level 14 is the floor; below it initialization reports an error and
            // stops.
            if (Build.VERSION.SDK_INT < 14) {
                String msg = StringDecoder.decode(new byte[]{}, "");
                LogUtil.error(TAG, msg, false);
                if (callback != null) {
                    callback.onError(msg);
                }
                return;
            }
            if (context == null) {
                String msg = StringDecoder.decode(new byte[]{}, "");
                LogUtil.error(TAG, msg, false);
                if (callback != null) {
                    callback.onError(msg);
                }
                return;
            }

            if (StringUtil.isEmpty(appId)) {
                String msg = StringDecoder.decode(new byte[]{}, "");
                LogUtil.error(TAG, msg, false);
                if (callback != null) {
                    callback.onError(msg);
                }
                return;
            }
            // Published to Constants before the Baidu id check, so it stays set even if a later
            // check aborts initialization.
            Constants.setAppId(appId);
            if (StringUtil.isEmpty(baiduAppId)) {
                String msg = StringDecoder.decode(new byte[]{}, "");
                LogUtil.error(TAG, msg, false);
                if (callback != null) {
                    callback.onError(msg);
                }
                return;
            }

            // A failed check here aborts initialization, whereas a failure of the next check only
            // logs a warning and continues.
            if (!NetworkUtil2.check(context, StringDecoder.decode(new byte[]{}, ""))) {
                String msg = StringDecoder.decode(new byte[]{}, "");
                LogUtil.error(TAG, msg, false);
                if (callback != null) {
                    callback.onError(msg);
                }
                return;
            }

            if (!NetworkUtil2.check(context, StringDecoder.decode(new byte[]{}, ""))) {
                LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, ""), false);
            }
            // Called only for its side effect: when the check fails, it creates and persists the
            // fallback UUID. The returned id is discarded.
            getDeviceId(mContext);
            SpUtils.putString(Constants.SpKeys.BAIDU_APP_ID, baiduAppId);
            try {
                // Only the version name is stored; if the package lookup fails, it is logged and
                // setup continues.
                PackageInfo pkgInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                SpUtils.putString(Constants.SpKeys.APP_VERSION, pkgInfo.versionName);
            } catch (Exception e2) {
                LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, "") + e2.toString(), false);
            }
            // A secondary id is generated only when none is stored and the check passes; otherwise
            // the field stays empty or null for syncDatabase.
            secondaryId = SpUtils.getString(Constants.SpKeys.SECONDARY_ID, "");
            if (TextUtils.isEmpty(secondaryId)) {
                if (NetworkUtil2.check(context, StringDecoder.decode(new byte[]{}, ""))) {
                    SpUtils.putString(Constants.SpKeys.SECONDARY_ID, AdIdStore.generateId());
                    secondaryId = AdIdStore.generateId();
                }
            }
            // Needs getContext() to be non-null, and reconciles the stored ids against the
            // secondaryId and cachedOaid values resolved just above.
            syncDatabase();

            AppEnv.getInstance().init(mContext);
            SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // This is the OAID persisted by onSuccess from an earlier config response, not the
            // value from OaidManager.
            String oaidResult = prefs.getString(PREFS_KEY, DEFAULT_STRING);
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, "") + oaidResult, true);
            AdConfig adManagerConfig = AdConfig.getInstance();
            LogUtil.DEBUG_MODE = enableLogging;
            adManagerConfig.setContext(context);
            adManagerConfig.setAppKey(baiduAppKey);
            adManagerConfig.setGdtAppId(gdtAppId);
            adManagerConfig.setKsAppId(ksAppId);
            adManagerConfig.setInmobiAppId(inmobiAppId);
            adManagerConfig.setTtAppId(tiktokAppId);
            adManagerConfig.setOaid(oaidResult);
            adManagerConfig.setBdAppId(baiduAppId);
            adManagerConfig.setAdConfig(adapterConfig);


            // Order here: enable platforms, create AdImpl, replay the stored slot routing, then
            // create the ad loaders.
            adManagerConfig.initEnabledPlatforms();
            adImpl = new AdImpl();

            // Replays the last saved remote configuration, so slot routing exists before the fresh
            // fetch below returns.
            applyStoredConfig();

            adManagerConfig.initAdLoaders();
            final String USER_AGENT = SpUtils.getString(Constants.SpKeys.USER_AGENT);

            // The cached user agent is reused only if it contains the current OS version marker.
            // After an OS upgrade the check fails, and a new user agent is built and stored.
            if (!TextUtils.isEmpty(USER_AGENT) && USER_AGENT.contains(StringDecoder.decode(new byte[]{}, "") + DeviceInfo.getOsVersion2())) {
                adManagerConfig.setUserAgent(USER_AGENT);
            } else {
                adManagerConfig.initUserAgent();
                String userAgent = adManagerConfig.getUserAgent();
                SpUtils.putString(Constants.SpKeys.USER_AGENT, userAgent);
                LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, ""), true);
            }

            // Replaces any earlier facade. refreshConfig starts a fetch now, and
            // scheduleConfigRefresh repeats it every ten minutes.
            configFetcher = new AdRequestFacade(this);
            refreshConfig();
            scheduleConfigRefresh();

            adManagerConfig.initSdk(config);

            // Must run after configFetcher exists, because the cached data is handed to it.
            loadCachedConfig(context);
            if (callback != null) {
                callback.onSuccess(adImpl);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
            mContext = null;
            LogUtil.error(TAG, StringDecoder.decode(new byte[]{}, ""), false);
            LogUtil.error(TAG, StringDecoder.decode(new byte[]{}, "") + e3.getMessage(), false);
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, ""));
            }
        }
    }

    /**
     * The runnable reposts itself after each refresh, so one call keeps a ten-minute chain alive.
     * Each further call starts another, independent chain.
     */
    private void scheduleConfigRefresh() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Refresh again every 10 minutes
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshConfig();
                scheduleConfigRefresh();
            }
        }, 600000L);
    }

    /**
     * setupListener starts the request, and its result comes back asynchronously through onSuccess
     * or onError with cmdId 104.
     */
    public void refreshConfig() {
        if (configFetcher == null) {
            configFetcher = new AdRequestFacade(this);
        }
        configFetcher.setupListener();
    }

    /**
     * For example, a last clean eight days ago gives 691,200,000 ms elapsed, which is more than
     * 604,800,000, so the directory is wiped. On the first run lastCheckTime is 0, so only the
     * timestamp is recorded. The timestamp is updated even when deletion throws.
     */
    private void cleanExpiredCache() {
        long currentTime = System.currentTimeMillis();
        long lastCheckTime = SpUtils.getLong(Constants.SpKeys.CACHE_CLEAN_TIME, 0);

        // Clean up at most once every 7 days (604,800,000 milliseconds)
        if (currentTime - lastCheckTime > 7 * 24 * 3600 * 1000L) {
            try {
                // Check if it's not the first run (lastCheckTime != 0) and cache directory exists
                if (lastCheckTime != 0
                        && mContext.getExternalCacheDir() != null
                        && !StringUtil.isEmpty(mContext.getExternalCacheDir().getAbsolutePath())
                ) {
                    String cachePath = mContext.getExternalCacheDir().getAbsolutePath()
                            + DownloadHelper.cacheSubDir;
                    File cacheDir = new File(cachePath);

                    // Delete all files in cache directory if it exists
                    if (cacheDir.exists() && cacheDir.isDirectory()) {
                        deleteRecursively(cacheDir);
                    }
                }
            } catch (Exception e2) {
                // Log the stack trace for debugging
                LogUtil.info(Log.getStackTraceString(e2), true);
            }

            // Update the timestamp of last cache cleanup
            SpUtils.putLong(Constants.SpKeys.CACHE_CLEAN_TIME, currentTime);
        }
    }

    /**
     * Recursively deletes a directory and all its contents
     *
     * @param directory The directory to delete
     */
    public void deleteRecursively(File directory) {
        // Depth-first: children are removed before their parent. Individual delete results are
        // ignored, and an exception stops the remaining deletions.
        if (!directory.exists()) {
            return;
        }

        try {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        // Recursively delete subdirectories
                        deleteRecursively(file);
                    } else {
                        // Delete regular files
                        file.delete();
                    }
                }
            }
            // Delete the now empty directory
            directory.delete();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The file's JSON is parsed into a HashMap and sent through configFetcher.requestReportAsync,
     * then the file is deleted. If parsing or the hand-off throws, the file stays for the next
     * initialize. An empty file is left in place untouched.
     */
    private void loadCachedConfig(Context context) {
        // File inside the app's cache directory
        File configAdFile = new File(
                context.getCacheDir() +
                        StringDecoder.decode(new byte[]{}, "") +
                        AdCacheConstants.CRASH_LOG_FILE_NAME
        );

        if (configAdFile.exists()) {
            String configAdJson = readFileToString(configAdFile.getAbsolutePath());
            if (!TextUtils.isEmpty(configAdJson)) {
                try {
                    HashMap cachedConfigMap = GsonUtil.getGson().fromJson(configAdJson, HashMap.class);

                    // Hand the cached data to the config fetcher
                    configFetcher.requestReportAsync(cachedConfigMap);

                    // Clean up the file
                    configAdFile.delete();

                } catch (Exception e2) {
                    LogUtil.info(Log.getStackTraceString(e2), true);
                }
            }
        }
    }

    /**
     * Lines are joined with no separators, so line breaks are lost. A missing file raises
     * FileNotFoundException (an IOException), and the method returns whatever was read, which is
     * an empty string in that case.
     */
    public static String readFileToString(String filePath) {
        StringBuffer fileData = new StringBuffer();
        BufferedReader reader = null;
        try {
            File file = new File(filePath);
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                fileData.append(line);
            }
            reader.close();
            return fileData.toString();
        } catch (IOException e2) {
            e2.printStackTrace();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return fileData.toString();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Replays the AD_CONFIG string that onSuccess saved. Malformed JSON or a NullPointerException
     * from missing nested fields is logged, and initialize continues.
     */
    private void applyStoredConfig() {
        String config = SpUtils.getString(Constants.SpKeys.AD_CONFIG);
        LogUtil.error(TAG, StringDecoder.decode(new byte[]{}, "") + config, true);
        if (!StringUtil.isEmpty(config)) {
            try {
                JSONObject configJson = new JSONObject(config);
                LogUtil.error(TAG, StringDecoder.decode(new byte[]{}, "") + configJson, true);
                applyConfig(configJson);
            } catch (JSONException e2) {
                LogUtil.error(TAG, e2.getMessage(), true);
            }catch (NullPointerException e3) {
                LogUtil.error(TAG, e3.getMessage(), true);
            }
        }
    }

    /**
     * cmdId 104 is the config response. It is saved before parsing, so the next start replays it
     * even if applyConfig fails now. Any exception, including a non-JSONObject arg, resets slot
     * routing to null. cmdId 121 only logs a warning.
     */
    @Override
    public synchronized void onSuccess(int cmdId, Object arg, String url, Object data) {
        if (cmdId == 104) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, "") + (JSONObject) arg, true);
            try {
                JSONObject result = (JSONObject) arg;
                if (result != null) {
                    // Save the complete configuration
                    SpUtils.putString(Constants.SpKeys.AD_CONFIG, result.toString());

                    String oaid = result.optString(StringDecoder.decode(new byte[]{}, ""));

                    // Persist the value in SharedPreferences
                    SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
                    editor.putString(PREFS_KEY, oaid);
                    // commit writes synchronously, so the OAID is on disk before AdConfig and
                    // applyConfig see it.
                    editor.commit();

                    AdConfig.getInstance().setOaid(oaid);

                    applyConfig(result);
                }
            } catch (Exception e2) {
                AdConfig.getInstance().setAdPositionPlatforms(null);
            }
        } else if (cmdId == 121) {
                LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, ""),true);
        }

    }

    /**
     * Builds slot index to platform id lists. By default every slot gets the top-level priority
     * list. A per-slot array then overrides single slots, and a restrictions object, if present,
     * replaces everything with its own list. When the config object is absent or not an object,
     * routing is set to null.
     */
    private void applyConfig(JSONObject configJson) {
        String appId = configJson.optString(StringDecoder.decode(new byte[]{}, ""));
        boolean isUse = configJson.optBoolean(StringDecoder.decode(new byte[]{}, ""));
        SpUtils.putString(Constants.SpKeys.CONFIG_APP_ID, appId);
        SpUtils.putBoolean(Constants.SpKeys.CONFIG_IS_USE, isUse);
        if (!configJson.has(StringDecoder.decode(new byte[]{}, ""))) {
            AdConfig.getInstance().setAdPositionPlatforms(null);
        } else {
            JSONObject adConfigJson = configJson.optJSONObject(StringDecoder.decode(new byte[]{}, ""));
            if (adConfigJson == null) {
                AdConfig.getInstance().setAdPositionPlatforms(null);
            } else {
                boolean reportEnabled = adConfigJson.optBoolean(StringDecoder.decode(new byte[]{}, ""));
                SpUtils.putBoolean(Constants.SpKeys.REPORT_ENABLED, reportEnabled);
                boolean useManualTopOn = adConfigJson.optBoolean(StringDecoder.decode(new byte[]{}, ""));
                SpUtils.putBoolean(Constants.SpKeys.USE_MANUAL_TOP_ON, useManualTopOn);
                List<Integer> priority = parseIdList(adConfigJson);
                Map extraMap = parseMap(adConfigJson);
                Map<Integer, List<Integer>> adPositionPlatformIds = new ConcurrentHashMap<>();
                // For example, five AdSlotType values give maxIndexValue 6, so slots 1 to 5 are
                // filled.
                int maxIndexValue = AdSlotType.values().length + 1;
                // All slots share the same list instance.
                for (int i2 = 1; i2 < maxIndexValue; i2++) {
                    adPositionPlatformIds.put(Integer.valueOf(i2), priority);
                }
                if (adConfigJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                    JSONArray platformArray = adConfigJson.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                    // An explicit empty array leaves no slots mapped at all, which differs from
                    // the null set when the config object is missing.
                    if (platformArray == null || platformArray.length() == 0) {
                        adPositionPlatformIds.clear();
                    } else {
                        for (int i3 = 0; i3 < platformArray.length(); i3++) {
                            JSONObject platformJson = platformArray.optJSONObject(i3);
                            int index = platformJson.optInt(StringDecoder.decode(new byte[]{}, ""));
                            // A break, not a continue: with maxIndexValue 6, an entry with index 7
                            // stops processing, and every entry after it is ignored.
                            if (index >= maxIndexValue) {
                                break;
                            }
                            JSONArray currentPrioritiesJson = platformJson.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
                            List<Integer> currentPriorities = new ArrayList<>();
                            // An empty array gives that slot an empty list. A missing array throws
                            // NullPointerException, which the callers catch.
                            if (currentPrioritiesJson.length() == 0) {
                                adPositionPlatformIds.put(Integer.valueOf(index), new ArrayList());
                            } else {
                                for (int i4 = 0; i4 < currentPrioritiesJson.length(); i4++) {
                                    currentPriorities.add(Integer.valueOf(currentPrioritiesJson.optInt(i4)));
                                }
                                adPositionPlatformIds.put(Integer.valueOf(index), currentPriorities);
                            }
                            // Each entry that has its own extra object replaces the map, so the
                            // last such entry wins.
                            JSONObject currentExtraMapJson = platformJson.optJSONObject(StringDecoder.decode(new byte[]{}, ""));
                            if (currentExtraMapJson != null) {
                                extraMap.clear();
                                extraMap = GsonUtil.getGson().fromJson(currentExtraMapJson.toString(), Map.class);
                            }
                        }
                    }
                }
                if (adConfigJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                    JSONObject platformRestrictionsJson = adConfigJson.optJSONObject(StringDecoder.decode(new byte[]{}, ""));
                    if (platformRestrictionsJson != null) {
                        // Overrides all per-slot routing built above with one shared list, and
                        // also replaces extraMap.
                        adPositionPlatformIds.clear();
                        List<Integer> blockedPlatforms = parseIdList(platformRestrictionsJson.optJSONObject(StringDecoder.decode(new byte[]{}, "")));
                        extraMap = parseMap(platformRestrictionsJson.optJSONObject(StringDecoder.decode(new byte[]{}, "")));
                        for (int i5 = 1; i5 < maxIndexValue; i5++) {
                            adPositionPlatformIds.put(Integer.valueOf(i5), blockedPlatforms);
                        }
                    }
                }
                if (adConfigJson.has(StringDecoder.decode(new byte[]{}, ""))) {
                    JSONObject trackingJson = adConfigJson.optJSONObject(StringDecoder.decode(new byte[]{}, ""));
                    AdConfig.getInstance().setTrackingMap(GsonUtil.getGson().fromJson(trackingJson.toString(), Map.class));
                }
                // Both values are published only at the end, so an exception during parsing leaves
                // AdConfig without this partial result.
                AdConfig.getInstance().setAdPositionPlatforms(adPositionPlatformIds);
                AdConfig.getInstance().setExtraMap(extraMap);
            }
        }
    }

    /**
     * Reads one fixed-key array. optInt turns non-numeric entries into 0, and a missing array
     * throws NullPointerException.
     */
    private List<Integer> parseIdList(JSONObject configJson) {
        JSONArray jsonArray = configJson.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
        List<Integer> idList = new ArrayList<>();
        for (int i2 = 0; i2 < jsonArray.length(); i2++) {
            idList.add(Integer.valueOf(jsonArray.optInt(i2)));
        }
        return idList;
    }

    /**
     * Converts one nested object to a Map through Gson. A missing object throws
     * NullPointerException.
     */
    private Map parseMap(JSONObject configJson) {
        JSONObject jsonObject = configJson.optJSONObject(StringDecoder.decode(new byte[]{}, ""));
        return GsonUtil.getGson().fromJson(jsonObject.toString(), Map.class);
    }

    /**
     * Branches on statusCode, not cmdId. Status 104 resets slot routing to null, and 121 only logs
     * the stack trace.
     */
    @Override
    public synchronized void onError(int cmdId, String url, int statusCode, Object data, Exception ex) {
        if (statusCode == 104) {
            LogUtil.error(TAG, url + StringDecoder.decode(new byte[]{}, "") + ex.getMessage(), false);
            AdConfig.getInstance().setAdPositionPlatforms(null);
        } else if (statusCode == 121) {
            LogUtil.error(TAG,StringDecoder.decode(new byte[]{}, "") 
                     + Log.getStackTraceString(ex),true);
        }
    }

    /**
     * Opening a writable database makes the helper create or upgrade its schema at startup.
     */
    private void initDatabase(Context context) {
        AdDatabaseHelper adDatabaseHelper = new AdDatabaseHelper(context, StringDecoder.decode(new byte[]{}, ""));
        adDatabaseHelper.getWritableDatabase();
    }

    /**
     * Inserts a fresh row, then forwards both ids to AppConfig. syncDatabase uses it when the
     * table is empty.
     */
    private void saveRecord(String oaid, String secondaryId) {
        AdDatabaseHelper adDatabaseHelper = new AdDatabaseHelper(getContext(), StringDecoder.decode(new byte[]{}, ""), 1);
        SQLiteDatabase db = adDatabaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, ""), oaid);
        values.put(StringDecoder.decode(new byte[]{}, ""), secondaryId);
        db.insert(StringDecoder.decode(new byte[]{}, ""), null, values);
        savePrimaryId(oaid);
        saveSecondaryId(secondaryId);
        db.close();
    }

    /**
     * Rewrites both columns of the rows matched by the where clause, with id as its single
     * argument.
     */
    private void updateRecord(String id, String oaid, String secondaryId) {
        AdDatabaseHelper adDatabaseHelper = new AdDatabaseHelper(getContext(), StringDecoder.decode(new byte[]{}, ""), 1);
        SQLiteDatabase db = adDatabaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, ""), oaid);
        values.put(StringDecoder.decode(new byte[]{}, ""), secondaryId);
        db.update(StringDecoder.decode(new byte[]{}, ""), values, StringDecoder.decode(new byte[]{}, ""), new String[]{id});
        db.close();
    }

    /**
     * Reconciles each stored id with its current value. An empty stored value is replaced by the
     * current one. A different stored value is overwritten unless the current one is null, in
     * which case the stored value is kept. For example, stored OAID "A" with cachedOaid null sends
     * "A" to AppConfig.
     */
    private void syncDatabase() {
        AdDatabaseHelper adDatabaseHelper = new AdDatabaseHelper(getContext(), StringDecoder.decode(new byte[]{}, ""), 1);
        SQLiteDatabase db = adDatabaseHelper.getReadableDatabase();
        Cursor cursor = db.query(StringDecoder.decode(new byte[]{}, ""), new String[]{StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")}, null, null, null, null, null);
        String id = null;
        String oaid = null;
        String secondaryId = null;
        // Every row is read, but only the values of the last row are kept.
        while (cursor.moveToNext()) {
            id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, "")));
            oaid = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, "")));
            secondaryId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, "")));
        }
        // An empty table gets one new row with the current values, and the method returns.
        if (id == null) {
            saveRecord(getCachedOaid(), this.secondaryId);
            return;
        }
        if (StringUtil.isEmpty(oaid)) {
            updateRecord(id, getCachedOaid(), secondaryId);
            savePrimaryId(getCachedOaid());
        } else {
            if (oaid.equals(getCachedOaid())) {
                savePrimaryId(oaid);
            } else if (getCachedOaid() != null) {
                updateRecord(id, getCachedOaid(), secondaryId);
                savePrimaryId(getCachedOaid());
            } else {
                savePrimaryId(oaid);
            }
        }
        if (StringUtil.isEmpty(secondaryId)) {
            updateRecord(id, oaid, this.secondaryId);
            saveSecondaryId(this.secondaryId);
        } else {
            if (secondaryId.equals(this.secondaryId)) {
                saveSecondaryId(secondaryId);
            } else {
                if (this.secondaryId != null) {
                    updateRecord(id, oaid, this.secondaryId);
                    saveSecondaryId(this.secondaryId);
                } else {
                    saveSecondaryId(secondaryId);
                }
            }
        }
        db.close();
    }

    /**
     * The secondary id becomes AppConfig's app key.
     */
    private void saveSecondaryId(String secondaryId) {
        AppConfig.getInstance().setAppKey(secondaryId);
    }

    /**
     * The OAID-based primary id becomes AppConfig's app id.
     */
    private void savePrimaryId(String primaryId) {
        AppConfig.getInstance().setAppId(primaryId);
    }

    public AdProviderGroup getProviderGroup() {
        return providerGroup;
    }

    public AdProviderEntry getProviderEntry() {
        return providerEntry;
    }

    public Map<String, Map<String, String>> getExtraParams() {
        return extraParams;


    }


}
