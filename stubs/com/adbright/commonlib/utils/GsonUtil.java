// Stand-in for the unpublished adbright common library (GsonUtil), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import com.google.gson.Gson;

public final class GsonUtil {
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
