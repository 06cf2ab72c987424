package com.ab.ads.platform;

import com.ab.ads.abadinterface.enums.AdPlatform;

/** The platform of an ad source; its platform type is the AdPlatform ordinal. */
public enum AdPlatformType {
    ADBRIGHT(AdPlatform.kABPlatform),
    GDT(AdPlatform.kGDTPlatform),
    TT(AdPlatform.kTTPlatform),
    BD(AdPlatform.kBDPlatform),
    KS(AdPlatform.kKSPlatform);

    private final AdPlatform platform;

    AdPlatformType(AdPlatform platform) {
        this.platform = platform;
    }

    public int getPlatformType() {
        return platform.ordinal();
    }
}
