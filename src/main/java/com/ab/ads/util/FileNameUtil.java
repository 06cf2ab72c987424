package com.ab.ads.util;

import android.net.Uri;

public final class FileNameUtil {
    private FileNameUtil() {
    }

    /** The last path segment of a url. */
    public static String getFileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return name == null ? String.valueOf(url.hashCode()) : name;
    }
}
