/*
 * Holds ad request settings: a caller chains AdRequestConfigBuilder setters, then build() copies
 * the values into an AdRequestConfig that offers only getters. The listener, placement,
 * ExtendedAdRequester deque and type id list are kept by reference, so the caller's later changes
 * to them show through the getters.
 */
package com.ab.ads.abadinterface;

import java.util.Deque;
import java.util.List;

public class AdRequestConfig {
    /**
     * 广告回调
     */
    private ListLoadListener listener;
    /**
     * 广告数量
     */
    private int adCount;
    /**
     * 请求信息
     */
    private com.ab.ads.abadinterface.entity.AdRequestInfo placement;
    /**
     * 请求队列
     */
    private Deque<ExtendedAdRequester> pendingQueue;
    /**
     * 广告类型
     */
    private int adType = -1;
    /**
     * 广告类型列表
     */
    private List<Integer> adTypeIds;

    /**
     * 调试模式
     */
    private boolean debugMode;

    /**
     * Takes every builder field as it stands at build time; fields never set arrive as null, 0 or
     * false.
     */
    private AdRequestConfig(AdRequestConfigBuilder builder) {
        listener = builder.listener;
        adCount = builder.adCount;
        placement = builder.placement;
        pendingQueue = builder.pendingQueue;
        adType = builder.adType;
        adTypeIds = builder.adTypeIds;
        debugMode = builder.debugMode;
    }

    /**
     * Same list passed to setAdTypeIds, or null if it was never set.
     */
    public List<Integer> getAdTypeIds() {
        return adTypeIds;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public ListLoadListener getListener() {
        return listener;
    }

    /**
     * Whatever was given to setAdCount; 0 if never set, with no range check here.
     */
    public int getAdCount() {
        return adCount;
    }

    public com.ab.ads.abadinterface.entity.AdRequestInfo getPlacement() {
        return placement;
    }

    /**
     * Returns the builder's deque itself, so polling it here removes entries the caller also sees.
     */
    public Deque<ExtendedAdRequester> getPendingQueue() {
        return pendingQueue;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * Each setter overwrites one field and returns this builder, so a repeated call keeps the last
     * value.
     */
    public static final class AdRequestConfigBuilder {
        private ListLoadListener listener;
        /**
         * 广告数量
         */
        private int adCount;
        /**
         * 请求信息
         */
        private com.ab.ads.abadinterface.entity.AdRequestInfo placement;
        /**
         * 请求队列
         */
        private Deque<ExtendedAdRequester> pendingQueue;
        /**
         * 广告类型
         */
        private int adType;

        /**
         * 广告类型ID集合
         */
        private List<Integer> adTypeIds;

        /**
         * 调试模式
         */
        private boolean debugMode;

        public AdRequestConfigBuilder() {
        }

        public AdRequestConfigBuilder setListener(ListLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public AdRequestConfigBuilder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public AdRequestConfigBuilder setPlacement(com.ab.ads.abadinterface.entity.AdRequestInfo placement) {
            this.placement = placement;
            return this;
        }

        public AdRequestConfigBuilder setPendingQueue(Deque<ExtendedAdRequester> pendingQueue) {
            this.pendingQueue = pendingQueue;
            return this;
        }

        public AdRequestConfigBuilder setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public AdRequestConfigBuilder setAdTypeIds(List<Integer> adTypeIds) {
            this.adTypeIds = adTypeIds;
            return this;
        }

        /**
         * Every call makes a new config from the current values, so several configs from one
         * builder share the same reference fields.
         */
        public AdRequestConfig build() {
            return new AdRequestConfig(this);
        }
    }
}
