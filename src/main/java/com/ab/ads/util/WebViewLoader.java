/*
 * Loads the same fixed home URL into either WebView type, then passes that URL to the tracking
 * helper; the two overloads differ only in the WebView class.
 */
package com.ab.ads.util;

import com.StringDecoder2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class WebViewLoader {

	private static String homeUrl = StringDecoder2.decode(new byte[]{}, "");

	public static void loadHomeUrl(com.tencent.smtt.sdk.WebView webView) {
		String url = homeUrl;
		webView.loadUrl(url);
		SensorsDataAutoTrackHelper.loadUrl2(webView, url);
	}

	public static void loadHomeUrl(android.webkit.WebView webView) {
		String url = homeUrl;
		webView.loadUrl(url);
		SensorsDataAutoTrackHelper.loadUrl2(webView, url);
	}

}
