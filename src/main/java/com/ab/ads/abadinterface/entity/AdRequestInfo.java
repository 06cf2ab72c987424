/*
 * Describes one ad request as a mutable object: a Builder fills it and hands out the same
 * instance, and a few public setters (the platform placement map, ad count and per-platform
 * timeouts) let callers adjust it after building. Nothing checks ranges, so zero or negative sizes
 * and timeouts are stored as given. Fields with neither a builder method nor a setter, such as
 * uniqueId, extraData, adInfo and the boolean options from express to downloadConfirm, keep their
 * defaults of null or false.
 */
package com.ab.ads.abadinterface.entity;

import android.content.Context;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.enums.AdPlatform;

import java.util.HashMap;
import java.util.Map;

/** One ad request: the placement, the union placement of each platform, where to show it and the time limits (ms). */
public class AdRequestInfo {
    private Context context;
    private ViewGroup container;
    private String placementId;
    /**
     * Starts as an empty map, so a request built without platform ids reads an empty map rather
     * than null; keyed by platform, it holds at most one union placement per platform.
     */
    private Map<AdPlatform, String> platformPlacementIds = new HashMap<>();
    private String uniqueId;
    private String extraData;
    private AdRequestBody adInfo;
    /**
     * Defaults to one ad; only the setter below changes it, and with no lower bound, zero or
     * negative counts pass through.
     */
    private int adCount = 1;
    private float width;
    private float height;
    /**
     * Each timeout is an int that stays 0 unless set; builder methods exist for the overall,
     * own-server, GDT and TT limits, while the Baidu and KS limits can be set only through their
     * setters.
     */
    private int timeout;
    private int abTimeout;
    private int gdtTimeout;
    private int ttTimeout;
    private int bdTimeout;
    private int ksTimeout;
    private int refreshInterval;
    private boolean autoRefresh;
    private boolean express;
    private boolean clickable;
    private boolean shakeable;
    private boolean closeHidden;
    private boolean dislikeDisabled;
    private boolean customClick;
    private boolean downloadConfirm;

    public static Builder builder() {
        return new Builder();
    }

    public Context getContext() {
        return context;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public String getPlacementId() {
        return placementId;
    }

    public Map<AdPlatform, String> getPlatformPlacementIds() {
        return platformPlacementIds;
    }

    /**
     * Stores the given map itself, not a copy, and accepts null, which would make
     * getPlatformPlacementIds return null; the builder's version copies instead.
     */
    public void setPlatformPlacementIds(Map<AdPlatform, String> platformPlacementIds) {
        this.platformPlacementIds = platformPlacementIds;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getExtraData() {
        return extraData;
    }

    public AdRequestBody getAdInfo() {
        return adInfo;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getAbTimeout() {
        return abTimeout;
    }

    public void setAbTimeout(int abTimeout) {
        this.abTimeout = abTimeout;
    }

    public int getGdtTimeout() {
        return gdtTimeout;
    }

    public void setGdtTimeout(int gdtTimeout) {
        this.gdtTimeout = gdtTimeout;
    }

    public int getTtTimeout() {
        return ttTimeout;
    }

    public void setTtTimeout(int ttTimeout) {
        this.ttTimeout = ttTimeout;
    }

    public int getBdTimeout() {
        return bdTimeout;
    }

    public void setBdTimeout(int bdTimeout) {
        this.bdTimeout = bdTimeout;
    }

    public int getKsTimeout() {
        return ksTimeout;
    }

    public void setKsTimeout(int ksTimeout) {
        this.ksTimeout = ksTimeout;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isExpress() {
        return express;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isShakeable() {
        return shakeable;
    }

    public boolean isCloseHidden() {
        return closeHidden;
    }

    public boolean isDislikeDisabled() {
        return dislikeDisabled;
    }

    public boolean isCustomClick() {
        return customClick;
    }

    public boolean isDownloadConfirm() {
        return downloadConfirm;
    }

    public static final class Builder {
        /**
         * The request under construction; every builder method writes straight into it and build
         * returns this one object, so using the builder after build changes a request already
         * handed out.
         */
        private final AdRequestInfo info = new AdRequestInfo();

        public Builder setTimeout(int timeout) {
            info.timeout = timeout;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            info.placementId = placementId;
            return this;
        }

        public Builder setPlatformPlacementIds(Map<AdPlatform, String> ids) {
            // Copies the map so later changes to the caller's map do not reach the request, and
            // turns null into an empty map; for example, passing a map with GDT mapped to p1 and
            // then clearing that map still leaves GDT mapped to p1 here.
            info.platformPlacementIds = ids == null ? new HashMap<AdPlatform, String>() : new HashMap<>(ids);
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            info.container = container;
            return this;
        }

        public Builder setAutoRefresh(boolean autoRefresh) {
            info.autoRefresh = autoRefresh;
            return this;
        }

        public Builder setRefreshInterval(int seconds) {
            info.refreshInterval = seconds;
            return this;
        }

        public Builder setContext(Context context) {
            info.context = context;
            return this;
        }

        public Builder setWidth(float width) {
            info.width = width;
            return this;
        }

        public Builder setHeight(float height) {
            info.height = height;
            return this;
        }

        public Builder setAbTimeout(int timeout) {
            info.abTimeout = timeout;
            return this;
        }

        public Builder setGdtTimeout(int timeout) {
            info.gdtTimeout = timeout;
            return this;
        }

        public Builder setTtTimeout(int timeout) {
            info.ttTimeout = timeout;
            return this;
        }

        /**
         * Returns the same instance on each call, so calling build twice yields two references to
         * one request.
         */
        public AdRequestInfo build() {
            return info;
        }
    }
}
