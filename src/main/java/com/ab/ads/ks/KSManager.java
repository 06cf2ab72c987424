/*
 * Holds one process-wide AdHandler in an eagerly created singleton. The config stays null until
 * setConfig is called, for example from KSApplication.init.
 */
package com.ab.ads.ks;

import com.ab.ads.core.AdHandler;

public class KSManager {
    private static final KSManager INSTANCE = new KSManager();
    private AdHandler config;

    public static KSManager getInstance() {
        return INSTANCE;
    }

    private KSManager() {

    }

    public AdHandler getConfig() {
        return config;
    }

    public void setConfig(AdHandler config) {
        this.config = config;
    }
}
