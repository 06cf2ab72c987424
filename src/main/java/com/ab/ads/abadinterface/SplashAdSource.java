/*
 * Marker type for splash ads, adding nothing to AdCreativeInfo.
 */
package com.ab.ads.abadinterface;

public interface SplashAdSource extends AdCreativeInfo {
}
