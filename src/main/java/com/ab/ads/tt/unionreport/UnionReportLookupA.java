/*
 * Tries up to three reflective routes, in a fixed order, to pull a report string out of an
 * arbitrary target object and store it in an ABReportData as a JSON object. Each nested parser
 * reads one named field of the target, calls one no-argument method declared on that field's
 * runtime class, and parses the result as JSON. lookup stops at the first parser that returns
 * true, so the order in the list decides which route wins. The three parsers differ only in how
 * the parsing expression is written.
 */
package com.ab.ads.tt.unionreport;

import com.ab.ads.ReportParser;
import com.ab.ads.entity.ABReportData;
import com.ab.ads.reflect.ReflectUtil;
import com.adbright.commonlib.utils.StringUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取聚合报表数据的几种策略，依次尝试，结果均按JsonObject解析
 */
public class UnionReportLookupA {

    /**
     * Returns true once any parser has filled reportData, and false when all three fail; a fresh
     * parser list is built on every call.
     */
    public static boolean lookup(Object target, ABReportData reportData) {
        List<ReportParser> reportParsers = new ArrayList<>();
        reportParsers.add(new ReflectJsonParserC());
        reportParsers.add(new ReflectJsonParserB());
        reportParsers.add(new ReflectJsonParserA());
        // C is tried first, then B, then A, and nothing after the first success runs.
        for (ReportParser parser : reportParsers) {
            if (parser.parse(target, reportData)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This parser runs last in lookup.
     */
    public static class ReflectJsonParserA extends ReportParser {
        @Override
        public boolean parse(Object target, ABReportData reportData) {
            try {
                // Reads the field whose name comes from the decrypt call; a null field value skips
                // straight to returning false.
                Object holder = ReflectUtil.getFields(target).get(com.StringCipherTt.decrypt(new byte[]{}, ""));
                if (holder != null) {
                    // getDeclaredMethod only finds a no-argument method declared on the holder's
                    // own runtime class, not an inherited one, so a subclass holder makes this
                    // throw NoSuchMethodException.
                    Method method = holder.getClass().getDeclaredMethod(com.StringCipherTt.decrypt(new byte[]{}, ""));
                    // Needed so that a private or package-private method can be invoked without an
                    // IllegalAccessException.
                    method.setAccessible(true);

                    Object value = method.invoke(holder);
                    // A null result, or text that StringUtil.isEmpty rejects, counts as a miss,
                    // and the next parser gets a turn.
                    if (value != null && !StringUtil.isEmpty(value.toString())){
                        JsonParser jsonParser = new JsonParser();
                        JsonElement re = jsonParser.parse(value.toString());
                        // getAsJsonObject throws IllegalStateException for arrays or primitives,
                        // so only a top-level JSON object is accepted; for example, "[1]" fails
                        // here while "{\"a\":1}" is stored as {"a":1}.
                        JsonObject reportRespose = re.getAsJsonObject();
                        // Both setters run only after parsing has fully succeeded, so a failed
                        // attempt leaves reportData as it was.
                        reportData.setUnion_data(reportRespose.toString());
                        reportData.setReportDataIsExist(true);
                        return true;
                    }
                }
            } catch (Exception e) {
                // Every failure is printed and then reported as false rather than rethrown, so a
                // broken route never stops lookup from trying the next one.
                e.printStackTrace();
            }
            return false;
        }
    }

    public static class ReflectJsonParserB extends ReportParser {
        @Override
        public boolean parse(Object target, ABReportData reportData) {
            try {
                Object holder = ReflectUtil.getFields(target).get(com.StringCipherTt.decrypt(new byte[]{}, ""));
                if (holder != null) {
                    Method method = holder.getClass().getDeclaredMethod(com.StringCipherTt.decrypt(new byte[]{}, ""));
                    method.setAccessible(true);

                    Object value = method.invoke(holder);
                    if (value != null && !StringUtil.isEmpty(value.toString())) {
                        JsonElement re = new JsonParser().parse(value.toString());
                        JsonObject reportRespose = re.getAsJsonObject();
                        reportData.setUnion_data(reportRespose.toString());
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

    /**
     * This parser runs first in lookup, and its single expression parses, checks and re-serialises
     * the value before anything is stored.
     */
    public static class ReflectJsonParserC extends ReportParser {
        @Override
        public boolean parse(Object target, ABReportData reportData) {
            try {
                Object holder = ReflectUtil.getFields(target).get(com.StringCipherTt.decrypt(new byte[]{}, ""));
                if (holder != null) {
                    Method method = holder.getClass().getDeclaredMethod(com.StringCipherTt.decrypt(new byte[]{}, ""));
                    method.setAccessible(true);

                    Object value = method.invoke(holder);
                    if (value != null && !StringUtil.isEmpty(value.toString())) {
                        reportData.setUnion_data(new JsonParser().parse(value.toString()).getAsJsonObject().toString());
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
