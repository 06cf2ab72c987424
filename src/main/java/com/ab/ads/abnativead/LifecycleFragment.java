/*
 * Relays the fragment's start, resume, pause and stop callbacks to the registered listeners, in
 * the order they were added and after the framework's own handling.
 */
package com.ab.ads.abnativead;

import android.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** A view-less fragment that hands its activity's lifecycle to its listeners. */
public class LifecycleFragment extends Fragment {
    private final List<LifecycleListener> listeners = new ArrayList<>();

    public void addLifecycleListener(LifecycleListener listener) {
        // Checked with equals, so registering the same listener twice still yields one call per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loops over a copy, so a listener that registers another during a callback causes no
        // concurrent modification error.
        for (LifecycleListener l : new ArrayList<>(listeners)) {
            l.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (LifecycleListener l : new ArrayList<>(listeners)) {
            l.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (LifecycleListener l : new ArrayList<>(listeners)) {
            l.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifecycleListener l : new ArrayList<>(listeners)) {
            l.onStop();
        }
    }
}
