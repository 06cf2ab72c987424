// Stand-in for the unpublished adbright common library (FileUtil), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
