/*
 * Holds the mutable state of one ad load flow as it passes through requests, loaded ads and
 * reports. This covers the flow, placement, union placement and impression ids, the chosen
 * platform, a text load log, two flags, link data, unit info, and the server's review, frequency
 * and platform-order answers. It has no synchronization of its own, so an instance shared across
 * threads depends on the callers to order their setter and getter calls.
 */
package com.ab.ads.entity;

import com.ab.ads.abadinterface.enums.AdPlatform;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The context of one load flow, carried through requests, ads and reports. */
public class AdExtra {
    private String flowUniqueId;
    private AdPlatform platform;
    /**
     * Starts as an empty string, not null, so text can be appended to the log without a null
     * check.
     */
    private String loadLog = "";
    private String unionPlacementId;
    private String placementId;
    private String impId;
    /**
     * statusMsg and filtered have setters only; this class never reads them back.
     */
    private String statusMsg;
    private boolean filtered;
    private boolean funnel;
    /**
     * Created eagerly, so getLinkData returns non-null unless null is explicitly set.
     */
    private ABAdReqLinkData linkData = new ABAdReqLinkData();
    private AdUnitInfo adUnitInfo;
    private List<ABAdFakerResult> fakerResults;
    private ABAdFrequencyResult frequencyResult;
    /**
     * A list of integer-to-integer maps, kept in the order given.
     */
    private List<Map<Integer, Integer>> platformSort;
    private Map<String, List<Integer>> platformTypes;

    public String getFlowUniqueId() {
        return flowUniqueId;
    }

    public void setFlowUniqueId(String flowUniqueId) {
        this.flowUniqueId = flowUniqueId;
    }

    public AdPlatform getPlatform() {
        return platform;
    }

    public void setPlatform(AdPlatform platform) {
        this.platform = platform;
    }

    public String getLoadLog() {
        return loadLog;
    }

    public void setLoadLog(String loadLog) {
        this.loadLog = loadLog;
    }

    public String getUnionPlacementId() {
        return unionPlacementId;
    }

    public void setUnionPlacementId(String unionPlacementId) {
        this.unionPlacementId = unionPlacementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getImpId() {
        return impId;
    }

    public void setImpId(String impId) {
        this.impId = impId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public boolean isFunnel() {
        return funnel;
    }

    public void setFunnel(boolean funnel) {
        this.funnel = funnel;
    }

    public ABAdReqLinkData getLinkData() {
        return linkData;
    }

    public void setLinkData(ABAdReqLinkData linkData) {
        this.linkData = linkData;
    }

    public AdUnitInfo getAdUnitInfo() {
        return adUnitInfo;
    }

    public void setAdUnitInfo(AdUnitInfo adUnitInfo) {
        this.adUnitInfo = adUnitInfo;
    }

    public List<ABAdFakerResult> getFakerResults() {
        return fakerResults;
    }

    public void setFakerResults(List<ABAdFakerResult> fakerResults) {
        this.fakerResults = fakerResults;
    }

    public ABAdFrequencyResult getFrequencyResult() {
        return frequencyResult;
    }

    public void setFrequencyResult(ABAdFrequencyResult frequencyResult) {
        this.frequencyResult = frequencyResult;
    }

    public List<Map<Integer, Integer>> getPlatformSort() {
        return platformSort;
    }

    public void setPlatformSort(List<Map<Integer, Integer>> platformSort) {
        this.platformSort = platformSort;
    }

    public Map<String, List<Integer>> getPlatformTypes() {
        return platformTypes;
    }

    /**
     * The setter accepts only a ConcurrentHashMap although the getter returns a plain Map, so any
     * non-null map stored here is a ConcurrentHashMap.
     */
    public void setPlatformTypes(ConcurrentHashMap<String, List<Integer>> platformTypes) {
        this.platformTypes = platformTypes;
    }
}
