package com.ab.ads.abadinterface.entity;

/** The caller's request data sent with an ad request (as JSON). */
public class AdRequestBody {
    private String uniqueId;
    private String extra;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
