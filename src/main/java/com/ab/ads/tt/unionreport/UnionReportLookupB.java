/*
 * Tries two reflective routes in order to copy a report string from a target object into an
 * ABReportData. The first route walks three field lookups deep before calling a no-argument
 * method, and the second reads one field directly. Unlike the other lookups here, both routes
 * accept any JSON value, not only objects. lookup returns on the first route that succeeds.
 */
package com.ab.ads.tt.unionreport;

import com.ab.ads.ReportParser;
import com.ab.ads.entity.ABReportData;
import com.ab.ads.reflect.ReflectUtil;
import com.adbright.commonlib.utils.StringUtil;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取聚合报表数据的几种策略，依次尝试
 * 先按多层指向反射，再按单层反射
 */
public class UnionReportLookupB {

    /**
     * Returns true as soon as one parser succeeds; the deep route is always tried before the
     * single-field one.
     */
    public static boolean lookup(Object target, ABReportData reportData) {
        List<ReportParser> reportParsers = new ArrayList<>();
        reportParsers.add(new ReflectDeepJsonParser());
        reportParsers.add(new ReflectJsonStringParser());
        for (ReportParser parser : reportParsers) {
            if (parser.parse(target, reportData)) {
                return true;
            }
        }
        return false;
    }


    public static class ReflectDeepJsonParser extends ReportParser {
        @Override
        public boolean parse(Object target, ABReportData reportData) {
            try {
                // Each getFields call reads a named field from the previous result, so the holder
                // is three fields away from target; any missing link ends up in the catch block
                // and the method returns false.
                Object holder = ReflectUtil.getFields(ReflectUtil.getFields(ReflectUtil.getFields(target).get(com.StringCipherTt.decrypt(new byte[]{}, ""))).get(com.StringCipherTt.decrypt(new byte[]{}, ""))).get(com.StringCipherTt.decrypt(new byte[]{}, ""));
                if (holder != null) {
                    // The method must be declared on the holder's exact runtime class and take no
                    // arguments.
                    Method method = holder.getClass().getDeclaredMethod(com.StringCipherTt.decrypt(new byte[]{}, ""));
                    method.setAccessible(true);

                    Object value = method.invoke(holder);
                    if (value != null && !StringUtil.isEmpty(value.toString())) {
                        // There is no getAsJsonObject here, so arrays and primitives are accepted
                        // too; the parsed value is re-serialised in compact form, for example "{
                        // \"a\" : 1 }" becomes {"a":1}.
                        reportData.setUnion_data(new JsonParser().parse(value.toString()).toString());
                        reportData.setReportDataIsExist(true);
                        return true;
                    }
                }
            } catch (Exception e) {
                // Failures are printed and turned into false so lookup can move on.
                e.printStackTrace();
            }
            return false;
        }
    }

    public static class ReflectJsonStringParser extends ReportParser {
        @Override
        public boolean parse(Object target, ABReportData reportData) {
            try {
                // This is the fallback route, reading a single field straight from target.
                Object holder = ReflectUtil.getFields(target).get(com.StringCipherTt.decrypt(new byte[]{}, ""));
                if (holder != null) {
                    Method method = holder.getClass().getDeclaredMethod(com.StringCipherTt.decrypt(new byte[]{}, ""));
                    method.setAccessible(true);

                    Object value = method.invoke(holder);
                    if (value != null && !StringUtil.isEmpty(value.toString())) {
                        // The value is parsed before either setter runs, so text that is not JSON
                        // leaves reportData unchanged.
                        reportData.setUnion_data(new JsonParser().parse(value.toString()).toString());
                        reportData.setReportDataIsExist(true);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
