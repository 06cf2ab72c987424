/*
 * A plain holder for where a click leads: a landing URL, a download URL and an interaction type.
 */
package com.ab.ads.abadinterface.entity;

/** What a click leads to. */
public class AdClickInfo {
    private String landingUrl;
    private String downloadUrl;
    /**
     * A plain int with no meanings defined in this class; it is 0 until set.
     */
    private int interactType;

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getInteractType() {
        return interactType;
    }

    public void setInteractType(int interactType) {
        this.interactType = interactType;
    }
}
