/*
 * Gives each step of a load flow a fixed code for the link report: 1 to 10 pair request and
 * response for the SDK's own server, GDT, TT, Baidu and KS, 11 to 18 pair report request and
 * response for those four platforms, and 19 ends the flow.
 */
package com.ab.ads.constant;

/** The steps of a load flow as the link report names them. */
public enum AdNodeType {
    AdBrightNodeTypeABRequest(1),
    AdBrightNodeTypeABResponse(2),
    AdBrightNodeTypeGDTRequest(3),
    AdBrightNodeTypeGDTResponse(4),
    AdBrightNodeTypeTTRequest(5),
    AdBrightNodeTypeTTResponse(6),
    AdBrightNodeTypeBaiduRequest(7),
    AdBrightNodeTypeBaiduResponse(8),
    AdBrightNodeTypeKSRequest(9),
    AdBrightNodeTypeKSResponse(10),
    AdBrightNodeTypeGDTReportRequest(11),
    AdBrightNodeTypeGDTReportResponse(12),
    AdBrightNodeTypeTTReportRequest(13),
    AdBrightNodeTypeTTReportResponse(14),
    AdBrightNodeTypeBaiduReportRequest(15),
    AdBrightNodeTypeBaiduReportResponse(16),
    AdBrightNodeTypeKSReportRequest(17),
    AdBrightNodeTypeKSReportResponse(18),
    AdBrightNodeTypeEnd(19);

    /**
     * The reported code, not the ordinal; each code is its ordinal plus one, so End has ordinal 18
     * and code 19.
     */
    private final int nodeType;

    AdNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public int getNodeType() {
        return nodeType;
    }
}
