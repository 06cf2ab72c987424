/*
 * Answers every feed, splash and banner load for the Kuaishou platform with an immediate no-ad
 * error. Each load first marks the flow context with the Kuaishou platform. It then calls the
 * callback's onError synchronously on the caller's thread, passing the no-ad code and message. The
 * class reports its platform type as KS and returns the app id it was built with; onStart does
 * nothing.
 */
package com.ab.ads.loader;

import android.content.Context;

import com.ab.ads.AdErrorCode;
import com.ab.ads.abadinterface.AdFlag;
import com.ab.ads.abadinterface.AdSdkConfig;
import com.ab.ads.abadinterface.ExtendedAdRequester;
import com.ab.ads.abadinterface.callback.load.BannerLoadCallback;
import com.ab.ads.abadinterface.callback.load.FeedLoadCallback;
import com.ab.ads.abadinterface.callback.load.SplashLoadCallback;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.platform.AdPlatformType;

/** Kuaishou's requester: this SDK version has no Kuaishou ad formats, so every load answers no ad. */
public class KSAdRequester implements ExtendedAdRequester, AdSdkConfig {
    private final String appId;

    public KSAdRequester(Context context, String appId, AdFlag closeFlag) {
        this.appId = appId;
    }

    /**
     * Sets the platform before the error is raised, so the failure is attributed to Kuaishou in
     * the flow context.
     */
    private static void noAd(AdExtra adExtra) {
        adExtra.setPlatform(AdPlatform.kKSPlatform);
    }

    @Override
    public void loadAd(AdRequestInfo info, AdExtra adExtra, FeedLoadCallback callback) {
        noAd(adExtra);
        // Called synchronously, so the callback has already run by the time loadAd returns.
        callback.onError(AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG, adExtra);
    }

    @Override
    public void loadAd(AdRequestInfo info, AdExtra adExtra, SplashLoadCallback callback) {
        noAd(adExtra);
        callback.onError(AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG, adExtra);
    }

    @Override
    public void loadAd(AdRequestInfo info, AdExtra adExtra, BannerLoadCallback callback) {
        noAd(adExtra);
        callback.onError(AdErrorCode.NO_AD_CODE, AdErrorCode.NO_AD_MSG, adExtra);
    }

    @Override
    public void onStart() {
    }

    @Override
    public AdPlatformType getAdPlatformType() {
        return AdPlatformType.KS;
    }

    @Override
    public String getAppId() {
        return appId;
    }
}
