/*
 * Builds ABReportData records for KS splash and banner ads. Each method lets a lookup class fill
 * the record from the ad object and only logs if that lookup fails. It then calls fillCommonFields
 * to add the caller's ids and this builder's fixed os and platform values before returning the
 * record.
 */
package com.ab.ads.report;

import com.ab.ads.entity.ABReportData;
import com.ab.ads.ks.report.UnionDataChecker;
import com.ab.ads.ks.report.UnionDataFinder;
import com.adbright.commonlib.utils.LogUtil;
import com.StringCipherAlt;

/**
 * 快手平台上报数据解析类
 */
public class KsReportBuilder {

	private static KsReportBuilder instance;
	/**
	 * Creates the builder on the first call and returns that same instance afterwards.
	 */
	public static KsReportBuilder getInstance() {
		if (instance == null) {
			instance = new KsReportBuilder();
		}
		return instance;
	}

	/**
	 * Decoded once when the single instance is built, then written into every record.
	 */
	private String platformType = StringCipherAlt.decode(new byte[]{}, "");
	private String os = StringCipherAlt.decode(new byte[]{}, "");

	public ABReportData parseSplash(Object ad, String unionAppId, String unionPlaceId,
									  String appId, String placementId, int adType) {
		ABReportData rs = new ABReportData();
		// Splash ads are matched by UnionDataFinder, while banners use UnionDataChecker.
		if(UnionDataFinder.matchUnionData(ad, rs)) {

		} else {
			LogUtil.i(StringCipherAlt.decode(new byte[]{}, ""), false);
		}
		// Placed after the lookup so the caller-supplied ids override any matching fields the
		// lookup set.
		fillCommonFields(unionAppId, unionPlaceId, appId, placementId, adType, rs);
		return rs;
	}

	/**
	 * adType becomes decimal text, e.g. 1 becomes "1".
	 */
	private void fillCommonFields(String unionAppId,String unionPlaceId, String appId, String placementId,
								  int adType, ABReportData rs) {
		rs.setApp_id(appId);
		rs.setOs(os);
		rs.setPlacement_id(placementId);
		rs.setPlatform_type(platformType);
		rs.setAd_type(String.valueOf(adType));
		rs.setUnion_app_id(unionAppId);
		rs.setUnion_place_id(unionPlaceId);
	}

	public ABReportData parseBanner(Object ad, String unionAppId, String unionPlaceId,
									String appId, String placementId, int adType) {
		ABReportData rs = new ABReportData();
		if(UnionDataChecker.matchUnionData(ad, rs)) {

		} else {
			LogUtil.i(StringCipherAlt.decode(new byte[]{}, ""), false);
		}
		fillCommonFields(unionAppId, unionPlaceId, appId, placementId, adType, rs);
		return rs;
	}
}
