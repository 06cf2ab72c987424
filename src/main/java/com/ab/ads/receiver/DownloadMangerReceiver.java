/*
 * Reacts to a download broadcast by looking up that download in DownloadManager and logging its
 * status. For a successful download it works out the local file path and trims the file name. It
 * then moves the file into a fixed folder under the app's external cache directory, replacing any
 * file already there. The cursor is closed after every status.
 */
package com.ab.ads.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.adbright.commonlib.utils.LogUtil;
import com.StringDecoder2;

import java.io.File;

public class DownloadMangerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        handleDownload(context, intent);
    }

    private void handleDownload(Context context, Intent intent) {
        DownloadManager.Query query = new DownloadManager.Query();
        // The download id comes from a long extra, with -1 as the default when the extra is
        // missing.
        long id = intent.getLongExtra(StringDecoder2.decode(new byte[]{}, ""), -1L);
        query.setFilterById(id);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, ""));
        Cursor cursor = downloadManager.query(query);
        // Only the first row is read, since the query filters on a single download id.
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, ""));
            int status = cursor.getInt(columnIndex);
            // Failed, paused, pending and running downloads are only logged. Only the successful
            // case touches files.
            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    LogUtil.log(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""), true);
                    break;
                case DownloadManager.STATUS_PAUSED:
                    LogUtil.log(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""), true);
                    break;
                case DownloadManager.STATUS_PENDING:
                    LogUtil.log(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""), true);
                    break;
                case DownloadManager.STATUS_RUNNING:
                    LogUtil.log(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""), true);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    LogUtil.log(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""), true);
                    String uri = cursor.getString(cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, "")));
                    String path;
                    // Above API 23 the path comes from parsing a URI column. On API 23 and below
                    // it is read directly from another column.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        path = Uri.parse(uri).getPath();
                    } else {
                        columnIndex = cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, ""));
                        path = cursor.getString(columnIndex);
                    }
                    // name keeps the text after the last occurrence of one separator. If it
                    // contains a second marker, everything from that marker's last occurrence
                    // onward is dropped.
                    String name = path.substring(path.lastIndexOf(StringDecoder2.decode(new byte[]{}, "")) + 1);
                    if (name.contains(StringDecoder2.decode(new byte[]{}, ""))) {
                        name = name.substring(0, name.lastIndexOf(StringDecoder2.decode(new byte[]{}, "")));
                    }
                    File externalCacheDir = context.getExternalCacheDir();
                    // The target is the cache directory plus a fixed subfolder and the trimmed
                    // name.
                    String absolutePath = externalCacheDir.getAbsolutePath() + StringDecoder2.decode(new byte[]{}, "");
                    File newFile = new File(absolutePath + StringDecoder2.decode(new byte[]{}, "") + name);
                    File downloadedFile = new File(path);
                    //判断是否需要移动
                    if (newFile.getPath().equalsIgnoreCase(downloadedFile.getPath())) {
                        LogUtil.log(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + downloadedFile.getAbsolutePath(), true);
                    } else {
                        // Any existing target is deleted first so the rename can take its place.
                        if (newFile.exists()) {
                            newFile.delete();
                        }
                        // renameTo returns false when the move fails. That result is only logged
                        // and not retried.
                        boolean isRen = downloadedFile.renameTo(newFile);
                        LogUtil.log(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + isRen + StringDecoder2.decode(new byte[]{}, "") + downloadedFile.getAbsolutePath() + StringDecoder2.decode(new byte[]{}, "") + newFile.getAbsolutePath(), true);
                    }
                    break;
            }
        }
        cursor.close();
    }
}
