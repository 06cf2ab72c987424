// Stand-in for the Tencent GDT ad SDK (not served): the native express ad view, a plain grey box with the word "AD".
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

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

    /**
     * Unlike the real view, which renders the served ad, this one only shows "AD" in a grey box at
     * least 96 dp tall, and the bound data is never drawn.
     */
    NativeExpressADView(Context context, AdData boundData) {
        super(context);
        this.boundData = boundData;
        TextView word = new TextView(context);
        word.setText("AD");
        word.setTextColor(Color.DKGRAY);
        word.setGravity(Gravity.CENTER);
        word.setMinHeight((int) (96 * context.getResources().getDisplayMetrics().density));
        word.setBackgroundColor(Color.LTGRAY);
        addView(word, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void destroy() {
        removeAllViews();
    }
}
