/*
 * Identifies one creative by its slot, creative id and source platform.
 */
package com.ab.ads.abadinterface;

import com.ab.ads.abadinterface.enums.AdPlatform;

public interface AdCreativeInfo {
    String getSlotId();
    String getCreativeUid();
    AdPlatform getPlatform();
}
