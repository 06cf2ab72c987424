// Stand-in for the unpublished adbright common library (DeviceIdManager), written from the ad SDK's calls.
package com.adbright.deviceid;


import android.content.Context;

import com.adbright.device.DeviceInfoProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceIdManager {
    private static final DeviceIdManager INSTANCE = new DeviceIdManager();

    private DeviceIdManager() {
    }

    public static DeviceIdManager getInstance() {
        return INSTANCE;
    }

    public String getDeviceId(Context context) {
        return DeviceInfoProvider.getInstance().getDeviceIdentifier(context);
    }

    /** The device ids that can be read, as JSON text. */
    public String getIdInfo(Context context) {
        JSONObject ids = new JSONObject();
        try {
            ids.put("android_id", getDeviceId(context));
            ids.put("imei", DeviceInfoProvider.getInstance().getIMEI(context));
        } catch (JSONException ignored) {
        }
        return ids.toString();
    }
}
