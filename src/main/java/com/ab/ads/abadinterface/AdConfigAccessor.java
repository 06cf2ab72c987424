/*
 * Contract through which SDK components read configuration and shared state: per-platform app ids,
 * consent flags, placement lists and extras, strategy results, and user details. It also covers a
 * cache of fetched ads that is filled with putAd and drawn from with takeAd. Callers can register
 * providers and reporters and switch platforms off through it.
 */
package com.ab.ads.abadinterface;

import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.strategy.model.AdProviderEntry;
import com.ab.ads.abadinterface.strategy.model.AdProviderGroup;
import com.ab.ads.core.AdHandler;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdRequestResult;

import java.util.List;
import java.util.Map;

public interface AdConfigAccessor {
    boolean isAllowLocation();

    boolean isAllowPersonalized();

    boolean isAllowPhoneState();

    boolean isAllowStorage();

    String getTtAppId();

    String getGdtAppId();

    String getBdAppId();

    String getInmobiAppId();

    String getKsAppId();

    String getOtherAppId();

    int getPlatformCount();

    List<String> getPlacementList();

    String getAppId();

    boolean isX5Initialized();

    AdProviderGroup getStrategyConfig();

    AdProviderEntry getStrategyResult();

    /**
     * 获取广告位参数表
     */
    Map<String, Map<String, String>> getPlacementExtras();

    /**
     * 应用配置存储对象
     */
    com.ab.ads.entity.AdConfig getAdConfig();

    /**
     * 禁用某个广告平台
     */
    void disablePlatform(AdPlatform platform);

    /**
     * 添加广告提供者
     */
    void addProvider(AdProvider provider);

    /**
     * 添加广告上报器
     */
    void addReporter(AdReporter reporter);

    /**
     * 放入广告
     */
    void putAd(String placementId, String adKey, AdRequestResult ad, AdExtra adExtra);


    /**
     * Counterpart of putAd: drops one cached ad, identified by placement and key.
     */
    void removeAd(String placementId, String adKey);

    /**
     * These consent setters pair with the isAllow getters above.
     */
    void setAllowPersonalized(boolean allowed);

    void setAllowLocation(boolean allowed);

    void setAllowPhoneState(boolean allowed);

    void setAllowStorage(boolean allowed);
    /**
     * 获取广告
     */
    AdRequestResult takeAd(String placementId);

    /**
     * 获取性别
     */
    int getGender();

    /**
     * 获取oaid
     */
    String getOAID();

    /**
     * 获取ua
     */
    String getUserAgent();

    /**
     * 获取用户id
     */
    String getUserId();

    AdHandler getAdInfo();

    Boolean getAllowAdsFlag();
}
