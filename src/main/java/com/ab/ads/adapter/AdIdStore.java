package com.ab.ads.adapter;

import java.util.UUID;

/** The SDK's ids: new request ids, the device's OAID and the ad mark image. */
public final class AdIdStore {
    private static String oaid;
    private static String adMarkUrl;

    private AdIdStore() {
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static void setOaid(String id) {
        oaid = id;
    }

    /** The image shown as the "ad" mark; the server config of this SDK version gives none. */
    public static String getAdMarkUrl() {
        return adMarkUrl;
    }
}
