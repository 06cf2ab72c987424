/*
 * Sends a request-type report for an ad load through the reporter held by AdBrightConfig. Seven
 * reportRequest overloads, one per ad object type, follow the same steps. Each builds an
 * AdUnitInfo from the caller's slot id and keywords, tags it with the REQUEST report type and
 * records the platform ordinal. It then copies the ad's own slot id and creative uid, picks the
 * union app id from AdConfig by platform, and hands the record and extra to the reporter. Only the
 * AdDataProvider overload attaches source material, and only the CombinedAdSource overload copies
 * the creative uid before checking it.
 */
package com.ab.ads.report;

import com.ab.ads.abadinterface.AdConfig;
import com.ab.ads.abadinterface.AdDataProvider;
import com.ab.ads.abadinterface.AdLoadCallback;
import com.ab.ads.abadinterface.CombinedAdSource;
import com.ab.ads.abadinterface.FeedAdSource;
import com.ab.ads.abadinterface.InterstitialAd;
import com.ab.ads.abadinterface.InterstitialAdSource;
import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.adbright.AdBrightConfig;
import com.ab.ads.entity.ABAdReportType;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdUnitInfo;
import com.adbright.commonlib.utils.StringUtil;

public class ReportRequestHelper {


    /**
     * 上报广告数据请求
     */
    public static void reportRequest(FeedAdSource feedAdSource, String slotId, String adKeywords,
                                     AdExtra extra){

        // A new AdUnitInfo is built per call, so reports never share state.
        AdUnitInfo unitInfo = new AdUnitInfo();
        unitInfo.setAdSlotId(slotId);
        unitInfo.setAdSourceName(adKeywords);
        // The priority field is filled with the REQUEST report type value, marking this record as
        // a request report.
        unitInfo.setPriority(ABAdReportType.REQUEST.getReportType());

        // The platform is sent as its enum ordinal in decimal text, e.g. the fourth AdPlatform
        // constant gives "3", so reordering AdPlatform's constants changes the values reported.
        unitInfo.setExtraData(feedAdSource.getPlatform().ordinal() + "");

        //平台序号非0时，联盟位置id=slotid
        if (feedAdSource.getPlatform().ordinal() != 0){
            // Skipped for ordinal 0, so the first AdPlatform constant leaves union_place_id unset;
            // otherwise the ad's own slot id is used, which may differ from the slotId argument
            // stored as the ad slot.
            unitInfo.setUnion_place_id(feedAdSource.getSlotId());
        }

        // An empty creative uid is not copied, leaving that field at its default.
        if (!StringUtil.isEmpty(feedAdSource.getCreativeUid())) {
            unitInfo.setCreative_uid(feedAdSource.getCreativeUid());
        }

        // Picks the union app id for the four listed platforms; any other platform leaves
        // union_app_id unset.
        if (feedAdSource.getPlatform().equals(AdPlatform.kBDPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getBdAppId());
        }else if (feedAdSource.getPlatform().equals(AdPlatform.kGDTPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getGdtAppId());
        }else if (feedAdSource.getPlatform().equals(AdPlatform.kTTPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getTtAppId());
        }else if (feedAdSource.getPlatform().equals(AdPlatform.kKSPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getKsAppId());
        }

        // Hands the finished record and the caller's extra to the reporter; nothing is returned,
        // so the outcome is not seen here.
        AdBrightConfig.getInstance().getReporter().report(unitInfo, extra);

    }

    /**
     * 上报广告数据请求
     */
    public static void reportRequest(AdDataProvider adDataProvider, String slotId, String adKeywords,
                                     AdExtra extra){

        // Follows the same mapping as the FeedAdSource overload, reading from the data provider.
        AdUnitInfo unitInfo = new AdUnitInfo();
        unitInfo.setAdSlotId(slotId);
        unitInfo.setAdSourceName(adKeywords);
        unitInfo.setPriority(ABAdReportType.REQUEST.getReportType());

        unitInfo.setExtraData(adDataProvider.getPlatform().ordinal() + "");

        // Only this overload attaches the provider's material as source info.
        unitInfo.setSourceInfo(adDataProvider.getMaterial());

        //平台序号非0时，联盟位置id=slotid
        if (adDataProvider.getPlatform().ordinal() != 0){
            // Ordinal 0 again leaves union_place_id unset.
            unitInfo.setUnion_place_id(adDataProvider.getSlotId());
        }

        if (!StringUtil.isEmpty(adDataProvider.getCreativeUid())) {
            unitInfo.setCreative_uid(adDataProvider.getCreativeUid());
        }

        if (adDataProvider.getPlatform().equals(AdPlatform.kBDPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getBdAppId());
        }else if (adDataProvider.getPlatform().equals(AdPlatform.kGDTPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getGdtAppId());
        }else if (adDataProvider.getPlatform().equals(AdPlatform.kTTPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getTtAppId());
        }else if (adDataProvider.getPlatform().equals(AdPlatform.kKSPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getKsAppId());
        }

        // The reporter receives the record along with its source info.
        AdBrightConfig.getInstance().getReporter().report(unitInfo, extra);

    }


