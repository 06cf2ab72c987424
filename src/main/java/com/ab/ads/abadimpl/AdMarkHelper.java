/*
 * Adds an image view holding the "ad" mark to a container and loads the image from a URL into it.
 * Nothing is added when the container is null or the URL is empty.
 */
package com.ab.ads.abadimpl;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.adbright.commonlib.utils.DensityUtil;
import com.adbright.commonlib.utils.StringUtil;
import com.adbright.commonlib.utils.glide.ImageLoader;

/** Puts the "ad" mark image into a corner of an ad. */
public class AdMarkHelper {
    public void showAdMark(String url, ViewGroup container) {
        if (container == null || StringUtil.isEmpty(url)) {
            return;
        }
        ImageView mark = new ImageView(container.getContext());
        // The mark is 40 by 20 dp, converted to pixels for the current screen density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dp2px(40), DensityUtil.dp2px(20));
        // END puts the mark on the right in left-to-right layouts. The gravity takes effect when
        // the container honours FrameLayout parameters.
        params.gravity = Gravity.BOTTOM | Gravity.END;
        container.addView(mark, params);
        ImageLoader.getInstance().load(container.getContext(), url, mark);
    }
}
