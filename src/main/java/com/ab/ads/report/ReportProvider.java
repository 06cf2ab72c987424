/*
 * Builds report data for CSJ ads. Each method unwraps the SDK's CSJ wrapper to the inner CSJ
 * object when the ad is one, then hands it to the CSJ report builder.
 */
package com.ab.ads.report;

import com.ab.ads.abadinterface.AdReporter;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.entity.ABReportData;
import com.ab.ads.splash.SplashAdAdapter;
import com.ab.ads.splash.TtBannerAd;
import com.ab.ads.splash.TtFeedAd;

/** The CSJ (TT) reporter: reads the review data out of the CSJ ad inside the SDK's wrapper. */
public class ReportProvider implements AdReporter {
    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.kTTPlatform;
    }

    @Override
    public ABReportData buildReport(Object ad, String unionAppId, String unionPlaceId, String appId, String placementId, int adType, boolean autoRefresh) {
        // A banner wrapper yields its express ad; any other object passes through unchanged.
        Object raw = ad instanceof TtBannerAd ? ((TtBannerAd) ad).getExpressAd() : ad;
        return TtReportBuilder.getInstance().parseBanner(raw, unionAppId, unionPlaceId, appId, placementId, adType);
    }

    @Override
    public ABReportData buildClickReport(Object ad, String unionAppId, String unionPlaceId, String appId, String placementId, int adType) {
        // A feed wrapper goes to the feed-ad parser with its inner ad. Any other object falls back
        // to the generic feed parser.
        if (ad instanceof TtFeedAd) {
            return TtReportBuilder.getInstance().parseFeedAd(((TtFeedAd) ad).getFeedAd(), unionAppId, unionPlaceId, appId, placementId, adType);
        }
        return TtReportBuilder.getInstance().parseFeed(ad, unionAppId, unionPlaceId, appId, placementId, adType);
    }

    @Override
    public ABReportData buildShowReport(Object ad, String unionAppId, String unionPlaceId, String appId, String placementId, int adType) {
        // Splash ads use the same generic feed parser as clicks, after the splash adapter has been
        // unwrapped.
        Object raw = ad instanceof SplashAdAdapter ? ((SplashAdAdapter) ad).getSplashAd() : ad;
        return TtReportBuilder.getInstance().parseFeed(raw, unionAppId, unionPlaceId, appId, placementId, adType);
    }
}
