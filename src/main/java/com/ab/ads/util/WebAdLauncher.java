/*
 * Opens an ad's landing page in one of two web activities. openWebAd reads the config flag and
 * picks the activity, and both paths skip empty landing URLs, then pass the whole WebIntentData as
 * an intent extra under EXTRA_WEB_DATA_KEY. The listener is kept in a static field, so a later
 * setAdListener call replaces the earlier one.
 */
package com.ab.ads.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ab.ads.abadinterface.listener.AdEventListener;
import com.ab.ads.abnativead.ABAdWebActivity;
import com.ab.ads.abnativead.ABAdX5WebActivity;
import com.ab.ads.adbright.AdBrightConfig;
import com.ab.ads.entity.WebIntentData;
import com.StringDecoder2;
import com.adbright.commonlib.utils.StringUtil;

/**
 * 跳转到落地页
 */
public class WebAdLauncher {

    public static AdEventListener adListener;

    public static void setAdListener(AdEventListener inAdListener) {
        adListener = inAdListener;
    }

    private static final String EXTRA_WEB_DATA_KEY = StringDecoder2.decode(new byte[]{}, "");

    private static void openInternalWeb(Context context, WebIntentData dataAd) {
        String dest = dataAd.GetLandingUrl();
        // An empty or missing landing URL returns silently, with no activity started and nothing
        // reported.
        if (StringUtil.isEmpty(dest)) {
            return;
        }
        Intent intent = new Intent(context, ABAdWebActivity.class);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_WEB_DATA_KEY, dataAd);
        context.startActivity(intent);
    }

    private static void openX5Web(Context context, WebIntentData dataAd) {
        String dest = dataAd.GetLandingUrl();
        if (StringUtil.isEmpty(dest)) {
            return;
        }
        Intent intent = new Intent(context, ABAdX5WebActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_WEB_DATA_KEY, dataAd);
        context.startActivity(intent);
    }

    public static void openWebAd(Context context, WebIntentData dataAd) {
        // 是否开启 x5 浏览器
        if (AdBrightConfig.getInstance().getConfig().isX5Enabled()) {
            openX5Web(context, dataAd);
        } else {
            openInternalWeb(context, dataAd);
        }
    }
}
