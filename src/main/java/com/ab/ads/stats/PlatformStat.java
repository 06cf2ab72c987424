package com.ab.ads.stats;

/** The numbers of one platform in one load. */
public class PlatformStat {
    public int platform;
    public int adType;
    public String appId;
    public String placementId;
    public int requestCount;
    public int loadedCount;
    public int validCount;
}
