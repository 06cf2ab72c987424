/*
 * Holds one ad for a placement: text, icon, image, video and audio resources; click, landing,
 * impression and download links; interaction and creative types; expiry and countdown; and
 * references to express-ad, frequency and faker result objects. The class is marked deprecated and
 * is serializable with a fixed serialVersionUID. Equality and hashing use only the placement id,
 * so two ads for the same placement act as one element in a set, or one key in a map, even if
 * every other field differs.
 */
package com.ab.ads.entity;

import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.entity.express.ExpressAdBean;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class Ad implements Serializable {

    /**
     * A fixed id keeps earlier serialized Ad data readable after compatible field changes.
     * Changing it makes older serialized forms fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -5510026209688734576L;
    private String impId;
    private String placementId;
    private String title;
    private String description;
    private String iconUrl;
    private String clickLink;
    private String landingUrl;
    private String videoUrl;
    private int interactType;
    private int creativeType;
    /**
     * setImages stores the list as given, so changes the caller makes to that list afterwards show
     * through getImages.
     */
    private List<Image> images;
    private String appDownloadUrl;

    private String impressionLink;

    /**
     * Boxed Long, so an unset expiry is null rather than zero. Unboxing it into a long while it is
     * null throws NullPointerException.
     */
    private Long expiryTime;
    private String creativeUid;
    private String tmp_url;

    private int countdown; //倒计时


    private String audioUrl;


    /**
     * mAdBean, frequencyResultVO and the faker result list are held as given. For Java
     * serialization of an Ad to succeed, each of them that is non-null must itself be
     * serializable.
     */
    private ExpressAdBean mAdBean;
    private boolean adGet;
    private String flowUniqueId;

    //全屏开屏
    private boolean isSplashFullscreen;
    //广告mark
    private boolean isAdMark = true;

    //广告返回的频率控制相关参数
    private ABAdFrequencyResult frequencyResultVO;
    private List<ABAdFakerResult> mABAdFakerResults;

    public String getImpId() {
        return impId;
    }

    public void setImpId(String impId) {
        this.impId = impId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getImpressionLink() {
        return impressionLink;
    }

    public void setImpressionLink(String impressionLink) {
        this.impressionLink = impressionLink;
    }

    public String getClickLink() {
        return clickLink;
    }

    public void setClickLink(String clickLink) {
        this.clickLink = clickLink;
    }

    public int getInteractType() {
        return interactType;
    }

    public void setInteractType(int interactType) {
        this.interactType = interactType;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public Long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getCreativeUid() {
        return creativeUid;
    }

    public void setCreativeUid(String creativeUid) {
        this.creativeUid = creativeUid;
    }

    public String getTmp_url() {
        return tmp_url;
    }

    public void setTmp_url(String tmp_url) {
        this.tmp_url = tmp_url;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public ExpressAdBean getAdBean() {
        return mAdBean;
    }

    public void setAdBean(ExpressAdBean adBean) {
        mAdBean = adBean;
    }

    public boolean isAdGet() {
        return adGet;
    }

    public void setAdGet(boolean adGet) {
        this.adGet = adGet;
    }

    public String getFlowUniqueId() {
        return flowUniqueId;
    }

    public void setFlowUniqueId(String flowUniqueId) {
        this.flowUniqueId = flowUniqueId;
    }



    public boolean isSplashFullscreen() {
        return isSplashFullscreen;
    }

    public void setSplashFullscreen(boolean splashFullscreen) {
        isSplashFullscreen = splashFullscreen;
    }

    public ABAdFrequencyResult getFrequencyResultVO() {
        return frequencyResultVO;
    }

    /**
     * Unlike the other booleans, this one starts true for each new Ad, so the mark stays on unless
     * setAdMark(false) is called.
     */
    public boolean isAdMark() {
        return isAdMark;
    }

    public void setAdMark(boolean adMark) {
        isAdMark = adMark;
    }

    public void setFrequencyResultVO(ABAdFrequencyResult frequencyResultVO) {
        this.frequencyResultVO = frequencyResultVO;
    }

    public List<ABAdFakerResult> getABAdFakerResults() {
        return mABAdFakerResults;
    }

    public void setABAdFakerResults(List<ABAdFakerResult> ABAdFakerResults) {
        this.mABAdFakerResults = ABAdFakerResults;
    }

    /**
     * Compares placement ids only, through the other ad's getter. An object of another class, or
     * null, fails the instanceof test and gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Ad)
            return ((Ad) o).getPlacementId().equals(this.getPlacementId());
        else return false;
    }


    /**
     * Derived from placementId alone, matching equals, so equal ads always share a hash. If
     * placementId changes on an ad already held in a HashSet or used as a HashMap key, the entry
     * stays filed under the old hash.
     */
    @Override
    public int hashCode() {
        return placementId.hashCode();
    }

}
