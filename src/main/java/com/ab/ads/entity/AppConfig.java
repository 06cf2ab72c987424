/*
 * Holds the app id and app key in one shared instance.
 */
package com.ab.ads.entity;

public class AppConfig {

    /**
     * appId
     */
    private String appId;
    /**
     * appKey
     */
    private String appKey;

    public static AppConfig getInstance() {
        return AppConfig.InstanceHolder.instance;
    }

    /**
     * 设置appId
     * @param appId appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 设置appKey
     * @param appKey appKey
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Holder idiom: the nested class is initialized on the first getInstance call, and the JVM
     * runs class initialization only once, so every caller gets the same object.
     */
    private static class InstanceHolder {
        static AppConfig instance = new AppConfig();
    }
}
