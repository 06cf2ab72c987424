package com.ab.ads.enums;

/** Kinds of data the SDK reports besides ads. */
public enum AdType {
    CRASH(100);

    private final int adType;

    AdType(int adType) {
        this.adType = adType;
    }

    public int getAdType() {
        return adType;
    }
}
