/*
 * Plugs the Baidu ad platform into the ad framework. init stores the accessor's ad handler in the
 * BaiduAdManager singleton and registers an AdModule reporter and a BaiduAdFactory provider. It
 * then starts the Baidu SDK. The SDK is configured only when its BDAdConfig class can be loaded.
 * Otherwise phone-state access is turned off and the Baidu platform is disabled on the accessor.
 */
package com.ab.ads.baidu2;

import android.content.Context;

import com.ab.ads.AdLoader;
import com.ab.ads.abadinterface.AdConfigAccessor;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.entity.AdConfig;
import com.ab.ads.report.AdModule;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.StringUtil;

public class BDApplication implements AdLoader {
    private String tag = this.getClass().getName();

    @Override
    public void setAdConfig(AdConfig config) {

    }

    @Override
    public void init(final Context context, final AdConfigAccessor accessor, final String module) {
        LogUtil.log("",false);
        BaiduAdManager.getInstance().setAdHandler(accessor.getAdInfo());
        accessor.addReporter(new AdModule());
        accessor.addProvider(new BaiduAdFactory());
        // The module argument is passed on as the Baidu app id.
        initBaiduSdk(context, module, accessor);
    }

    //init百度sdk
    private void initBaiduSdk(Context context, String appId, AdConfigAccessor accessor) {
        try {
            // Probes for the SDK on the classpath. A ClassNotFoundException skips configureSdk and
            // goes to the catch.
            Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
            if (!StringUtil.isBlank(appId)) {
                accessor.setAllowPhoneState(true);
            }
            configureSdk(context, appId, accessor.getKsAppId(), accessor.getAllowAdsFlag());
        } catch (ClassNotFoundException e) {
            accessor.setAllowPhoneState(false);
            accessor.disablePlatform(AdPlatform.kBDPlatform);
        }
    }

    /**
     * The accessor's ks app id is used as the app name. setHttps is called only when the flag is
     * non-null, so a null flag leaves the SDK's own default in place.
     */
    private void configureSdk(Context application, String appId, String appName, Boolean http) {
        if (http != null) {
            new com.baidu.mobads.sdk.api.BDAdConfig.Builder().setAppName(appName)
                    .setAppsid(appId)
                    .setHttps(http).build(application).init();
        } else {
            new com.baidu.mobads.sdk.api.BDAdConfig.Builder().setAppName(appName)
                    .setAppsid(appId)
                    .build(application).init();
        }
    }
}
