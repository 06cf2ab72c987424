package com.ab.ads.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's endpoints and the parameters every request carries. The server address is one of the
 * SDK's hidden strings and is not in this build: a path stays as given, so the requests fail and
 * the SDK takes its failure paths.
 */
public final class AdParams {
    private AdParams() {
    }

    public static String getApiPath(String path) {
        return path;
    }

    public static String getReportPath(String path) {
        return path;
    }

    /** Adds the app, device, id, location and user data to the parameters. */
    public static HashMap<String, Object> withCommonParams(HashMap<String, Object> params) {
        params.put("app_info", DeviceInfo2.getAppInfo());
        params.put("device_info", DeviceInfo2.getDeviceInfo());
        params.put("device_ids", DeviceInfo2.getDeviceIds());
        params.put("location_info", DeviceInfo2.getCachedReportInfo());
        params.put("user_info", DeviceInfo2.getUserInfo());
        return params;
    }

    public static HashMap<String, Object> buildParams(HashMap<String, String> params) {
        HashMap<String, Object> all = new HashMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            all.put(e.getKey(), e.getValue());
        }
        return withCommonParams(all);
    }
}
