/*
 * Pulls ad data out of an SDK ad object by reading a fixed chain of fields through reflection. It
 * then takes the first element of a JSON array held in the last field and stores that element as
 * the report's union data. parse4 runs a list of ReportParser instances in order and stops at the
 * first that succeeds. The list holds one ArrayTemplateParser.
 */
package com.ab.ads.baidu.parse;

import android.util.Log;

import com.ab.ads.ReportParser;
import com.ab.ads.entity.ABReportData;
import com.ab.ads.reflect.ReflectUtil;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.StringUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class ArrayTemplateParsers {


    /**
     * Returns true as soon as one parser fills reportData, and false if none does.
     */
    public static boolean parse4(Object o, ABReportData reportData){
        List<ReportParser> parsers=new ArrayList<>();
        parsers.add(new ArrayTemplateParser());
        for(ReportParser parser:parsers){
            if(parser.parse(o,reportData)){
                return true;
            }
        }
        return false;
    }

    public static class ArrayTemplateParser extends ReportParser {
        @Override
        public boolean parse(Object o, ABReportData reportData) {
            boolean ret = false;
            try {
                // Each lookup reads from the object the step before returned, so the steps must
                // keep this order.
                o = ReflectUtil.getFields(o).get("");
                o = ReflectUtil.getFields(o).get("");
                o = ReflectUtil.getFields(o).get("adProdTemplate");
                o = ReflectUtil.getFields(o).get("");
                o = ReflectUtil.getFields(o).get("");
                if (o != null && !StringUtil.isEmpty(o.toString())) {
                    JsonParser jp = new JsonParser();
                    // Throws if the text is not a JSON object, and get(0) throws if the array is
                    // empty. Either way the catch logs it and the method returns false without
                    // touching reportData.
                    JsonArray ja = jp.parse(o.toString()).getAsJsonObject().getAsJsonArray("");
                    o = ja.get(0).getAsJsonObject().toString();

                    reportData.setUnion_data(o.toString());
                    reportData.setReportDataIsExist(true);
                    ret = true;
                }
            } catch (Exception ex) {
                LogUtil.log(Log.getStackTraceString(ex),true);
            }
            return ret;
        }
    }

}
