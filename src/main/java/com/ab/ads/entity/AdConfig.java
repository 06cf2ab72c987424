/*
 * Holds host settings given to platform initialisers: a free-form custom config object and a
 * capability callback.
 */
package com.ab.ads.entity;

import com.ab.ads.adbright.config.AdCapabilityCallback;

/** The host's settings handed to every platform initialiser. */
public class AdConfig {
    private Object customConfig;
    /**
     * Starts as a default instance, so the getter returns non-null unless null is explicitly set.
     */
    private AdCapabilityCallback capabilityCallback = new AdCapabilityCallback();

    public Object getCustomConfig() {
        return customConfig;
    }

    public void setCustomConfig(Object customConfig) {
        this.customConfig = customConfig;
    }

    public AdCapabilityCallback getCapabilityCallback() {
        return capabilityCallback;
    }

    public void setCapabilityCallback(AdCapabilityCallback capabilityCallback) {
        this.capabilityCallback = capabilityCallback;
    }
}
