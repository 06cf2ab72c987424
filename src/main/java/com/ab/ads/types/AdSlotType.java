package com.ab.ads.types;

/** The ad slot kinds, numbered from 1 as the placement config counts them. */
public enum AdSlotType {
    SPLASH_AD(1),
    BANNER_AD(2),
    NATIVE_AD(3);

    private final int adType;

    AdSlotType(int adType) {
        this.adType = adType;
    }

    public int getAdType() {
        return adType;
    }
}
