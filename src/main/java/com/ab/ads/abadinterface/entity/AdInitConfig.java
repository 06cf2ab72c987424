/*
 * Bundles the host's start settings: the SDK's own app id, one app id per union platform plus a
 * Baidu key, an activation key, two untyped objects and two switches. Only getters appear here, so
 * each field reads as null or false until something fills it.
 */
package com.ab.ads.abadinterface.entity;

/** The host's settings for AdSdkFacade.loadAd (the SDK start). */
public class AdInitConfig {
    private String appId;
    private String baiduAppId;
    private String baiduAppKey;
    private String gdtAppId;
    private String ksAppId;
    private String inmobiAppId;
    private String tiktokAppId;
    private String activationKey;
    /**
     * Both Object fields come back untyped, so any reader has to cast them itself.
     */
    private Object customConfig;
    private Object adCapability;
    private boolean enableLogging;
    private boolean initAsync;

    public String getAppId() {
        return appId;
    }

    public String getBaiduAppId() {
        return baiduAppId;
    }

    public String getBaiduAppKey() {
        return baiduAppKey;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public String getKsAppId() {
        return ksAppId;
    }

    public String getInmobiAppId() {
        return inmobiAppId;
    }

    public String getTiktokAppId() {
        return tiktokAppId;
    }

    public String getActivationKey() {
        return activationKey;
    }

    public Object getCustomConfig() {
        return customConfig;
    }

    public Object getAdCapability() {
        return adCapability;
    }

    public boolean isEnableLogging() {
        return enableLogging;
    }

    public boolean isInitAsync() {
        return initAsync;
    }
}
