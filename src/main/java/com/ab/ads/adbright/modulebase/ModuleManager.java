/*
 * Keeps one process-wide instance, created with the class, that owns a single AdImplCallback as
 * its config accessor; getAdInfo delegates to that accessor on each call.
 */
package com.ab.ads.adbright.modulebase;

import com.ab.ads.abadimpl.AdImplCallback;
import com.ab.ads.abadinterface.AdConfigAccessor;
import com.ab.ads.core.AdHandler;

/** Hands the SDK's shared parts to its modules. */
public final class ModuleManager {
    private static final ModuleManager INSTANCE = new ModuleManager();
    private final AdConfigAccessor configAccessor = new AdImplCallback();

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public AdConfigAccessor getConfigAccessor() {
        return configAccessor;
    }

    public AdHandler getAdInfo() {
        return configAccessor.getAdInfo();
    }
}
