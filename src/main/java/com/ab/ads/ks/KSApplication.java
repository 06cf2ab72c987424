/*
 * Registers and starts the KS ad platform. init stores the accessor's ad info in the KSManager
 * singleton and adds a reporter and the KSAdFactory provider. It then runs checkAndInit, which
 * probes for a class by name. If the class loads, KsAdSDK is initialised. If it does not, storage
 * is switched off and the KS platform is disabled.
 */
package com.ab.ads.ks;

import android.content.Context;

import com.StringCipherAlt;
import com.ab.ads.abadinterface.AdConfigAccessor;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.AdLoader;
import com.ab.ads.entity.AdConfig;
import com.ab.ads.report.AdReporter;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.StringUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

public class KSApplication implements AdLoader {

    @Override
    public void init(Context context, AdConfigAccessor adConfigAccessor, String appID) {
        LogUtil.setDebug(StringCipherAlt.decrypt(new byte[]{}, ""), false);
        // This runs before the other registrations, so later readers of KSManager.getConfig get
        // this value instead of null.
        KSManager.getInstance().setConfig(adConfigAccessor.getAdInfo());
        adConfigAccessor.addReporter(new AdReporter());
        adConfigAccessor.addProvider(new KSAdFactory());
        checkAndInit(context, appID, adConfigAccessor);
    }

    private void checkAndInit(Context context, String appID, AdConfigAccessor adConfigAccessor) {
        try
        {
            // Class.forName throws ClassNotFoundException when the class is absent. That skips SDK
            // initialisation and goes to the catch branch.
            Class.forName(StringCipherAlt.decrypt(new byte[]{}, ""));
            // An empty or null app id still reaches initKsSdk, but the storage setting is left as
            // it was.
            if (!StringUtil.isEmpty(appID)) {
                adConfigAccessor.setAllowStorage(true);
            }
            initKsSdk(context, appID);
        }
        catch (ClassNotFoundException localClassNotFoundException)
        {
            adConfigAccessor.setAllowStorage(false);
            adConfigAccessor.disablePlatform(AdPlatform.kKSPlatform);
        }
    }

    private void initKsSdk(Context context, String appID) {
        KsAdSDK.init(context, new SdkConfig.Builder().appId(appID).showNotification(true).debug(true).build());
    }

    @Override
    public void setAdConfig(AdConfig adConfig) {

    }
}
