/*
 * Builds the JSON strings an ad request carries (app, device, identifier, location/network and
 * user sections) and holds a few helpers for screen size, Wi-Fi state, opening links and making
 * random IDs. Most values are read from SpUtils preferences or from the AdConfigAccessor that
 * ModuleManager hands out. Each builder returns an empty string instead of partial JSON if a put
 * throws. System services, screen size and the device ID are cached in static fields after first
 * use. The first call of getCachedReportInfo that succeeds also triggers a single ConfigManager
 * sync.
 */
package com.ab.ads.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.StringHelper;
import com.ab.ads.abadinterface.AdConfigAccessor;
import com.ab.ads.abadinterface.enums.ABAdGender;
import com.ab.ads.adbright.modulebase.ModuleManager;
import com.ab.ads.entity.AdConfig;
import com.adbright.commonlib.utils.ConfigManager;
import com.adbright.commonlib.utils.Constants;
import com.adbright.commonlib.utils.ContextHolder;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.SpUtils;
import com.adbright.commonlib.utils.StringUtil;
import com.adbright.commonlib.utils.SystemUtil;
import com.adbright.deviceid.DeviceIdManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo2 {

    /**
     * Fetched lazily by initWindowManager from the application context and kept for the life of
     * the process.
     */
    private static WindowManager windowManager;
    private static ConnectivityManager connectivityManager;
    /**
     * A value of 0 means not measured yet, so a failed measurement is retried on the next call.
     */
    private static int screenWidth;
    private static int screenHeight;
    /**
     * Only null triggers a lookup, so an empty ID that was returned once is kept and never fetched
     * again.
     */
    private static String cachedDeviceId = null;
    /**
     * Set after the first config sync so that later report calls skip it.
     */
    private static boolean configSynced = false;

    /**
     * Returns false when there is no active network, and true only for a network of TYPE_WIFI;
     * other types such as mobile give false.
     */
    public static boolean isWifiConnected(Context context) {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringHelper.decode(new byte[]{}, ""));
        }
        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        return activeInfo != null && activeInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getAppInfo() {
        JSONObject adSdkTrackingParams = new JSONObject();
        try {
            adSdkTrackingParams.put(StringHelper.decode(new byte[]{}, ""), SpUtils.getString(Constants.SpKeys.APP_ID));
            adSdkTrackingParams.put(StringHelper.decode(new byte[]{}, ""), ContextHolder.getContext().getPackageName());
            adSdkTrackingParams.put(StringHelper.decode(new byte[]{}, ""), SpUtils.getString(Constants.SpKeys.APP_VERSION, StringHelper.decode(new byte[]{}, "")));
        } catch (JSONException ex) {
            LogUtil.i(StringHelper.decode(new byte[]{}, ""), ex.getMessage(), true);
            return "";
        }
        return adSdkTrackingParams.toString();
    }

    /**
     * Fills one flat JSON object with screen size, OS, brand and model, identifiers, user agent,
     * the ad-tracking limit and marks read from preferences.
     */
    public static String getDeviceInfo() {
        AdConfigAccessor adConfig = ModuleManager.getInstance().getConfigAccessor();
        ModuleManager.getInstance().getAdInfo();
        JSONObject device = new JSONObject();
        try {
            device.put(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, ""));
            device.put(StringHelper.decode(new byte[]{}, ""), getScreenWidth());
            device.put(StringHelper.decode(new byte[]{}, ""), getScreenHeight());
            device.put(StringHelper.decode(new byte[]{}, ""), DeviceInfo.getOsVersion2());
            device.put(StringHelper.decode(new byte[]{}, ""), DeviceInfo.getBrand2() + " " + DeviceInfo.getModel2());

            // Form factor is sent as the string "2" for a tablet and "1" otherwise.
            device.put(StringHelper.decode(new byte[]{}, ""), (DeviceInfo.isTablet() ? 2 : 1) + "");
            // The stored MAC string is sent with every occurrence of a fixed substring removed.
            device.put(StringHelper.decode(new byte[]{}, ""), SpUtils.getString(Constants.SpKeys.MAC_ADDRESS).replace(StringHelper.decode(new byte[]{}, ""), ""));
            LogUtil.debug(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, "") + SpUtils.getString(Constants.SpKeys.MAC_ADDRESS).replace(StringHelper.decode(new byte[]{}, ""), ""), true);
            device.put(StringHelper.decode(new byte[]{}, ""), SpUtils.getString(Constants.SpKeys.IMEI));
            // Without an OAID, a fixed fallback value is put under the same key so the field is
            // always present.
            if (!StringUtil.isEmpty(adConfig.getOAID())) {
                device.put(StringHelper.decode(new byte[]{}, ""), adConfig.getOAID());
                LogUtil.debug(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, "") + adConfig.getOAID(), true);
            } else {
                device.put(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, ""));
                LogUtil.debug(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, ""), true);
            }

            AdConfig config = adConfig.getAdConfig();
            // The Android ID is added only when an AdConfig exists and its capability callback
            // allows it; otherwise the key is left out entirely.
            if (config != null && config.getCapabilityCallback().isCanUseAndroidId()) {
                String androidId = DeviceInfo.getCachedDeviceId();
                LogUtil.debug(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, "") + androidId, true);
                device.put(StringHelper.decode(new byte[]{}, ""), androidId);
            }

            device.put(StringHelper.decode(new byte[]{}, ""), adConfig.getUserAgent());
            device.put(StringHelper.decode(new byte[]{}, ""), SpUtils.getBoolean(Constants.SpKeys.LIMIT_AD_TRACKING));

            device.put(StringHelper.decode(new byte[]{}, ""), SpUtils.getBoolean(Constants.SpKeys.LIMIT_AD_TRACKING));
            LogUtil.i(StringHelper.decode(new byte[]{}, "") + SpUtils.getBoolean(Constants.SpKeys.LIMIT_AD_TRACKING), true);
            device.put(StringHelper.decode(new byte[]{}, ""), SpUtils.getString(Constants.SpKeys.BOOT_MARK));

            device.put(StringHelper.decode(new byte[]{}, ""), SpUtils.getString(Constants.SpKeys.UPDATE_MARK));
            device.put(StringHelper.decode(new byte[]{}, ""), SpUtils.getString(Constants.SpKeys.ROM_VERSION));
            device.put(StringHelper.decode(new byte[]{}, ""), SpUtils.getString(Constants.SpKeys.HARDWARE_MODEL));
            device.put(StringHelper.decode(new byte[]{}, ""), "");
            device.put(StringHelper.decode(new byte[]{}, ""), SpUtils.getString(Constants.SpKeys.TIME_ZONE));

            // The other app ID is included only when it is non-empty.
            if (!StringUtil.isEmpty(adConfig.getOtherAppId())) {
                device.put(StringHelper.decode(new byte[]{}, ""), adConfig.getOtherAppId());
            }
        } catch (JSONException e) {
            LogUtil.i(StringHelper.decode(new byte[]{}, ""), e.getMessage(), true);
            return "";
        }
        return device.toString();
    }

    /**
     * Holds the system ID as text, the device ID from DeviceIdManager (or a fixed fallback when it
     * is empty) and the extra ID info from the same manager.
     */
    public static String getDeviceIds() {

        JSONObject deviceIds = new JSONObject();
        try {
            // Prefixing with "" turns whatever getSystemId returns into a string before it is
            // stored.
            deviceIds.put(StringHelper.decode(new byte[]{}, ""), "" + SystemUtil.getSystemId());
            if (cachedDeviceId == null) {
                cachedDeviceId = DeviceIdManager.getInstance().getDeviceId(ContextHolder.getContext());
            }
            if (!StringUtil.isEmpty(cachedDeviceId)) {
                deviceIds.put(StringHelper.decode(new byte[]{}, ""), cachedDeviceId);
            } else {
                deviceIds.put(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, ""));
            }

            deviceIds.put(StringHelper.decode(new byte[]{}, ""), DeviceIdManager.getInstance().getIdInfo(ContextHolder.getContext()));
        } catch (JSONException e) {
            LogUtil.i(StringHelper.decode(new byte[]{}, ""), e.getMessage(), true);
            return "";
        }
        return deviceIds.toString();
    }

    /**
     * Every network and location value comes from preferences written elsewhere, so the report
     * reflects the last stored values and not a fresh reading.
     */
    public static String getCachedReportInfo() {
        String ipAddress = SpUtils.getString(Constants.SpKeys.IP_ADDRESS);
        String wifiSsid = SpUtils.getString(Constants.SpKeys.WIFI_SSID);
        String wifiBssid = SpUtils.getString(Constants.SpKeys.WIFI_BSSID);
        String cellId = SpUtils.getString(Constants.SpKeys.CELL_ID);
        String networkType = SpUtils.getString(Constants.SpKeys.NETWORK_TYPE);

        String longitude = SpUtils.getString(Constants.SpKeys.LONGITUDE);
        String coordinateType = SpUtils.getString(Constants.SpKeys.COORDINATE_TYPE);
        SpUtils.getString(Constants.SpKeys.LOCATION_TIME);
        // Latitude is stored as a float and defaults to 0 when absent, while longitude is kept as
        // a string.
        Float lat = SpUtils.getFloat(Constants.SpKeys.LATITUDE, 0f);
        JSONObject locationInfo = new JSONObject();
        try {
            locationInfo.put(StringHelper.decode(new byte[]{}, ""), longitude);
            locationInfo.put(StringHelper.decode(new byte[]{}, ""), coordinateType);

            locationInfo.put(StringHelper.decode(new byte[]{}, ""), lat);
            // The timestamp is the time this report is built, not the time the location was
            // stored.
            locationInfo.put(StringHelper.decode(new byte[]{}, ""), System.currentTimeMillis());

            locationInfo.put(StringHelper.decode(new byte[]{}, ""), ipAddress);
            locationInfo.put(StringHelper.decode(new byte[]{}, ""), wifiSsid);

            locationInfo.put(StringHelper.decode(new byte[]{}, ""), wifiBssid);

            locationInfo.put(StringHelper.decode(new byte[]{}, ""), cellId);
            locationInfo.put(StringHelper.decode(new byte[]{}, ""), networkType);
        } catch (JSONException e) {
            LogUtil.i(StringHelper.decode(new byte[]{}, ""), e.getMessage(), true);
            return "";
        }

        //首次调用时同步一次配置
        if (!configSynced) {
            DeviceInfo2.syncConfig();
            configSynced = true;
        }
        return locationInfo.toString();
    }

    /**
     * Synchronized on the class, so overlapping callers run the sync one at a time.
     */
    private static synchronized void syncConfig() {
        ConfigManager.getInstance().sync();
    }

    /**
     * On API 17 and later getRealMetrics gives the full display size, system bars included; older
     * devices fall back to getSize. Width and height are cached separately.
     */
    public static int getScreenWidth() {

        if (screenWidth != 0) {
            return screenWidth;
        }

        initWindowManager();

        // Returning 0 without caching lets a later call try again.
        if (windowManager == null) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getRealMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        } else {
            Point point = new Point();
            display.getSize(point);
            screenWidth = point.x;
        }
        return screenWidth;
    }

    private static void initWindowManager() {
        if (windowManager == null) {
            windowManager = (WindowManager) ContextHolder.getContext().getApplicationContext().getSystemService(StringHelper.decode(new byte[]{}, ""));
        }
    }

    /**
     * Follows the same cache-then-measure steps as getScreenWidth, taking heightPixels or point.y.
     */
    public static int getScreenHeight() {

        if (screenHeight != 0) {
            return screenHeight;
        }

        initWindowManager();

        if (windowManager == null) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getRealMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
        } else {
            Point point = new Point();
            display.getSize(point);
            screenHeight = point.y;
        }
        return screenHeight;
    }

    /**
     * Adds each field only when it carries a value, so a config with nothing set yields a bare
     * JSON object.
     */
    public static String getUserInfo() {
        AdConfigAccessor adConfig = ModuleManager.getInstance().getConfigAccessor();

        JSONObject userInfo = new JSONObject();
        JSONArray placement = new JSONArray();
        try {
            if (adConfig.getPlatformCount() > 0) {
                userInfo.put(StringHelper.decode(new byte[]{}, ""), adConfig.getPlatformCount());
            }

            // Only the male and female gender codes are mapped; any other positive code adds
            // nothing.
            if (adConfig.getGender() > 0) {
                if (ABAdGender.ABAdGenderMale.getGender() == adConfig.getGender()) {
                    userInfo.put(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, ""));
                } else if (ABAdGender.ABAdGenderFemale.getGender() == adConfig.getGender()) {
                    userInfo.put(StringHelper.decode(new byte[]{}, ""), StringHelper.decode(new byte[]{}, ""));
                }
            }

            // Placements are copied one by one into a JSONArray so the list is sent as a JSON
            // array.
            if (adConfig.getPlacementList() != null && adConfig.getPlacementList().size() > 0) {
                for (int i = 0; i < adConfig.getPlacementList().size(); i++) {
                    placement.put(adConfig.getPlacementList().get(i));
                }
                userInfo.put(StringHelper.decode(new byte[]{}, ""), placement);
            }

            if (!StringUtil.isEmpty(adConfig.getUserId())) {
                userInfo.put(StringHelper.decode(new byte[]{}, ""), adConfig.getUserId());
            }
            if (!StringUtil.isEmpty(adConfig.getAppId())) {
                userInfo.put(StringHelper.decode(new byte[]{}, ""), adConfig.getAppId());
            }
        } catch (JSONException e) {
            LogUtil.i(StringHelper.decode(new byte[]{}, ""), e.getMessage(), true);
            return "";
        }
        // When the serialized object equals a fixed string, the method returns an empty string
        // instead of that JSON.
        if (userInfo.toString().equals(StringHelper.decode(new byte[]{}, ""))) {
            return "";
        }
        return userInfo.toString();
    }

    /**
     * Failures such as no activity being able to handle the URI are logged and ignored, so the
     * caller gets no signal.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent viewIntent = new Intent(StringHelper.decode(new byte[]{}, ""), Uri.parse(url));
            context.startActivity(viewIntent);
        } catch (Exception e) {
            LogUtil.i(StringHelper.decode(new byte[]{}, ""), e.getMessage(), true);
        }
    }

    public static String generateRequestId() {
        final String m_prefix = StringHelper.decode(new byte[]{}, "");
        long timestamp = System.currentTimeMillis();
        // Math.random() lies in [0,1), so the factor lies in [1,10) and the cast yields
        // 100000..999999, always six digits; for example 0.5 gives 5.5 × 100000 = 550000.
        int random = (int) ((Math.random() * 9 + 1) * 100000);
        return m_prefix +
                StringHelper.decode(new byte[]{}, "") +
                timestamp +
                StringHelper.decode(new byte[]{}, "") +
                random;
    }

    /**
     * Uses the same six-digit formula as generateRequestId, without the prefix and timestamp.
     */
    public static int generateRandomCode() {
        return (int) ((Math.random() * 9 + 1) * 100000);
    }

}
