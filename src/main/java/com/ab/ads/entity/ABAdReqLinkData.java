/*
 * Holds the telemetry for one ad request flow. The outer record keeps the flow id, the first time,
 * device load figures, the total and per-source timeouts, the placement, the ad type and the SDK
 * version strings. It also keeps an ordered list of nested entries, each with its platform, union
 * ids, start and end time, result, error and flags. Callers fill the outer record through setters,
 * add each entry with setAbAdUnionReqData, and read the entries back through the list getter.
 * copyBaseData gives a new record with the same scalar values but its own empty entry list, so the
 * settings carry over without the entries.
 */
package com.ab.ads.entity;

import com.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 请求流程数据
 */
public class ABAdReqLinkData implements Serializable {

    //请求流程唯一id
    private String flowUniqueId;
    /**
     * Kept as a String, not a number; the class parses nothing and stores whatever text the caller
     * gives.
     */
    private String firstTime;
    //cpu占用率
    private String cpuUsage;
    //内存total
    private String memTotal;
    //剩余内存
    private String memFree;
    //超时时间
    private int totalTimeout;
    /**
     * The per-source timeouts sit beside totalTimeout, but the class does not relate them to it or
     * check their range, so any int, including zero or a negative value, is stored as given.
     */
    private int abTimeout;
    private int gdtTimeout;
    private int ttTimeout;
    private int bdTimeout;
    private int ksTimeout;

    //placementId
    private String placementId;
    //广告类型
    private int adType;
    //sdk版本
    private String ABSDKVersion = "";
    /**
     * The version strings start as empty text rather than null, so a record that never had them
     * set still returns and copies empty strings.
     */
    private String GDTSDKVersion = "";
    private String TTSDKVersion = "";
    private String BDSDKVersion = "";
    private String KSSDKVersion = "";

    /**
     * The list is created with the object and no shown method replaces it, so it is never null; it
     * starts empty and grows only through setAbAdUnionReqData.
     */
    private List<ABAdUnionReqData> mABAdUnionReqDataList = new ArrayList<>();

    public ABAdReqLinkData() {

    }

    /**
     * Copies each scalar field into a new record, one setter per field, but not the entry list, so
     * the copy starts with an empty list and later additions to either record stay separate. Any
     * new scalar field must also be added here, or copies will carry only its default value.
     */
    public ABAdReqLinkData copyBaseData() {
        ABAdReqLinkData copyData = new ABAdReqLinkData();
        copyData.setAdType(adType);
        copyData.setPlacementId(placementId);
        copyData.setTotalTimeout(totalTimeout);
        copyData.setAbTimeout(abTimeout);
        copyData.setGdtTimeout(gdtTimeout);
        copyData.setTtTimeout(ttTimeout);
        copyData.setBdTimeout(bdTimeout);
        copyData.setKsTimeout(ksTimeout);
        copyData.setFlowUniqueId(flowUniqueId);
        copyData.setABSDKVersion(ABSDKVersion);
        copyData.setGDTSDKVersion(GDTSDKVersion);
        copyData.setTTSDKVersion(TTSDKVersion);
        copyData.setBDSDKVersion(BDSDKVersion);
        copyData.setKSSDKVersion(KSSDKVersion);
        copyData.setFirstTime(firstTime);
        copyData.setCpuUsage(cpuUsage);
        copyData.setMemFree(memFree);
        copyData.setMemTotal(memTotal);
        return copyData;
    }

    public String getABSDKVersion() {
        return ABSDKVersion;
    }

    public void setABSDKVersion(String ABSDKVersion) {
        this.ABSDKVersion = ABSDKVersion;
    }

    public String getGDTSDKVersion() {
        return GDTSDKVersion;
    }

    public void setGDTSDKVersion(String GDTSDKVersion) {
        this.GDTSDKVersion = GDTSDKVersion;
    }

    public String getTTSDKVersion() {
        return TTSDKVersion;
    }

    public void setTTSDKVersion(String TTSDKVersion) {
        this.TTSDKVersion = TTSDKVersion;
    }

    public String getBDSDKVersion() {
        return BDSDKVersion;
    }

    public void setBDSDKVersion(String BDSDKVersion) {
        this.BDSDKVersion = BDSDKVersion;
    }

    public String getKSSDKVersion() {
        return KSSDKVersion;
    }

