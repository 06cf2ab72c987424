/*
 * Pulls a report payload out of an ad object by reflection and writes it into ABReportData.
 * matchUnionData tries PrimaryUnionParser and then FallbackUnionParser. Each parser reads a field
 * of the object, then a field of that value, and parses its string form as JSON. It takes the
 * first element of an array member and, if that element is not blank, stores it as union data and
 * marks the report data as present.
 */
package com.ab.ads.ks.report;

import com.ab.ads.ReportParser;
import com.ab.ads.entity.ABReportData;
import com.adbright.commonlib.utils.JsonParser;
import com.adbright.commonlib.utils.StringUtil;
import com.StringCipherAlt;
import com.ab.ads.reflect.ReflectUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnionDataChecker {
    /**
     * Returns true as soon as one parser fills data. A parser that fails leaves data untouched,
     * because the setters run only on success.
     */
    public static boolean matchUnionData(Object args, ABReportData data) {
        List<ReportParser> reportParsers = new ArrayList<>();
        reportParsers.add(new PrimaryUnionParser());
        reportParsers.add(new FallbackUnionParser());

        // The fallback runs only when the primary returns false, so the primary's value wins
        // whenever both could match.
        for (ReportParser reportParser : reportParsers) {
            if (reportParser.parse(args, data)) {
                return true;
            }
        }
        return false;
    }

    public static class PrimaryUnionParser extends ReportParser {
        @Override
        public boolean parse(Object result, ABReportData data) {
            // flag stays false on every failure path. Reflection, JSON or lookup exceptions are
            // caught and printed, not thrown to the caller.
            boolean flag = false;
            try {
                JSONObject json = JsonParser.parseObject(ReflectUtil.getFields(ReflectUtil.getFields(result)
                        .get(StringCipherAlt.decrypt(new byte[]{}, "")))
                        .get(StringCipherAlt.decrypt(new byte[]{}, ""))
                        .toString());

                if (null != json) {
                    JSONArray jsonArray = json.optJSONArray(StringCipherAlt.decrypt(new byte[]{}, ""));
                    Object tempresult = null;
                    String reportJson = "";
                    // With an empty array, tempresult stays null and reportJson stays "", which
                    // the blank check rejects. A first element of "  " is rejected the same way.
                    if (jsonArray.length() > 0)
                        tempresult = jsonArray.get(0);
                    if (tempresult != null)
                        reportJson = tempresult.toString();
                    if (!StringUtil.isBlank(reportJson)) {
                        // The payload and the exists flag are always set together.
                        data.setUnion_data(reportJson);
                        data.setReportDataIsExist(true);
                        flag = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return flag;
        }
    }

    public static class FallbackUnionParser extends ReportParser {
        @Override
        public boolean parse(Object result, ABReportData data) {
            // Uses the same steps as the primary parser; its result counts only after the primary
            // has returned false.
            boolean flag = false;
            try {
                JSONObject json = JsonParser.parseObject(ReflectUtil.getFields(ReflectUtil.getFields(result)
                        .get(StringCipherAlt.decrypt(new byte[]{}, "")))
                        .get(StringCipherAlt.decrypt(new byte[]{}, ""))
                        .toString());

                if (null != json) {
                    JSONArray jsonArray = json.optJSONArray(StringCipherAlt.decrypt(new byte[]{}, ""));
                    Object tempresult = null;
                    String reportJson = "";
                    if (jsonArray.length() > 0)
                        tempresult = jsonArray.get(0);
                    if (tempresult != null)
                        reportJson = tempresult.toString();
                    if (!StringUtil.isBlank(reportJson)) {
                        data.setUnion_data(reportJson);
                        data.setReportDataIsExist(true);
                        flag = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return flag;
        }
    }
}
