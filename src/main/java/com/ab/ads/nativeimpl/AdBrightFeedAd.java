/*
 * Wraps an ABAdDataInfo record as a splash ad source: it reports the kABPlatform platform and
 * reads the slot ID and creative UID from adData.
 */
package com.ab.ads.nativeimpl;

import com.ab.ads.abadinterface.SplashAdSource;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.adapter.BaseAd;
import com.ab.ads.entity.ABAdDataInfo;

public class AdBrightFeedAd extends BaseAd implements SplashAdSource {
    private ABAdDataInfo adData;

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.kABPlatform;
    }

    @Override
    public String getSlotId() {
        return adData.getPlacementId();
    }

    @Override
    public String getCreativeUid() {
        return adData.getCreative_uid();
    }
}
