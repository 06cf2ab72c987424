// Stand-in for the Tencent GDT ad SDK (not served): the native express ad view; the stand-in never delivers one.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    /** What the ad shows. */
    public static class AdData {
        private final String title;
        private final String desc;

        AdData(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }

    private final AdData boundData;

    NativeExpressADView(Context context, AdData boundData) {
        super(context);
        this.boundData = boundData;
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void destroy() {
        removeAllViews();
    }
}
