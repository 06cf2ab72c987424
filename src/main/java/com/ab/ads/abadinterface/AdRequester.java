/*
 * Loads ads for a placement, with the loadAd overload picked at compile time by the callback's
 * type: native, splash or general result.
 */
package com.ab.ads.abadinterface;

public interface AdRequester {

    void onStart();

    void loadAd(com.ab.ads.abadinterface.entity.AdRequestInfo placement, com.ab.ads.abadinterface.callback.NativeAdResultCallback callback);

    void loadAd(com.ab.ads.abadinterface.entity.AdRequestInfo placement, com.ab.ads.abadinterface.callback.SplashAdResultCallback callback);

    void loadAd(com.ab.ads.abadinterface.entity.AdRequestInfo placement, com.ab.ads.abadinterface.callback.AdResultCallback callback);
}
