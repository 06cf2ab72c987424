// Stand-in for the unpublished adbright common library (JsonParser), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import org.json.JSONObject;

public final class JsonParser {
    private JsonParser() {
    }

    public static JSONObject parseObject(String text) {
        return JsonUtil.toJSONObject(text);
    }
}
