package com.ab.ads.privacy;

/** A host object that says whether the SDK may read the Android id. */
public interface AndroidIdProvider {
    boolean isCanUseAndroidId();
}
