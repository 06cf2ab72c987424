// Stand-in for the unpublished adbright common library (DeviceIdUtil), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import com.adbright.deviceid.DeviceIdManager;

public final class DeviceIdUtil {
    private DeviceIdUtil() {
    }

    public static String getDeviceId() {
        return DeviceIdManager.getInstance().getDeviceId(ContextHolder.getContext());
    }
}
