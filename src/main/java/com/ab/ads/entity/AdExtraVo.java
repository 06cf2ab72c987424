package com.ab.ads.entity;

/** What the SDK tells the app about a load: the text trace of its steps. */
public class AdExtraVo {
    private String adProcessInfo;

    public String getAdProcessInfo() {
        return adProcessInfo;
    }

    public void setAdProcessInfo(String adProcessInfo) {
        this.adProcessInfo = adProcessInfo;
    }
}
