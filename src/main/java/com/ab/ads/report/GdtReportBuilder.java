/*
 * Builds ABReportData records for GDT feed, native and banner ads. Each method creates an empty
 * record and passes it to one platform parser, which fills the ad-specific fields and returns
 * whether it succeeded. A failure is only logged. The method then calls fillCommonFields to stamp
 * the caller's ids and this builder's fixed os and platform values. The feed path is the only one
 * that also logs on success.
 */
package com.ab.ads.report;

import com.ab.ads.entity.ABReportData;
import com.ab.ads.gdt.parse.GdtBannerReportParser;
import com.ab.ads.gdt.parse.GdtFeedReportParser;
import com.ab.ads.gdt.parse.GdtNativeReportParser;
import com.adbright.commonlib.utils.LogUtil;
import com.StringCipher;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * 广点通平台上报数据解析类
 */
public class GdtReportBuilder {

	private static GdtReportBuilder instance;
	/**
	 * Creates the builder on the first call and hands back that same instance on every later call.
	 */
	public static GdtReportBuilder getInstance() {
		if (instance == null) {
			instance = new GdtReportBuilder();
		}
		return instance;
	}

	/**
	 * Decoded once, when the single instance is built, and then reused for every record.
	 */
	private String platformType = StringCipher.decode(new byte[]{}, "");
	private String os = StringCipher.decode(new byte[]{}, "");

	public ABReportData parseFeed(Object ad, String unionAppId, String unionPlaceId,
								  String appId, String placementId, int adType) {
		ABReportData rs = new ABReportData();

		// On success the union data the parser just stored in rs is read back and logged; only the
		// feed path does this.
		if(GdtFeedReportParser.parse(ad, rs)) {
			LogUtil.log(StringCipher.decode(new byte[]{}, ""),
					StringCipher.decode(new byte[]{}, "") + rs.getUnion_data(), true);
		} else {
			LogUtil.i(StringCipher.decode(new byte[]{}, ""), false);
		}

		// Comes after parsing, so the caller's ids and the fixed values win over anything the
		// parser wrote to the same fields.
		fillCommonFields(unionAppId,unionPlaceId,appId,placementId,adType,rs);
		return rs;
	}

	/**
	 * Takes the typed NativeUnifiedADData, so callers must already hold the unified native ad
	 * rather than a plain Object.
	 */
	public ABReportData parseNative(NativeUnifiedADData naiveAd, String unionAppId, String unionPlaceId,
									String appId,  String placementId, int adType) {
		ABReportData rs = new ABReportData();
		if(GdtNativeReportParser.parse(naiveAd, rs)) {

		} else {
			LogUtil.i(StringCipher.decode(new byte[]{}, ""), false);
		}
		fillCommonFields(unionAppId,unionPlaceId,appId,placementId,adType,rs);
		return rs;
	}

	public ABReportData parseBanner(Object ad, String unionAppId, String unionPlaceId,
									String appId, String placementId, int adType) {
		ABReportData rs = new ABReportData();
		if(GdtBannerReportParser.parse(ad, rs)) {

		} else {
			LogUtil.i(StringCipher.decode(new byte[]{}, ""), false);
		}
		fillCommonFields(unionAppId,unionPlaceId,appId,placementId,adType,rs);
		return rs;
	}

	/**
	 * adType is turned into decimal text, e.g. 5 becomes "5".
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
