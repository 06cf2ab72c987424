/*
 * Finds the registered reporter whose platform equals the ad's platform and asks it for review
 * data. The union app id comes from the configured platform id list, and the union placement id
 * comes from the caller's map. The three create methods differ only in which reporter method they
 * call.
 */
package com.ab.ads.report;

import com.ab.ads.abadinterface.AdConfig;
import com.ab.ads.abadinterface.AdCreativeInfo;
import com.ab.ads.abadinterface.AdReporter;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.entity.ABReportData;

import java.util.Map;

/**
 * The review data of a platform ad, built by the reporter that the ad's platform registered.
 * Native ads go through buildClickReport, splash ads through buildShowReport and banners through
 * buildReport; the SDK's own ads need none (null).
 */
public final class ReportDataFactory {
    private ReportDataFactory() {
    }

    /**
     * Only ads that implement AdCreativeInfo carry a platform. The first registered reporter with
     * a matching platform wins, so any later reporter for the same platform is never reached.
     */
    private static AdReporter reporterOf(Object ad) {
        if (!(ad instanceof AdCreativeInfo)) {
            return null;
        }
        AdPlatform platform = ((AdCreativeInfo) ad).getPlatform();
        for (AdReporter reporter : AdConfig.getInstance().getReporters()) {
            if (reporter.getPlatform() == platform) {
                return reporter;
            }
        }
        return null;
    }

    private static String unionAppId(AdReporter reporter) {
        // The platform id list is indexed by the platform's ordinal, so its order must follow the
        // AdPlatform enum. For example, a reporter for the enum's third constant reads index 2.
        return AdConfig.getInstance().getPlatformIds().get(reporter.getPlatform().ordinal());
    }

    public static ABReportData create(Object ad, Map<AdPlatform, String> ids, String slotId, String placementId, int adType) {
        AdReporter reporter = reporterOf(ad);
        // If the caller's map has no entry for the platform, get returns null and the reporter
        // receives a null union placement id.
        return reporter == null ? null : reporter.buildClickReport(ad, unionAppId(reporter), ids.get(reporter.getPlatform()), slotId, placementId, adType);
    }

    public static ABReportData createForSplash(Object ad, Map<AdPlatform, String> ids, String slotId, String placementId, int adType) {
        AdReporter reporter = reporterOf(ad);
        return reporter == null ? null : reporter.buildShowReport(ad, unionAppId(reporter), ids.get(reporter.getPlatform()), slotId, placementId, adType);
    }

    public static ABReportData createWithRefreshFlag(Object ad, Map<AdPlatform, String> ids, String slotId, String placementId, int adType, boolean autoRefresh) {
        AdReporter reporter = reporterOf(ad);
        return reporter == null ? null : reporter.buildReport(ad, unionAppId(reporter), ids.get(reporter.getPlatform()), slotId, placementId, adType, autoRefresh);
    }
}
