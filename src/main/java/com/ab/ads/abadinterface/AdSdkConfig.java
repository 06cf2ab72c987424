/*
 * Reports which ad platform is configured and its application id.
 */
package com.ab.ads.abadinterface;

import com.ab.ads.platform.AdPlatformType;

public interface AdSdkConfig {

    AdPlatformType getAdPlatformType();

    String getAppId();
}
