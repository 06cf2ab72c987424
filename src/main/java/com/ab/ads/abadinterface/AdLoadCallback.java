/*
 * Ad creative that accepts a show callback for its display events.
 */
package com.ab.ads.abadinterface;

public interface AdLoadCallback extends AdCreativeInfo {

    void setCallback(com.ab.ads.abadinterface.callback.interaction.AdShowCallback callback);
}
