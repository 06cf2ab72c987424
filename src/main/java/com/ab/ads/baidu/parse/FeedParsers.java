/*
 * Extracts feed ad data from an SDK object. It reaches a JSON string through the mFeedsProd field
 * and one more reflected field, strips the two HTML entries, and saves the rest as the report's
 * union data. parse2 tries its single FeedParser and returns whether it succeeded.
 */
package com.ab.ads.baidu.parse;

import com.ab.ads.ReportParser;
import com.ab.ads.entity.ABReportData;
import com.ab.ads.reflect.ReflectUtil;
import com.adbright.commonlib.utils.StringUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class FeedParsers {

    public static boolean parse2(Object o, ABReportData reportData){
        List<ReportParser> parsers=new ArrayList<>();
        parsers.add(new FeedParser());
        for(ReportParser parser:parsers){
            if(parser.parse(o,reportData)){
                return true;
            }
        }
        return false;
    }

    public static class FeedParser extends ReportParser{
        @Override
        public boolean parse(Object o, ABReportData reportData) {
            boolean ret = false;
            try {
                o = ReflectUtil.getFields(o).get("mFeedsProd");
                o = ReflectUtil.getFields(o).get("");
                if (o != null && !StringUtil.isEmpty(o.toString())) {
                    JsonParser jp = new JsonParser();
                    JsonObject jsonObject = jp.parse(o.toString()).getAsJsonObject();
                    // Removing a missing key is harmless, so each entry is dropped only when
                    // present and every other key is kept.
                    jsonObject.remove("html");
                    jsonObject.remove("ad_html");
                    reportData.setUnion_data(jsonObject.toString());
                    reportData.setReportDataIsExist(true);
                    ret = true;
                }
            } catch (Exception ex) {
                // A failed field walk or JSON parse is printed here and leaves ret false, with
                // reportData unchanged.
                ex.printStackTrace();
            }
            return ret;
        }
    }
}
