package com.ab.ads.abadinterface.callback.interaction;

import android.view.View;

import com.ab.ads.abadinterface.entity.AdClickInfo;
import com.ab.ads.abadinterface.enums.AdInteractType;

/** The app's listener of a banner ad being shown. */
public interface AdShowCallback {
    void onClick(View view, AdInteractType type, AdClickInfo clickInfo);

    void onExpose(View view, AdInteractType type);

    void onClose();
}
