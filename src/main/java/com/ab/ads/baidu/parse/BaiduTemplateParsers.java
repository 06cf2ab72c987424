/*
 * Reads a template string out of an SDK ad object through a fixed chain of reflected fields and
 * stores it unchanged as the report's union data. parse runs the parser list in order and returns
 * at the first success. The list holds one TemplateParser.
 */
package com.ab.ads.baidu.parse;

import com.ab.ads.ReportParser;
import com.ab.ads.entity.ABReportData;
import com.ab.ads.reflect.ReflectUtil;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BaiduTemplateParsers {


    public static boolean parse(Object o, ABReportData reportData){
        List<ReportParser> parsers=new ArrayList<>();
        parsers.add(new TemplateParser());
        for(ReportParser parser:parsers){
            if(parser.parse(o,reportData)){
                return true;
            }
        }
        return false;
    }

    public static class TemplateParser extends ReportParser{
        @Override
        public boolean parse(Object o, ABReportData reportData) {
            boolean ret = false;
            try {
                // Each lookup reads from the object returned by the step above, so the order of
                // the five steps matters.
                o = ReflectUtil.getFields(o).get("");
                o = ReflectUtil.getFields(o).get("");
                o = ReflectUtil.getFields(o).get("adProdTemplate");
                o = ReflectUtil.getFields(o).get("");
                o = ReflectUtil.getFields(o).get("");

                // Only a non-null value with non-empty text counts as found. Otherwise reportData
                // stays untouched and false is returned.
                if (o != null && !StringUtil.isEmpty(o.toString())) {
                    LogUtil.logWithTag("print", ""+o.toString(),true);
                    reportData.setUnion_data(o.toString());
                    reportData.setReportDataIsExist(true);
                    ret = true;
                }
            } catch (Exception ex) {
                // Any exception in the field walk is printed here and leaves ret false.
                ex.printStackTrace();
            }
            return ret;
        }
    }
}
