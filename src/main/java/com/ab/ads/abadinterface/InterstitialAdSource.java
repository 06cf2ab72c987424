/*
 * Marker type for interstitial ads, adding nothing to AdCreativeInfo.
 */
package com.ab.ads.abadinterface;

public interface InterstitialAdSource extends AdCreativeInfo {

}
