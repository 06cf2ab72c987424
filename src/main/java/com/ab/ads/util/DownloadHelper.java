/*
 * Starts file downloads through the system DownloadManager into a subfolder of the external cache
 * and keeps a URL-to-download-ID map so a caller can check whether a URL is still downloading. The
 * map is written to preferences as JSON on each save, and restoreDownloadIds reads it back after a
 * restart. The completion receiver is registered at most once per process, on the first download.
 */
package com.ab.ads.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.StringDecoder2;
import com.ab.ads.receiver.DownloadMangerReceiver;
import com.adbright.commonlib.utils.Constants;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.SpUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DownloadHelper {

    /**
     * Keyed by the download URL; a new download of the same URL replaces the older ID.
     */
    private static Map<String, Long> downloadIds = new HashMap<>();
    /**
     * Appended directly to the cache path string, so it must supply its own leading separator.
     */
    public static final String cacheSubDir = StringDecoder2.decode(new byte[]{}, "");
    private static boolean receiverRegistered = false;

    public static void saveDownloadId(String url, long downloadId) {
        downloadIds.put(url, downloadId);
        SpUtils.putString(Constants.SpKeys.DOWNLOAD_IDS, new Gson().toJson(downloadIds));
    }

    /**
     * Unknown URLs, rows that no longer exist and downloads that succeeded or failed all give
     * false; pending, running and paused downloads give true.
     */
    public static boolean isDownloadInProgress(Context context, String url) {
        Long downloadId = downloadIds.get(url);
        if (downloadId == null) {
            return false;
        }
        DownloadManager dm = (DownloadManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, ""));
        DownloadManager.Query q = new DownloadManager.Query();
        q.setFilterById(downloadId);
        Cursor c = dm.query(q);
        // The cursor is closed on both branches before returning.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(StringDecoder2.decode(new byte[]{}, "")));
            c.close();
            LogUtil.debug(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + url + StringDecoder2.decode(new byte[]{}, "") + status, true);
            if (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
                return true;
            }
        } else {
            c.close();
        }
        return false;
    }

    /**
     * Merges stored IDs into the current map without clearing it; on a parse error the map is left
     * as it was.
     */
    public static void restoreDownloadIds() {
        String idsJson = SpUtils.getString(Constants.SpKeys.DOWNLOAD_IDS, "");
        if (!TextUtils.isEmpty(idsJson)) {
            try {
                Map<?, ?> m = new Gson().fromJson(idsJson, Map.class);
                //Gson 把数字解析为 Double，这里转换成 Long
                for (Map.Entry<?, ?> entry : m.entrySet()) {
                    // Entries whose value is not a number are skipped.
                    if (entry.getValue() instanceof Number) {
                        downloadIds.put(String.valueOf(entry.getKey()), ((Number) entry.getValue()).longValue());
                    }
                }
            } catch (Exception e) {
                LogUtil.i(StringDecoder2.decode(new byte[]{}, "") + Log.getStackTraceString(e), false);
            }
        }
    }

    public static void startDownload(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context == null) {
            return;
        }
        // Without external storage there is nowhere to download to.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            return;
        }

        // The flag is set in finally, so a registration that throws is not retried in this
        // process.
        if (!receiverRegistered) {
            try {
                context.registerReceiver(new DownloadMangerReceiver(), new IntentFilter(StringDecoder2.decode(new byte[]{}, "")));

            } catch (Exception e) {
            } finally {
                receiverRegistered = true;
            }
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Any network type is allowed, but roaming is turned off.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //下载过程中不显示通知栏消息
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setAllowedOverRoaming(false);

        String filePath = cacheDir.getAbsolutePath() + cacheSubDir;

        // The file name is derived from the URL, so two URLs that map to the same name write to
        // the same path.
        request.setDestinationUri(Uri.fromFile(new File(filePath, FileNameUtil.getFileName(url))));
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, ""));
        long downloadId = downloadManager.enqueue(request);
        // Recording the ID here is what lets isDownloadInProgress find this download and what
        // stores it for restoreDownloadIds.
        saveDownloadId(url, downloadId);
    }
}
