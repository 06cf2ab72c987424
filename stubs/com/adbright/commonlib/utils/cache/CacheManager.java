// Stand-in for the unpublished adbright common library (CacheManager), written from the ad SDK's calls.
package com.adbright.commonlib.utils.cache;


import android.content.Context;

import com.adbright.commonlib.utils.ContextHolder;

import java.io.File;

/** The SDK's file cache under the app's cache directory. */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void clearCache() {
        Context context = ContextHolder.getContext();
        if (context != null) {
            delete(new File(context.getCacheDir(), "adbright"));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
