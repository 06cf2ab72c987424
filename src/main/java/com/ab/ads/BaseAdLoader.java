package com.ab.ads;

import android.content.Context;

import com.ab.ads.entity.AdExtra;
import com.ab.ads.net.callback.ResponseCallback;
import com.adbright.commonlib.utils.LogUtil;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The base of the SDK's own ad loaders: placements, the state of each ad, and the listener of the load. */
public abstract class BaseAdLoader implements ResponseCallback {
    /** Hears a load: its start, its failure (also with the loader) and the loaded loader. */
    public interface LoadListener {
        void onStart();

        void onLoadFailed(int code, String msg);

        void onLoaderFailed(BaseAdLoader loader, int code, String msg);

        void onLoaded(BaseAdLoader loader);
    }

    private final List<String> placementIds;
    private final boolean async;
    // held here, so that the reference handed out stays set while the loader lives
    private final LoadListener listener;
    private final WeakReference<LoadListener> listenerRef;
    private final Map<String, Integer> adStates = new HashMap<>();
    private AdExtra flowInfo;
    private JSONObject adJson;
    private boolean loaded;

    public BaseAdLoader(Context context, List<String> placementIds, boolean async, LoadListener listener) {
        this.placementIds = placementIds;
        this.async = async;
        this.listener = listener;
        this.listenerRef = new WeakReference<>(listener);
    }

    public List<String> getPlacementIds() {
        return placementIds;
    }

    public boolean isAsync() {
        return async;
    }

    public WeakReference<LoadListener> getListenerRef() {
        return listenerRef;
    }

    /** Ends a load for the listener, or null without one. */
    public LoadCallback getLoadCallback() {
        return listener == null ? null : new LoadCallback();
    }

    public final class LoadCallback {
        public void notifyLoaded() {
            loaded = true;
        }

        public void onLoaded(BaseAdLoader loader) {
            listener.onLoaded(loader);
        }
    }

    protected void onLoadStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    protected void notifyError(AdError error, String placementId, boolean notifyLoader) {
        if (listener == null) {
            return;
        }
        listener.onLoadFailed(error.getCode(), error.getMessage());
        if (notifyLoader) {
            listener.onLoaderFailed(this, error.getCode(), error.getMessage());
        }
    }

    public void setAdState(String placementId, int state) {
        adStates.put(placementId, state);
    }

    public int getAdState(String placementId) {
        Integer state = adStates.get(placementId);
        return state == null ? 0 : state;
    }

    protected void onAdClick() {
        LogUtil.debug("BaseAdLoader", "ad clicked " + placementIds, true);
    }

    public void setFlowInfo(AdExtra flowInfo) {
        this.flowInfo = flowInfo;
    }

    /** The flow context of the last answer. */
    public AdExtra getExtra() {
        return flowInfo;
    }

    public void setAdJson(JSONObject adJson) {
        this.adJson = adJson;
    }

    @Override
    public void onSuccess(int requestCode, Object body, String message, Object payload) {
    }

    @Override
    public void onError(int code, String message, int requestCode, Object payload, Exception e) {
    }
}
