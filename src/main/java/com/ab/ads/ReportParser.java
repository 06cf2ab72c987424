package com.ab.ads;

import com.ab.ads.entity.ABReportData;

/** One way of reading a platform ad's own report data into the SDK's report. */
public abstract class ReportParser {
    /** Whether the data was found and set on reportData. */
    public abstract boolean parse(Object ad, ABReportData reportData);
}
