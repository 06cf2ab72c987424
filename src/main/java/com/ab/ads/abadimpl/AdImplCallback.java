/*
 * Implements the accessor that platform initialisers and SDK parts use, with no state of its own.
 * Each call delegates at call time to the AdConfig singleton, the AdInterfaceManager singleton,
 * the stored preferences through SpUtils, or the AdHandler singleton. Reads and writes therefore
 * see and change the shared SDK state directly. For example, a consent setter here changes what
 * the matching getter returns to every other caller.
 */
package com.ab.ads.abadimpl;

import com.ab.ads.abadinterface.AdConfig;
import com.ab.ads.abadinterface.AdConfigAccessor;
import com.ab.ads.abadinterface.AdInterfaceManager;
import com.ab.ads.abadinterface.AdProvider;
import com.ab.ads.abadinterface.AdReporter;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.strategy.model.AdProviderEntry;
import com.ab.ads.abadinterface.strategy.model.AdProviderGroup;
import com.ab.ads.core.AdHandler;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdRequestResult;
import com.adbright.commonlib.utils.Constants;
import com.adbright.commonlib.utils.SpUtils;

import java.util.List;
import java.util.Map;

/** What the platform initialisers and the SDK's parts read and change of the SDK state. */
public class AdImplCallback implements AdConfigAccessor {
    /**
     * The instance is looked up on each call and never cached, so every method follows whatever
     * getInstance returns at that moment.
     */
    private static AdConfig config() {
        return AdConfig.getInstance();
    }

    private static AdInterfaceManager manager() {
        return AdInterfaceManager.getInstance();
    }

    @Override
    public boolean isAllowLocation() {
        return config().isAllowLocation();
    }

    @Override
    public boolean isAllowPersonalized() {
        return config().isAllowPersonalized();
    }

    @Override
    public boolean isAllowPhoneState() {
        return config().isAllowPhoneState();
    }

    @Override
    public boolean isAllowStorage() {
        return config().isAllowStorage();
    }

    @Override
    public String getTtAppId() {
        return config().getTtAppId();
    }

    @Override
    public String getGdtAppId() {
        return config().getGdtAppId();
    }

    @Override
    public String getBdAppId() {
        return config().getBdAppId();
    }

    @Override
    public String getInmobiAppId() {
        return config().getInmobiAppId();
    }

    @Override
    public String getKsAppId() {
        return config().getKsAppId();
    }

    @Override
    public String getOtherAppId() {
        return config().getOtherAppId();
    }

    /**
     * This returns the manager's getAdType value unchanged; no counting happens here.
     */
    @Override
    public int getPlatformCount() {
        return manager().getAdType();
    }

    @Override
    public List<String> getPlacementList() {
        return manager().getTags();
    }

    /**
     * Unlike the other app ids, this one comes from the stored preference under
     * Constants.SpKeys.APP_ID and not from AdConfig.
     */
    @Override
    public String getAppId() {
        return SpUtils.getString(Constants.SpKeys.APP_ID);
    }

    @Override
    public boolean isX5Initialized() {
        return config().isX5Initialized();
    }

    @Override
    public AdProviderGroup getStrategyConfig() {
        return manager().getProviderGroup();
    }

    @Override
    public AdProviderEntry getStrategyResult() {
        return manager().getProviderEntry();
    }

    @Override
    public Map<String, Map<String, String>> getPlacementExtras() {
        return manager().getExtraParams();
    }

    /**
     * The fully qualified name is needed because the imported AdConfig is the abadinterface class
     * of the same simple name.
     */
    @Override
    public com.ab.ads.entity.AdConfig getAdConfig() {
        return config().getAdConfig();
    }

    /**
     * The change is made on the shared AdConfig, so it affects later requester building.
     */
    @Override
    public void disablePlatform(AdPlatform platform) {
        config().disablePlatform(platform);
    }

    /**
     * Providers are appended to AdConfig's list. ABAdFactoryImpl walks that list in order and
     * stops at the first provider whose platform type matches, so for a duplicate platform the
     * provider added first is the one used.
     */
    @Override
    public void addProvider(AdProvider provider) {
        config().getProviders().add(provider);
    }

    /**
     * Reporters are appended to AdConfig's shared list, in the order they are added.
     */
    @Override
    public void addReporter(AdReporter reporter) {
        config().getReporters().add(reporter);
    }

    /**
     * The ad is stored in AdConfig under both its placement id and an ad key; removeAd takes the
     * same pair.
     */
    @Override
    public void putAd(String placementId, String adKey, AdRequestResult ad, AdExtra adExtra) {
        config().putAd(placementId, adKey, ad, adExtra);
    }

    @Override
    public void removeAd(String placementId, String adKey) {
        config().removeAd(placementId, adKey);
    }

    /**
     * The four consent setters write through to AdConfig, and the matching is-methods above read
     * the same values back.
     */
    @Override
    public void setAllowPersonalized(boolean allowed) {
        config().setAllowPersonalized(allowed);
    }

    @Override
    public void setAllowLocation(boolean allowed) {
        config().setAllowLocation(allowed);
    }

    @Override
    public void setAllowPhoneState(boolean allowed) {
        config().setAllowPhoneState(allowed);
    }

    @Override
    public void setAllowStorage(boolean allowed) {
        config().setAllowStorage(allowed);
    }

    /**
     * This is keyed by the placement id alone, unlike putAd and removeAd.
     */
    @Override
    public AdRequestResult takeAd(String placementId) {
        return config().takeAd(placementId);
    }

    @Override
    public int getGender() {
        return manager().getGender();
    }

    @Override
    public String getOAID() {
        return manager().getOAID();
    }

    @Override
    public String getUserAgent() {
        return config().getUserAgent();
    }

    @Override
    public String getUserId() {
        return manager().getUserId();
    }

    /**
     * This returns the AdHandler singleton itself, not a copy of its data.
     */
    @Override
    public AdHandler getAdInfo() {
        return AdHandler.getInstance();
    }

    /**
     * This returns AdConfig's getSdkEnabled value as a boxed Boolean.
     */
    @Override
    public Boolean getAllowAdsFlag() {
        return config().getSdkEnabled();
    }
}
