/*
 * Ad creative that also hands out its configuration object through getMaterial.
 */
package com.ab.ads.abadinterface;

public interface AdDataProvider extends AdCreativeInfo {

    com.ab.ads.abadinterface.entity.AdConfig getMaterial();
}
