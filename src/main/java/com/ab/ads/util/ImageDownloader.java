/*
 * Fetches an image by url on a background thread and inserts it into the device gallery under the
 * url's last path segment, with the url as its description. On success it shows a confirmation
 * message.
 */
package com.ab.ads.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.MessageHelper;
import com.bumptech.glide.Glide;

/** Saves an image of a landing page to the gallery. */
public final class ImageDownloader {
    private ImageDownloader() {
    }

    public static void download(final String url, Context context) {
        // Keeps the application context rather than the caller's, so the background task holds no
        // reference to an activity.
        final Context app = context.getApplicationContext();
        AdExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // get() blocks until the bitmap has loaded, which is why this work runs on the
                    // executor and not on the calling thread.
                    Bitmap bitmap = Glide.with(app).asBitmap().load(url).submit().get();
                    MediaStore.Images.Media.insertImage(app.getContentResolver(), bitmap, FileNameUtil.getFileName(url), url);
                    MessageHelper.getInstance().showMessage("saved");
                } catch (Exception e) {
                    LogUtil.warn("ImageDownloader", "image not saved: " + e, false);
                }
            }
        });
    }
}
