package com.ab.ads.abadinterface;

import com.ab.ads.core.AdPlatformType;

public interface AdSdkConfig {

    /**
     * Returns an AdPlatformType, not a config object, despite the getter name.
     */
    AdPlatformType getCoreConfig();

    String getAppId();
}
