/*
 * Holds one process-wide AdHandler for TT code in an eagerly built singleton; TTApplication.init
 * stores the handler from its config, and getAdManager returns null until then.
 */
package com.ab.ads.tt;

import com.ab.ads.core.AdHandler;

public class TtSdkManager {
    private static final TtSdkManager INSTANCE = new TtSdkManager();
    private TtSdkManager() {
    }
    private AdHandler adManager;

    public static TtSdkManager getInstance() {
        return INSTANCE;
    }
    public AdHandler getAdManager() {
        return adManager;
    }
    public void setAdManager(AdHandler adManager) {
        this.adManager = adManager;
    }

}
