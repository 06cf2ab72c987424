/*
 * Builds Baidu ad loaders for the framework. Each createLoader call returns a new BaiduAdProvider,
 * and getSdkBridge tags this factory as the BD platform.
 */
package com.ab.ads.baidu2;

import android.content.Context;

import com.ab.ads.abadinterface.AdProvider;
import com.ab.ads.abadinterface.AdFlag;
import com.ab.ads.abadinterface.ExtendedAdRequester;
import com.ab.ads.baidu.BaiduAdProvider;
import com.ab.ads.platform.AdPlatformType;

/**
 * 百度广告生产工厂，负责生产百度广告提供者
 */
public class BaiduAdFactory implements AdProvider {
    @Override
    public ExtendedAdRequester createLoader(Context context, String platformName, AdFlag ad, Object obj) {
        return new BaiduAdProvider(context, platformName, ad);
    }

    @Override
    public AdPlatformType getSdkBridge() {
        return AdPlatformType.BD;
    }
}
