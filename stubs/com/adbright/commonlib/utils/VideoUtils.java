// Stand-in for the unpublished adbright common library (VideoUtils), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public final class VideoUtils {
    private VideoUtils() {
    }

    /** The first frame of a remote video, or null. */
    public static Bitmap getVideoThumbnail(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
