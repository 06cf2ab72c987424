/*
 * Marker type for reward ads, adding nothing to AdCreativeInfo.
 */
package com.ab.ads.abadinterface;

public interface RewardAdSource extends AdCreativeInfo{

}
