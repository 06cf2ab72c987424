/*
 * Holds one process-wide AdHandler for the Baidu code. BDApplication.init sets it, and it is null
 * until then.
 */
package com.ab.ads.baidu2;

import com.ab.ads.core.AdHandler;

public class BaiduAdManager {
    private static final BaiduAdManager INSTANCE = new BaiduAdManager();

    public static BaiduAdManager getInstance() {
        return INSTANCE;
    }

    private BaiduAdManager() {
    }

    private AdHandler adHandler;

    public AdHandler getAdHandler() {
        return adHandler;
    }

    public void setAdHandler(AdHandler adHandler) {
        this.adHandler = adHandler;
    }
}
