/*
 * Sets up the TT ad platform as one AdLoader: init stores the shared ad handler in TtSdkManager,
 * adds the TT ad factory and a reporter to the config, then initialises the SDK only if its class
 * is on the classpath. A missing class, null processName, thrown exception or failed init callback
 * each disable the TT platform on the config. setAdConfig has to be called before init for a
 * custom controller to reach the SDK config, since buildConfig reads it during init.
 */
package com.ab.ads.tt;

import android.content.Context;

import com.ab.ads.report.ReportProvider;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.AdConfigAccessor;
import com.ab.ads.AdLoader;
import com.ab.ads.entity.AdConfig;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.StringUtil;
import com.StringCipherTt;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

public class TTApplication implements AdLoader {
   private String tag = getClass().getName();
   private AdConfig adConfig;
    @Override
    public void init(Context context, AdConfigAccessor config, String processName) {
        String msg = StringCipherTt.decrypt(new byte[]{}, "");
        LogUtil.log(msg, false);
        TtSdkManager.getInstance().setAdManager(config.getAdInfo());

        config.addProvider(new TtAdFactory());
        config.addReporter(new ReportProvider());
        // Passes init's processName through as the SDK app id and getKsAppId() as the app name;
        // see buildConfig.
        this.initWithCheck(processName, config.getKsAppId(), context, config);

    }

    @Override
    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * 检测是否支持该渠道
     */
    private void  initWithCheck(String processName, String appName, Context context, AdConfigAccessor config) {
        try {
            //检测是否有该类
            Class.forName(StringCipherTt.decrypt(new byte[]{}, ""));
            //检测参数是否为空
            if (!StringUtil.isEmpty(processName) && !StringUtil.isEmpty(appName)) {
                config.setAllowLocation(true);
            }
            initTtSdk(processName, appName, context, config);
        } catch (ClassNotFoundException e) {
            //未找到该类
            config.setAllowLocation(false);
            //禁用tt平台
            config.disablePlatform(AdPlatform.kTTPlatform);

        }
    }

    private void initTtSdk(String processName, String appName, Context context, AdConfigAccessor config) {
        try {
            // A null processName skips init and disables TT; an empty one is still passed on.
            if (processName != null) {
                //初始化SDK
                TTAdSdk.init(context, buildConfig(processName, appName), new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        LogUtil.logInfo(tag, StringCipherTt.decrypt(new byte[]{}, "").concat(String.valueOf(TTAdSdk.isInitSuccess())), true);

                    }

                    @Override
                    public void fail(int i, String s) {
                        // An asynchronous init failure disables TT on the same config object
                        // captured by this callback.
                        config.disablePlatform(AdPlatform.kTTPlatform);
                    }
                });
            } else {
                //禁用tt平台
                config.disablePlatform(AdPlatform.kTTPlatform);
            }
        } catch (Exception e) {
            LogUtil.logWarn(tag, StringCipherTt.decrypt(new byte[]{}, "").concat(String.valueOf(e)), false);
            //禁用tt平台
            config.disablePlatform(AdPlatform.kTTPlatform);
        }
    }

    /**
     * processName becomes the app id. A custom controller is applied only when setAdConfig
     * supplied a config whose custom object is a TTCustomController; otherwise the SDK defaults
     * stay.
     */
    private TTAdConfig buildConfig(String processName, String app_name) {
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(processName).appName(app_name)
                .debug(false).directDownloadNetworkType();
        if (adConfig != null && adConfig.getCustomConfig() instanceof TTCustomController) {
            builder.customController((TTCustomController) adConfig.getCustomConfig());

        }
        return builder.build();
    }


}
