package com.ab.ads.abadinterface;

/**
 * One requester serves feed, interstitial and reward ads; the callback's static type picks which
 * overload runs.
 */
public interface AdRequester {

    void onStart();

    void loadAd(com.ab.ads.abadinterface.entity.AdRequestInfo placement, com.ab.ads.abadinterface.callback.FeedLoadCallback callback);

    void loadAd(com.ab.ads.abadinterface.entity.AdRequestInfo placement, com.ab.ads.abadinterface.callback.InterstitialLoadCallback callback);

    void loadAd(com.ab.ads.abadinterface.entity.AdRequestInfo placement, com.ab.ads.abadinterface.callback.RewardLoadCallback callback);
}
