/*
 * Describes one ad source entry: slot id, SDK and source names, priority, union place and app ids,
 * its AdConfig, extra data text, creative id and the raw returned data. These are plain fields
 * with accessors; nothing here checks them or relates them to each other.
 */
package com.ab.ads.entity;

import com.ab.ads.abadinterface.entity.AdConfig;

public class AdUnitInfo {
    // adSlotId
    private String adSlotId;
    private String sdkName;
    private String adSourceName;
    /**
     * A plain int with no range or ordering rule here; it is 0 until setPriority is called.
     */
    private int priority;
    // 广告返回的数据
    private Object rawData;
    private String union_place_id;
    private String union_app_id;

    private AdConfig sourceInfo;

    private String extraData;

    //创意id
    private String creative_uid;

    public String getAdSourceName() {
        return adSourceName;
    }

    public void setAdSourceName(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public AdConfig getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(AdConfig sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public String getUnion_app_id() {
        return union_app_id;
    }

    public void setUnion_app_id(String union_app_id) {
        this.union_app_id = union_app_id;
    }

    public String getUnion_place_id() {
        return union_place_id;
    }

    public void setUnion_place_id(String union_place_id) {
        this.union_place_id = union_place_id;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public String getCreative_uid() {
        return creative_uid;
    }

    public void setCreative_uid(String creative_uid) {
        this.creative_uid = creative_uid;
    }

    /**
     * Typed as Object, so callers must cast the value to whatever type was stored; a wrong cast
     * fails with ClassCastException at the caller.
     */
    public Object getRawData() {
        return rawData;
    }
}
