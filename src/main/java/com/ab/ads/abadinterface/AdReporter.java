/*
 * Per-platform builder of report payloads. Each implementation names its platform and turns raw
 * params, an order number, slot, creative and platform ids and a report type into ABReportData.
 * The general builder also takes whether the ad was attached; the click and show builders omit
 * that flag.
 */
package com.ab.ads.abadinterface;

import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.entity.ABReportData;

public interface AdReporter {
    /**
     * 获取平台类型
     */
    AdPlatform getPlatform();

    /**
     * 生成上报数据
     */
    ABReportData buildReport(Object params,
                             String orderNo,
                             String slotId,
                             String creativeUid,
                             String platformId,
                             int reportType,
                             boolean adAttached);

    /**
     * 生成点击请求
     */
    ABReportData buildClickReport(Object params,
                                  String orderNo,
                                  String slotId,
                                  String creativeUid,
                                  String platformId,
                                  int reportType);

    /**
     * 生成展示请求
     */
    ABReportData buildShowReport(Object params,
                                 String orderNo,
                                 String slotId,
                                 String creativeUid,
                                 String platformId,
                                 int reportType);
}
