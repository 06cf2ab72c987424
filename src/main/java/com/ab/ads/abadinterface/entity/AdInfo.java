/*
 * Carries four optional strings describing an ad for sharing: a title, a description, an image
 * address and a landing address. Every field starts null and the setters store values unchecked,
 * so readers must handle null.
 */
package com.ab.ads.abadinterface.entity;

/** A landing page handed to the host's share hook. */
public class AdInfo {
    private String title;
    private String desc;
    private String imgUrl;
    private String landingUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }
}