    /**
     * 上报广告数据请求
     */
    public static void reportRequest(InterstitialAd interstitialAd, String slotId, String adKeywords,
                                     AdExtra extra){

        // Same field mapping as the FeedAdSource overload, read from the interstitial ad itself.
        AdUnitInfo unitInfo = new AdUnitInfo();
        unitInfo.setAdSlotId(slotId);
        unitInfo.setAdSourceName(adKeywords);
        unitInfo.setPriority(ABAdReportType.REQUEST.getReportType());

        unitInfo.setExtraData(interstitialAd.getPlatform().ordinal() + "");

        //平台序号非0时，联盟位置id=slotid
        if (interstitialAd.getPlatform().ordinal() != 0){
            // The interstitial's own slot id is used, not the slotId argument.
            unitInfo.setUnion_place_id(interstitialAd.getSlotId());
        }

        if (!StringUtil.isEmpty(interstitialAd.getCreativeUid())) {
            unitInfo.setCreative_uid(interstitialAd.getCreativeUid());
        }

        if (interstitialAd.getPlatform().equals(AdPlatform.kBDPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getBdAppId());
        }else if (interstitialAd.getPlatform().equals(AdPlatform.kGDTPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getGdtAppId());
        }else if (interstitialAd.getPlatform().equals(AdPlatform.kTTPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getTtAppId());
        }else if (interstitialAd.getPlatform().equals(AdPlatform.kKSPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getKsAppId());
        }

        // Sends the request report for the interstitial ad.
        AdBrightConfig.getInstance().getReporter().report(unitInfo, extra);
    }

    /**
     * 上报广告数据请求
     */
    public static void reportRequest(InterstitialAdSource interstitialAdSource, String slotId, String adKeywords,
                                     AdExtra extra){

        // Same steps for an interstitial ad source; the field values come from the source object.
        AdUnitInfo unitInfo = new AdUnitInfo();
        unitInfo.setAdSlotId(slotId);
        unitInfo.setAdSourceName(adKeywords);
        unitInfo.setPriority(ABAdReportType.REQUEST.getReportType());

        unitInfo.setExtraData(interstitialAdSource.getPlatform().ordinal() + "");

        //平台序号非0时，联盟位置id=slotid
        if (interstitialAdSource.getPlatform().ordinal() != 0){
            // Skipped when the platform ordinal is 0.
            unitInfo.setUnion_place_id(interstitialAdSource.getSlotId());
        }

        if (!StringUtil.isEmpty(interstitialAdSource.getCreativeUid())) {
            unitInfo.setCreative_uid(interstitialAdSource.getCreativeUid());
        }

        if (interstitialAdSource.getPlatform().equals(AdPlatform.kBDPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getBdAppId());
        }else if (interstitialAdSource.getPlatform().equals(AdPlatform.kGDTPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getGdtAppId());
        }else if (interstitialAdSource.getPlatform().equals(AdPlatform.kTTPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getTtAppId());
        }else if (interstitialAdSource.getPlatform().equals(AdPlatform.kKSPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getKsAppId());
        }

        // Sends the request report for the interstitial source.
        AdBrightConfig.getInstance().getReporter().report(unitInfo, extra);

    }


