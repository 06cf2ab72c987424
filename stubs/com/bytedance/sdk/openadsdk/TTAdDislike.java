// Stand-in for the ByteDance CSJ (Pangle) ad SDK (not served): only the members the ad SDK calls; it loads no ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
