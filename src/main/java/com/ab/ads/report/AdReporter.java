/*
 * Builds Kuaishou report data by passing the ad object, without unwrapping it, to the Kuaishou
 * report builder. Both buildReport and buildClickReport use the banner parser, and buildShowReport
 * uses the splash parser.
 */
package com.ab.ads.report;

import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.entity.ABReportData;

/** The Kuaishou reporter. */
public class AdReporter implements com.ab.ads.abadinterface.AdReporter {
    /**
     * ReportDataFactory compares this value with the ad's platform to choose this reporter for
     * Kuaishou ads.
     */
    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.kKSPlatform;
    }

    @Override
    public ABReportData buildReport(Object ad, String unionAppId, String unionPlaceId, String appId, String placementId, int adType, boolean autoRefresh) {
        return KsReportBuilder.getInstance().parseBanner(ad, unionAppId, unionPlaceId, appId, placementId, adType);
    }

    @Override
    public ABReportData buildClickReport(Object ad, String unionAppId, String unionPlaceId, String appId, String placementId, int adType) {
        return KsReportBuilder.getInstance().parseBanner(ad, unionAppId, unionPlaceId, appId, placementId, adType);
    }

    @Override
    public ABReportData buildShowReport(Object ad, String unionAppId, String unionPlaceId, String appId, String placementId, int adType) {
        return KsReportBuilder.getInstance().parseSplash(ad, unionAppId, unionPlaceId, appId, placementId, adType);
    }
}
