package com.ab.ads.abadinterface.listener.load;

import com.ab.ads.abadinterface.InterstitialAd;
import com.ab.ads.entity.AdExtra;

/** Hears a Baidu splash ad: its load, its show and click, the failure and the end. */
public interface SplashAdLoadListener {
    void onAdLoaded(InterstitialAd ad);

    void onAdShow();

    void onAdClicked();

    void onAdLoadFailed(int code, String msg, AdExtra adExtra);

    void onVideoComplete();
}
