package com.ab.ads.abadinterface.listener;

import com.ab.ads.abadinterface.NativeAd;

/** An interaction listener that also hears the landing page opened for the ad. */
public interface AdEventListener extends AdInteractionListener {
    void onAdLoaded(NativeAd ad);

    void onAdClose();

    default void onWebResume() {
    }

    default void onWebDestroy() {
    }
}
