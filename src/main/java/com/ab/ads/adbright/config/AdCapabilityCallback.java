package com.ab.ads.adbright.config;

/** What the SDK may read on the device; the host may override it. */
public class AdCapabilityCallback {
    public boolean isCanUseAndroidId() {
        return true;
    }
}
