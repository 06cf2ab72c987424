// Stand-in for the Tencent GDT ad SDK (not served): a placeholder ad view that reports its render and clicks.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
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

    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData boundData;
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener, String title, String desc) {
        super(context);
        this.listener = listener;
        this.boundData = new AdData(title, desc);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(Color.DKGRAY);
        text.setBackgroundColor(Color.LTGRAY);
        text.setGravity(Gravity.CENTER);
        text.setMinHeight(120);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) NativeExpressADView.this.listener.onADClicked(NativeExpressADView.this);
            }
        });
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void render() {
        if (destroyed) listener.onRenderFail(this);
        else listener.onRenderSuccess(this);
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
