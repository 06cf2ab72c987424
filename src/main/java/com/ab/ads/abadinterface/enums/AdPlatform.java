package com.ab.ads.abadinterface.enums;

/** The ad sources; the ordinal is the platform id of the server protocol (Baidu is 3). */
public enum AdPlatform {
    kABPlatform,
    kGDTPlatform,
    kTTPlatform,
    kBDPlatform,
    kInMobiPlatform,
    kKSPlatform
}
