/*
 * Requester whose loadAd overloads also take an AdExtra and are picked by load callback type:
 * feed, splash or banner. AdRequestConfig queues these as pending requests.
 */
package com.ab.ads.abadinterface;

import com.ab.ads.entity.AdExtra;

public interface ExtendedAdRequester {

    void onStart();

    void loadAd(com.ab.ads.abadinterface.entity.AdRequestInfo placement, AdExtra adExtra, com.ab.ads.abadinterface.callback.load.FeedLoadCallback callback);

    void loadAd(com.ab.ads.abadinterface.entity.AdRequestInfo placement, AdExtra adExtra, com.ab.ads.abadinterface.callback.load.SplashLoadCallback callback);

    void loadAd(com.ab.ads.abadinterface.entity.AdRequestInfo placement, AdExtra adExtra, com.ab.ads.abadinterface.callback.load.BannerLoadCallback callback);

}
