/*
 * Ad creative that can also be refreshed through Refreshable.
 */
package com.ab.ads.abadinterface;

public interface CombinedAdSource extends AdCreativeInfo, Refreshable {

}
