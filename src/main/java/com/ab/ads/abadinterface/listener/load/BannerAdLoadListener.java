package com.ab.ads.abadinterface.listener.load;

import com.ab.ads.abadinterface.AdLoadCallback;
import com.ab.ads.entity.AdExtra;

/** Hears a Baidu banner ad: its load, its show and click, the failure and the end. */
public interface BannerAdLoadListener {
    void onAdLoaded(AdLoadCallback ad);

    void onAdShow();

    void onAdClicked();

    void onAdLoadFailed(int code, String msg, AdExtra adExtra);

    void onVideoComplete();
}
