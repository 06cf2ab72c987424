package com.ab.ads.abadinterface;

/**
 * 允许刷新
 */
public interface Refreshable {
    /**
     * 刷新
     */
    void refresh();
}
