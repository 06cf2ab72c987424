/*
 * FrameLayout subclass that holds native ad views, adding nothing beyond its layout-inflation
 * constructor.
 */
package com.ab.ads.abnativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ABAdNativeContainer extends FrameLayout {

    /**
     * 构造函数
     */
    public ABAdNativeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
