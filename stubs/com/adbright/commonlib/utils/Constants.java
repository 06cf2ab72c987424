// Stand-in for the unpublished adbright common library (Constants), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


public final class Constants {
    public static final String DOWNLOAD_FOLDER = "adbright";

    private Constants() {
    }

    public static void setAppId(String appId) {
        SpUtils.putString(SpKeys.APP_ID, appId);
    }

    /** Preference keys. */
    public static final class SpKeys {
        public static final String AD_CACHE = "ad_cache";
        public static final String AD_CONFIG = "ad_config";
        public static final String APP_ID = "app_id";
        public static final String APP_KEY = "app_key";
        public static final String APP_VERSION = "app_version";
        public static final String BAIDU_APP_ID = "baidu_app_id";
        public static final String BOOT_MARK = "boot_mark";
        public static final String CACHE_CLEAN_TIME = "cache_clean_time";
        public static final String CELL_ID = "cell_id";
        public static final String CONFIG_APP_ID = "config_app_id";
        public static final String CONFIG_IS_USE = "config_is_use";
        public static final String COORDINATE_TYPE = "coordinate_type";
        public static final String DEVICE_ID = "device_id";
        public static final String DOWNLOAD_IDS = "download_ids";
        public static final String HARDWARE_MODEL = "hardware_model";
        public static final String IMEI = "imei";
        public static final String IP_ADDRESS = "ip_address";
        public static final String LATITUDE = "latitude";
        public static final String LIMIT_AD_TRACKING = "limit_ad_tracking";
        public static final String LOCATION_TIME = "location_time";
        public static final String LONGITUDE = "longitude";
        public static final String MAC_ADDRESS = "mac_address";
        public static final String NETWORK_TYPE = "network_type";
        public static final String PLACEMENT_CACHE = "placement_cache";
        public static final String PLATFORM_KEY = "platform_key";
        public static final String REPORT_ENABLED = "report_enabled";
        public static final String REVIEW_SWITCH_FIRST = "review_switch_first";
        public static final String REVIEW_SWITCH_SECOND = "review_switch_second";
        public static final String ROM_VERSION = "rom_version";
        public static final String SDK_NAME = "sdk_name";
        public static final String SECONDARY_ID = "secondary_id";
        public static final String SLOT_ID = "slot_id";
        public static final String TIME_ZONE = "time_zone";
        public static final String UPDATE_MARK = "update_mark";
        public static final String USER_AGENT = "user_agent";
        public static final String USE_MANUAL_TOP_ON = "use_manual_top_on";
        public static final String WIFI_BSSID = "wifi_bssid";
        public static final String WIFI_SSID = "wifi_ssid";

        private SpKeys() {
        }
    }
}
