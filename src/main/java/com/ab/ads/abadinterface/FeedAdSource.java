/*
 * Marker type for feed ads, adding nothing to AdCreativeInfo.
 */
package com.ab.ads.abadinterface;

public interface FeedAdSource extends AdCreativeInfo{
}
