// Stand-in for the unpublished adbright common library (JsonUtil), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
    private JsonUtil() {
    }

    /** The JSON object of the text, or null when it is none. */
    public static JSONObject toJSONObject(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject parse(String text) {
        return toJSONObject(text);
    }
}
