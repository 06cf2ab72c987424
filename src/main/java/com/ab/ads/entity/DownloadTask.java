/*
 * A mutable bean that describes one download: the url to fetch, plus the package name and app name
 * to go with it.
 */
package com.ab.ads.entity;

public class DownloadTask {
    private String url;
    private String packageName;
    private String appName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
