/*
 * Report event kinds, each holding a fixed integer code numbered from 1 in the order listed.
 */
package com.ab.ads.entity;

public enum ABAdReportType {
    REQUEST(1),
    EXPOSURE(2),
    CLICK(3),
    REWARD(4),
    VIDEO_COMPLETE(5);

    private final int reportType;

    ABAdReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportType() {
        return reportType;
    }
}
