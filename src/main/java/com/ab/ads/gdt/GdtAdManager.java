package com.ab.ads.gdt;

import com.ab.ads.core.AdHandler;

/** GDT's side of the SDK: its ads report through the SDK's reporter. */
public final class GdtAdManager {
    private static final GdtAdManager INSTANCE = new GdtAdManager();

    private GdtAdManager() {
    }

    public static GdtAdManager getInstance() {
        return INSTANCE;
    }

    public AdHandler getAdHandler() {
        return AdHandler.getInstance();
    }
}
