/*
 * Builds ABReportData records for BD splash, native and banner ads. Each parse method creates an
 * empty record and passes it to one platform parser, which fills the ad-derived fields and returns
 * whether it succeeded. A failed parse is only logged. The method then calls fillCommonFields to
 * stamp the caller's ids and this builder's fixed values, so a record is returned whether or not
 * parsing succeeded.
 */
package com.ab.ads.report;

import com.ab.ads.baidu.parse.ArrayTemplateParsers;
import com.ab.ads.baidu.parse.BaiduTemplateParsers;
import com.ab.ads.baidu.parse.FeedParsers;
import com.ab.ads.entity.ABReportData;
import com.adbright.commonlib.utils.LogUtil;
import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * 百度平台上报数据解析类
 */
public class BdReportBuilder {

	private static BdReportBuilder instance;
	/**
	 * Creates the builder on the first call and returns that same instance on every later call.
	 */
	public static BdReportBuilder getInstance() {
		if (instance == null) {
			instance = new BdReportBuilder();
		}
		return instance;
	}

	/**
	 * Fixed platform code that fillCommonFields writes into every record this builder returns.
	 */
	private String platformType = "3";
	private String os = "android";

	public ABReportData parseSplash(Object ad, String unionAppId, String unionPlaceId,
									  String appId, String placementId, int adType) {
		ABReportData rs = new ABReportData();
		// The parser writes straight into rs and only reports success; on false the record is
		// still completed and returned, never dropped.
		if(ArrayTemplateParsers.parse4(ad, rs)) {

		} else {
			LogUtil.i("bd splash report parse fail----------------------------------!!!!!!!!!!!!!!!!!!! 请通知开发者处理", false);
		}
		// Runs after the parser, so these values overwrite any field of the same name the parser
		// may have set.
		fillCommonFields(unionAppId, unionPlaceId, appId, placementId, adType, rs);
		return rs;
	}

	/**
	 * adType is stored as decimal text, e.g. 2 becomes "2"; os and platform come from this
	 * builder's fields, not from the caller.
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

	public ABReportData parseNative(NativeResponse responses, String unionAppId, String unionPlaceId,
									  String appId,  String placementId, int adType) {
		ABReportData rs = new ABReportData();
		// Unlike the splash and banner paths, this parser receives the typed NativeResponse rather
		// than a plain Object.
		if(FeedParsers.parse2(responses, rs)) {

		} else {
			LogUtil.i("bd native report parse fail----------------------------------!!!!!!!!!!!!!!!!!!! 请通知开发者处理", false);
		}
		fillCommonFields(unionAppId,unionPlaceId,appId, placementId, adType, rs);
		return  rs;
	}

	public ABReportData parseBanner(Object ad, String unionAppId, String unionPlaceId,
									  String appId, String placementId, int adType) {
		ABReportData rs = new ABReportData();
		// Banner ads go through BaiduTemplateParsers, a different parser from the splash path.
		if(BaiduTemplateParsers.parse(ad, rs)) {

		} else {
			LogUtil.i("bd banner report parse fail----------------------------------!!!!!!!!!!!!!!!!!!! 请通知开发者处理", false);
		}
		fillCommonFields(unionAppId, unionPlaceId, appId, placementId, adType, rs);
		return rs;
	}
}
