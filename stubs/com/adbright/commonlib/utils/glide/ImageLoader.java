// Stand-in for the unpublished adbright common library (ImageLoader), written from the ad SDK's calls.
package com.adbright.commonlib.utils.glide;


import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/** Loads images with Glide. */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(Context context, String url, ImageView view) {
        if (context != null && view != null && url != null) {
            Glide.with(context).load(url).into(view);
        }
    }

    public void loadImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    /** Loads the image as the view's background. */
    public void loadBackgroundImage(Context context, String url, final ImageView view) {
        if (context == null || view == null || url == null) {
            return;
        }
        Glide.with(context).load(url).into(new CustomViewTarget<ImageView, Drawable>(view) {
            @Override
            protected void onResourceCleared(Drawable placeholder) {
                view.setBackground(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                view.setBackground(errorDrawable);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }
        });
    }
}
