/*
 * Builds report data for Baidu ads. Each method first unwraps the SDK's Baidu wrapper to the inner
 * Baidu object when the ad is one, then hands the result to the Baidu report builder's parser for
 * that ad kind. Banners, native ads and splash ads each have their own wrapper check.
 */
package com.ab.ads.report;

import com.ab.ads.abadinterface.AdReporter;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.baidu.BaiduBannerAd;
import com.ab.ads.baidu.BaiduNativeAd;
import com.ab.ads.baidu.BaiduSplashAd;
import com.ab.ads.entity.ABReportData;

/** The Baidu reporter: reads the review data out of the Baidu ad inside the SDK's wrapper. */
public class AdModule implements AdReporter {
    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.kBDPlatform;
    }

    @Override
    public ABReportData buildReport(Object ad, String unionAppId, String unionPlaceId, String appId, String placementId, int adType, boolean autoRefresh) {
        // A banner wrapper is unwrapped to its ad view; any other object goes to the banner parser
        // as is.
        Object raw = ad instanceof BaiduBannerAd ? ((BaiduBannerAd) ad).getAdView() : ad;
        return BdReportBuilder.getInstance().parseBanner(raw, unionAppId, unionPlaceId, appId, placementId, adType);
    }

    @Override
    public ABReportData buildClickReport(Object ad, String unionAppId, String unionPlaceId, String appId, String placementId, int adType) {
        // Only native wrappers produce a click report; any other object yields null.
        if (!(ad instanceof BaiduNativeAd)) {
            return null;
        }
        return BdReportBuilder.getInstance().parseNative(((BaiduNativeAd) ad).getNativeResponse(), unionAppId, unionPlaceId, appId, placementId, adType);
    }

    @Override
    public ABReportData buildShowReport(Object ad, String unionAppId, String unionPlaceId, String appId, String placementId, int adType) {
        // A splash wrapper is unwrapped to its splash ad; other objects go to the splash parser
        // unchanged.
        Object raw = ad instanceof BaiduSplashAd ? ((BaiduSplashAd) ad).getSplashAd() : ad;
        return BdReportBuilder.getInstance().parseSplash(raw, unionAppId, unionPlaceId, appId, placementId, adType);
    }
}
