/*
 * Static helpers that read device details from the shared DeviceInfoProvider, using the context
 * from ContextHolder. Some of them turn null results into fallback strings, and only the device
 * identifier is cached after its first lookup.
 */
package com.ab.ads.util;

import android.content.res.Configuration;

import com.StringHelper;
import com.adbright.device.DeviceInfoProvider;
import com.adbright.commonlib.utils.ContextHolder;

public class DeviceInfo {
    public static final String EMPTY = "";

    /**
     * Throws even when reached by reflection, so the class is never instantiated.
     */
    private DeviceInfo() {
        throw new UnsupportedOperationException(StringHelper.decode(new byte[]{}, ""));
    }

    public static String getImei() {
        String imei = DeviceInfoProvider.getInstance().getIMEI(ContextHolder.getContext());
        if (imei != null) {
            return DeviceInfoProvider.getInstance().getIMEI(ContextHolder.getContext());
        } else {
            return StringHelper.decode(new byte[]{}, "");
        }
    }

    public static String getModel2() {
        return DeviceInfoProvider.getInstance().getModel();
    }

    public static String getOsVersion2() {
        return DeviceInfoProvider.getInstance().getOsVersion();
    }

    public static String getBrand2() {
        return DeviceInfoProvider.getInstance().getBrand();
    }

    /**
     * @return whether the screen size is large or bigger
     */
    public static boolean isTablet() {
        // Masks the size bits of screenLayout; LARGE and XLARGE both compare at or above LARGE, so
        // both count as tablets.
        return (ContextHolder.getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static String cachedDeviceId = null;

    public static String getCachedDeviceId() {
        if (cachedDeviceId == null) {
            cachedDeviceId = DeviceInfoProvider.getInstance().getDeviceIdentifier(ContextHolder.getContext());
        }
        // A null identifier becomes the empty string. After the first call the provider is not
        // queried again, and the result is never null.
        if (cachedDeviceId == null)
            cachedDeviceId = "";
        return cachedDeviceId;
    }

    public static String getWebUserAgent() {
        String ua = DeviceInfoProvider.getInstance().getUserAgent(ContextHolder.getContext());
        return ua != null ? ua : EMPTY;
    }
}