    public void setKSSDKVersion(String KSSDKVersion) {
        this.KSSDKVersion = KSSDKVersion;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public String getFlowUniqueId() {
        return flowUniqueId;
    }

    public void setFlowUniqueId(String flowUniqueId) {
        this.flowUniqueId = flowUniqueId;
    }

    public String getCpuUsage() {
        return cpuUsage;
    }

    public void setCpuUsage(String cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public String getMemTotal() {
        return memTotal;
    }

    public void setMemTotal(String memTotal) {
        this.memTotal = memTotal;
    }

    public String getMemFree() {
        return memFree;
    }

    public void setMemFree(String memFree) {
        this.memFree = memFree;
    }

    public int getTotalTimeout() {
        return totalTimeout;
    }

    public void setTotalTimeout(int totalTimeout) {
        this.totalTimeout = totalTimeout;
    }

    public int getAbTimeout() {
        return abTimeout;
    }

    public void setAbTimeout(int abTimeout) {
        this.abTimeout = abTimeout;
    }

    public int getGdtTimeout() {
        return gdtTimeout;
    }

    public void setGdtTimeout(int gdtTimeout) {
        this.gdtTimeout = gdtTimeout;
    }

    public int getTtTimeout() {
        return ttTimeout;
    }

    public void setTtTimeout(int ttTimeout) {
        this.ttTimeout = ttTimeout;
    }

    public int getBdTimeout() {
        return bdTimeout;
    }

    public void setBdTimeout(int bdTimeout) {
        this.bdTimeout = bdTimeout;
    }

    public int getKsTimeout() {
        return ksTimeout;
    }

    public void setKsTimeout(int ksTimeout) {
        this.ksTimeout = ksTimeout;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * Despite the set prefix this appends: two calls give two entries in call order, and the same
     * object or null is added again without any check.
     */
    public void setAbAdUnionReqData(ABAdUnionReqData abAdUnionReqData) {
        this.mABAdUnionReqDataList.add(abAdUnionReqData);
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes entries changes this
     * record directly.
     */
    public List<ABAdUnionReqData> getABAdUnionReqDataList() {
        return mABAdUnionReqDataList;
    }

    /**
     * It is a static nested class, so an entry holds no reference to an outer record. It
     * implements Serializable, which the outer record needs for its list to be serialized along
     * with it.
     */
    public static class ABAdUnionReqData implements Serializable {

        /**
         * platform_type, the union ids and error_reason start as empty text. start_time and
         * end_time take whatever StringHelper.decode returns. process_info, is_fake and
         * filter_result stay null until they are set.
         */
        private String platform_type = "";
        //统一广告位id
        private String union_place_id = "";
        //统一广告平台的id
        private String union_app_id = "";
        //开始请求时间戳
        private String start_time = StringHelper.decode(new byte[]{}, "");
        //结束请求时间戳
        private String end_time = StringHelper.decode(new byte[]{}, "");
        //结果-是否拿到广告
        private boolean is_get_ad;
        //结果 错误信息
        private String error_reason = "";
        //结果 错误码
        private int error_code;
        //结果-是否超时
        private boolean is_time_out;
        //广告是否可用
        private boolean is_can_show;
        //这个广告的位置
        private int node_type;
        //是否底价
        private boolean is_bottom_ad;
        /**
         * A plain int that defaults to 0, with no range check and no link to is_get_ad.
         */
        private int ad_count;
        //调用说明
        private String process_info;
        /**
         * is_fake is kept as a String, unlike the boolean is_ fields, and is null until set.
         */
        private String is_fake;
        private String filter_result;

        public ABAdUnionReqData() {

        }

        public String getPlatformType() {
            return platform_type;
        }

        public void setPlatformType(String platform_type) {
            this.platform_type = platform_type;
        }

        public String getUnionPlacementId() {
            return union_place_id;
        }

        public void setUnionPlacementId(String union_place_id) {
            this.union_place_id = union_place_id;
        }

        public String getUnionAppId() {
            return union_app_id;
        }

        public void setUnionAppId(String union_app_id) {
            this.union_app_id = union_app_id;
        }


        public String getStartTime() {
            return start_time;
        }

        public void setStartTime(String start_time) {
            this.start_time = start_time;
        }

        public String getEndTime() {
            return end_time;
        }

        public void setEndTime(String end_time) {
            this.end_time = end_time;
        }

        /**
         * Accessor names differ from field names, for example setGetAd writes is_get_ad and
         * setTimeout writes is_time_out. Java serialization keys on the field names, so renaming a
         * field changes the serialized form even if the accessor stays the same.
         */
        public boolean isGetAd() {
            return is_get_ad;
        }

        public void setGetAd(boolean is_get_ad) {
            this.is_get_ad = is_get_ad;
        }

        public String getErrorStr() {
            return error_reason;
        }

        public void setErrorStr(String error_reason) {
            this.error_reason = error_reason;
        }

        public int getErrorCode() {
            return error_code;
        }

        public void setErrorCode(int error_code) {
            this.error_code = error_code;
        }

        public boolean isTimeout() {
            return is_time_out;
        }

        public void setTimeout(boolean is_time_out) {
            this.is_time_out = is_time_out;
        }

        public boolean isCanShow() {
            return is_can_show;
        }

        public void setCanShow(boolean is_can_show) {
            this.is_can_show = is_can_show;
        }

        public int getNodeType() {
            return node_type;
        }

        public void setNodeType(int node_type) {
            this.node_type = node_type;
        }

        public boolean isBottomAd() {
            return is_bottom_ad;
        }

        public void setBottomAd(boolean is_bottom_ad) {
            this.is_bottom_ad = is_bottom_ad;
        }

        /**
         * These accessors keep the underscore field names, unlike the camel-case accessors above.
         */
        public int getAd_count() {
            return ad_count;
        }

        public void setAd_count(int ad_count) {
            this.ad_count = ad_count;
        }

        public String getProcess_info() {
            return process_info;
        }

        public void setProcess_info(String process_info) {
            this.process_info = process_info;
        }

        public String getIs_fake() {
            return is_fake;
        }

        public void setIs_fake(String is_fake) {
            this.is_fake = is_fake;
        }

        public String getFilter_result() {
            return filter_result;
        }

        public void setFilter_result(String filter_result) {
            this.filter_result = filter_result;
        }
    }

}
