/*
 * Receives the download-complete broadcast and passes the download id on to the service it was
 * built with.
 */
package com.ab.ads.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ab.ads.service.DownloadService;

/** Hands finished downloads to the download service. */
public class DownloadReceiver extends BroadcastReceiver {
    private final DownloadService service;

    public DownloadReceiver(DownloadService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is the default returned when the extra is absent; such broadcasts are dropped instead
        // of being forwarded.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (id != -1L) {
            service.onDownloadComplete(id);
        }
    }
}