    /**
     * 上报广告数据请求
     */
    public static void reportRequest(AdLoadCallback adLoadCallback, String slotId, String adKeywords,
                                     AdExtra extra){

        // The same mapping, with every value read from the load callback.
        AdUnitInfo unitInfo = new AdUnitInfo();
        unitInfo.setAdSlotId(slotId);
        unitInfo.setAdSourceName(adKeywords);
        unitInfo.setPriority(ABAdReportType.REQUEST.getReportType());

        unitInfo.setExtraData(adLoadCallback.getPlatform().ordinal() + "");

        //平台序号非0时，联盟位置id=slotid
        if (adLoadCallback.getPlatform().ordinal() != 0){
            // The callback's slot id becomes the union place id unless the platform ordinal is 0.
            unitInfo.setUnion_place_id(adLoadCallback.getSlotId());
        }

        if (!StringUtil.isEmpty(adLoadCallback.getCreativeUid())) {
            unitInfo.setCreative_uid(adLoadCallback.getCreativeUid());
        }

        // Union app id resolution matches the other overloads; unlisted platforms leave it unset.
        if (adLoadCallback.getPlatform().equals(AdPlatform.kBDPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getBdAppId());
        }else if (adLoadCallback.getPlatform().equals(AdPlatform.kGDTPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getGdtAppId());
        }else if (adLoadCallback.getPlatform().equals(AdPlatform.kTTPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getTtAppId());
        }else if (adLoadCallback.getPlatform().equals(AdPlatform.kKSPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getKsAppId());
        }

        AdBrightConfig.getInstance().getReporter().report(unitInfo, extra);

    }

    /**
     * 上报广告数据请求
     */
    public static void reportRequest(NativeAd nativeAd, String slotId, String adKeywords,
                                     AdExtra extra){

        // The same request report, built for a native ad.
        AdUnitInfo unitInfo = new AdUnitInfo();
        unitInfo.setAdSlotId(slotId);
        unitInfo.setAdSourceName(adKeywords);
        unitInfo.setPriority(ABAdReportType.REQUEST.getReportType());

        unitInfo.setExtraData(nativeAd.getPlatform().ordinal() + "");

        //平台序号非0时，联盟位置id=slotid
        if (nativeAd.getPlatform().ordinal() != 0){
            // The native ad's own slot id is used unless the platform ordinal is 0.
            unitInfo.setUnion_place_id(nativeAd.getSlotId());
        }

        if (!StringUtil.isEmpty(nativeAd.getCreativeUid())) {
            unitInfo.setCreative_uid(nativeAd.getCreativeUid());
        }

        // Each of the four platforms maps to its own AdConfig app id getter.
        if (nativeAd.getPlatform().equals(AdPlatform.kBDPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getBdAppId());
        }else if (nativeAd.getPlatform().equals(AdPlatform.kGDTPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getGdtAppId());
        }else if (nativeAd.getPlatform().equals(AdPlatform.kTTPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getTtAppId());
        }else if (nativeAd.getPlatform().equals(AdPlatform.kKSPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getKsAppId());
        }

        AdBrightConfig.getInstance().getReporter().report(unitInfo, extra);

    }

    /**
     * 上报广告数据请求
     */
    public static void reportRequest(CombinedAdSource combinedAdSource, String slotId, String adKeywords,
                                     AdExtra extra){

        // The same request report, built for a combined ad source.
        AdUnitInfo unitInfo = new AdUnitInfo();
        unitInfo.setAdSlotId(slotId);
        unitInfo.setAdSourceName(adKeywords);
        unitInfo.setPriority(ABAdReportType.REQUEST.getReportType());

        unitInfo.setExtraData(combinedAdSource.getPlatform().ordinal() + "");

        // Unlike the other overloads, the creative uid is copied here even when empty; the later
        // check sets the same value again when it is non-empty.
        unitInfo.setCreative_uid(combinedAdSource.getCreativeUid());
        //平台序号非0时，联盟位置id=slotid
        if (combinedAdSource.getPlatform().ordinal() != 0){
            unitInfo.setUnion_place_id(combinedAdSource.getSlotId());
        }

        if (!StringUtil.isEmpty(combinedAdSource.getCreativeUid())) {
            unitInfo.setCreative_uid(combinedAdSource.getCreativeUid());
        }

        if (combinedAdSource.getPlatform().equals(AdPlatform.kBDPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getBdAppId());
        }else if (combinedAdSource.getPlatform().equals(AdPlatform.kGDTPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getGdtAppId());
        }else if (combinedAdSource.getPlatform().equals(AdPlatform.kTTPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getTtAppId());
        }else if (combinedAdSource.getPlatform().equals(AdPlatform.kKSPlatform)){
            unitInfo.setUnion_app_id(AdConfig.getInstance().getKsAppId());
        }

        // Sends the combined source's request report with the caller's extra.
        AdBrightConfig.getInstance().getReporter().report(unitInfo, extra);


    }



}
