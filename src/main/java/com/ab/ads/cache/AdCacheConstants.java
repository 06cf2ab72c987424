package com.ab.ads.cache;

public final class AdCacheConstants {
    /** The crash report kept in the cache directory until the next start sends it. */
    public static final String CRASH_LOG_FILE_NAME = "ab_crash_report.json";

    private AdCacheConstants() {
    }
}
