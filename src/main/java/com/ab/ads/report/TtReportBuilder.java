/*
 * Builds ABReportData records for TT feed and banner ads. Each method gives a fresh record to one
 * of three lookup classes, which fills the ad-derived fields and returns whether it succeeded. A
 * failure is only logged. fillCommonFields then adds the caller's ids and this builder's fixed os
 * and platform values, so a record is returned either way.
 */
package com.ab.ads.report;

import com.ab.ads.entity.ABReportData;
import com.ab.ads.tt.unionreport.UnionReportLookupC;
import com.ab.ads.tt.unionreport.UnionReportLookupB;
import com.ab.ads.tt.unionreport.UnionReportLookupA;
import com.adbright.commonlib.utils.LogUtil;
import com.StringCipherTt;
import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * 穿山甲平台上报数据解析类
 */
public class TtReportBuilder {

	private static TtReportBuilder instance;
	/**
	 * Creates the builder on the first call and returns that same instance on every later call.
	 */
	public static TtReportBuilder getInstance() {
		if (instance == null) {
			instance = new TtReportBuilder();
		}
		return instance;
	}

	/**
	 * Decoded once, when the single instance is built, and shared by every record it produces.
	 */
	private String platformType = StringCipherTt.decode(new byte[]{}, "");
	private String os = StringCipherTt.decode(new byte[]{}, "");

	public ABReportData parseFeed(Object ad, String unionAppId, String unionPlaceId,
								  String appId, String placementId, int adType) {
	    ABReportData rs = new ABReportData();
	    // UnionReportLookupA handles feed ads passed as a plain Object.
	    if(UnionReportLookupA.lookup(ad, rs)) {

        } else {
	        LogUtil.i(StringCipherTt.decode(new byte[]{}, ""), false);
        }
		// Runs after the lookup, so the caller's ids override any same-named fields the lookup
		// wrote.
		fillCommonFields(unionAppId, unionPlaceId, appId, placementId, adType, rs);
		return rs;
	}

	/**
	 * Variant for callers that already hold a typed TTFeedAd; it uses a separate lookup from
	 * parseFeed.
	 */
	public ABReportData parseFeedAd(TTFeedAd ad, String unionAppId, String unionPlaceId,
								  String appId, String placementId, int adType) {
		ABReportData rs = new ABReportData();
		// UnionReportLookupB reads the typed feed ad into rs; on failure the record is still
		// completed and returned.
		if(UnionReportLookupB.lookup(ad, rs)) {

		} else {
			LogUtil.i(StringCipherTt.decode(new byte[]{}, ""), false);
		}
		fillCommonFields(unionAppId, unionPlaceId, appId, placementId, adType, rs);
		return rs;
	}

	public ABReportData parseBanner(Object ad, String unionAppId, String unionPlaceId,
									  String appId, String placementId, int adType) {
		ABReportData rs = new ABReportData();
		// Banner ads use their own lookup, UnionReportLookupC.
		if(UnionReportLookupC.lookup(ad, rs)) {

		} else {
			LogUtil.i(StringCipherTt.decode(new byte[]{}, ""), false);
		}
		fillCommonFields(unionAppId, unionPlaceId, appId, placementId, adType, rs);
		return rs;
	}

	/**
	 * adType is stored as decimal text, e.g. 3 becomes "3"; os and platform come from this
	 * builder's fields.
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

}
