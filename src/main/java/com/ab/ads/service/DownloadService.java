/*
 * Runs as an Android service that, for each start intent carrying a URL, package name and app
 * name, either opens the already installed app, hands an APK already on disk to the system
 * installer, or queues a new download with DownloadManager. Queued downloads are tracked in
 * pendingDownloads by the id DownloadManager returns, and onDownloadComplete uses that map to
 * match a finished id back to its app and start the install. The two broadcast receivers are
 * registered in onCreate and unregistered in onDestroy. The folder path built by getDownloadDir is
 * used to check, name and install each APK.
 */
package com.ab.ads.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;
import androidx.core.content.FileProvider;

import com.ab.ads.entity.DownloadTask;
import com.ab.ads.receiver.DownloadReceiver;
import com.ab.ads.receiver.installedReceiver;
import com.adbright.commonlib.utils.Constants;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.FileUtil;
import com.adbright.commonlib.utils.MessageHelper;
import com.StringDecoder2;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class DownloadService extends Service {

    /**
     * Intent extra keys read in onStartCommand; whoever starts the service must put the URL,
     * package name and app name under these same keys.
     */
    public static final String EXTRA_URL = StringDecoder2.decode(new byte[]{}, "");
    public static final String EXTRA_PACKAGE = StringDecoder2.decode(new byte[]{}, "");
    public static final String EXTRA_APP_NAME = StringDecoder2.decode(new byte[]{}, "");
    private static final Uri DEFAULT_URI = Uri.parse(StringDecoder2.decode(new byte[]{}, ""));
    /**
     * Maps each DownloadManager id enqueued here to its task; it lives only in memory, so a
     * finished id from before the service was recreated finds no entry and is not installed by
     * onDownloadComplete.
     */
    private LongSparseArray<DownloadTask> pendingDownloads;
    private DownloadManager downloadManager;
    /**
     * Hold the extras of the most recent start command; each new command overwrites them.
     */
    private String url;
    private String packageName;
    private String appName;

    /**
     * Concatenating with an empty string turns the File into its path string.
     */
    private String storageRoot = "" + Environment.getExternalStorageDirectory();

    /**
     * Builds the absolute folder the APKs are saved to; isApkDownloaded, installApk and
     * isInsideDownloadDir all rebuild file paths from it, so it has to agree with the destination
     * given to the download request in handleDownloadRequest.
     */
    private String getDownloadDir() {
        return this.storageRoot + StringDecoder2.decode(new byte[]{}, "") + Environment.DIRECTORY_DOWNLOADS + StringDecoder2.decode(new byte[]{}, "") + Constants.DOWNLOAD_FOLDER;
    }

    /**
     * Returns true only when the APK path built from appName lies strictly inside the download
     * folder: getCanonicalPath resolves any '..' segments first, so a name that climbs out fails,
     * and the appended separator keeps a sibling folder named like the base plus '2' from passing.
     * A path equal to the base, or any I/O error while resolving, also counts as outside.
     */
    private boolean isInsideDownloadDir(String appName) {
        try {
            String base = new File(getDownloadDir()).getCanonicalPath();
            String target = new File(getDownloadDir() + StringDecoder2.decode(new byte[]{}, "") + appName + StringDecoder2.decode(new byte[]{}, "")).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Constructed with this service and registered in initDownloads.
     */
    private BroadcastReceiver downloadReceiver = new DownloadReceiver(this);

    private BroadcastReceiver installReceiver = new installedReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any start command reaches handleDownloadRequest, which relies on
        // downloadManager and pendingDownloads being set here.
        initDownloads();
        LogUtil.log(StringDecoder2.decode(new byte[]{}, ""), true);
    }

    /**
     * 初始化下载管理
     */
    private void initDownloads() {
        this.downloadManager = (DownloadManager) this.getSystemService(StringDecoder2.decode(new byte[]{}, ""));
        // Makes the public Downloads folder if missing; the boolean result is ignored.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdir();
        this.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder2.decode(new byte[]{}, "")));
        this.registerReceiver(installReceiver, new IntentFilter(StringDecoder2.decode(new byte[]{}, "")));
        this.pendingDownloads = new LongSparseArray<>();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.log(StringDecoder2.decode(new byte[]{}, ""), true);
        // A null intent, as a restarted service can receive, stops the service instead of acting.
        if (intent != null) {
            //准备下载
            this.url = intent.getStringExtra(EXTRA_URL);
            this.packageName = intent.getStringExtra(EXTRA_PACKAGE);
            this.appName = intent.getStringExtra(EXTRA_APP_NAME);
            handleDownloadRequest(url, packageName, appName);
        } else {
            stopSelf();
        }
        // The default Service result is START_STICKY for apps on current SDKs, so a killed service
        // may come back with the null intent handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Picks one action per request, in this order: launch the app if installed; otherwise reject
     * an appName whose file would leave the download folder; install an APK already saved under
     * that name; stop if no URL is given; else enqueue unless the URL is already pending. Example:
     * package not installed, no file yet, URL present and not pending, so a DownloadTask is stored
     * under the new id and a message is shown.
     */
    private void handleDownloadRequest(String url, String packageName, String appName) {
        // 如果应用已经安装，尝试启动应用
        if (isPackageInstalled(packageName)) {
            launchApp(packageName);
        } else {
            // 如果应用未安装，尝试安装
            if (!isInsideDownloadDir(appName)) {
                return;
            }
            if (isApkDownloaded(appName)) {
                installApk(appName, packageName);
                return;
            }// 应用未安装，且未下载，开启下载
                if (TextUtils.isEmpty(url)) {
                    return;
                }

            // Deduplicates by URL against pendingDownloads only; a repeat request while queued
            // shows the message below instead of enqueuing twice.
            if (!isDownloading(url)) {
                DownloadTask task = new DownloadTask();
                task.setUrl(url);
                task.setPackageName(packageName);
                task.setAppName(appName);
                // 创建下载请求
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // The destination is built from DOWNLOAD_FOLDER and appName to match the path
                // getDownloadDir callers rebuild, so the later existence check and install find
                // the same file.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Constants.DOWNLOAD_FOLDER + StringDecoder2.decode(new byte[]{}, "") + appName + StringDecoder2.decode(new byte[]{}, ""));
                request.setTitle(appName);
                request.setDescription(StringDecoder2.decode(new byte[]{}, ""));
                request.setShowRunningNotification(true);
                request.setVisibleInDownloadsUi(true);
                // 加入下载队列
                long id = downloadManager.enqueue(request);
                pendingDownloads.append(id, task);
                // 显示提示信息
                MessageHelper.getInstance().showMessage(appName + StringDecoder2.decode(new byte[]{}, ""));
            } else {
                MessageHelper.getInstance().showMessage(appName + StringDecoder2.decode(new byte[]{}, ""));
            }
        }
    }

    /**
     * 查询该url是否在下载中
     */
    private boolean isDownloading(String url) {
        // Linear scan over every pending task; url is non-empty here because handleDownloadRequest
        // returned earlier on an empty one.
        for (int i = 0; i < pendingDownloads.size(); i++) {
            long key = pendingDownloads.keyAt(i);
            if (pendingDownloads.get(key).getUrl().equals(url)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Checks for the file at the same path installApk opens.
     */
    public boolean isApkDownloaded(String appName) {
        return FileUtil.exists(getDownloadDir() + StringDecoder2.decode(new byte[]{}, "") + appName + StringDecoder2.decode(new byte[]{}, ""));
    }


    /**
     * Finds the package's launcher activity by querying activities matching a decoded action and
     * category inside that package, then starts the first match as a new task, since a service has
     * no task of its own. Any failure, including an unknown package or an empty query result where
     * iterator().next() throws, is caught and nothing is launched.
     */
    public void launchApp(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            // 获取应用的信息
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);

            // 获取应用的启动 Intent
            Intent intent = new Intent(StringDecoder2.decode(new byte[]{}, ""), null);
            intent.addCategory(StringDecoder2.decode(new byte[]{}, ""));
            intent.setPackage(packageInfo.packageName);

            // 获取启动 Activity
            List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
            ResolveInfo resolveInfo = infos.iterator().next();
            if (resolveInfo != null) {
                String className = resolveInfo.activityInfo.name;

                // 启动应用
                Intent launchIntent = new Intent(StringDecoder2.decode(new byte[]{}, ""));
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = new ComponentName(packageName, className);
                launchIntent.setComponent(cn);

                startActivity(launchIntent);
            }
        } catch (Exception e) {
        }
    }


    /**
     * NameNotFoundException leaves packageInfo null, so an unknown package reads as not installed.
     */
    private boolean isPackageInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return packageInfo != null;
    }

    /**
     * 处理下载结果
     */
    public void onDownloadComplete(long id) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = downloadManager.query(query);
        // An id with no row leaves everything untouched; the cursor is closed either way.
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, ""));
            int status = cursor.getInt(columnIndex);
            if (status == DownloadManager.STATUS_SUCCESSFUL && pendingDownloads.get(id) != null) {
                //下载完成
                String appName = pendingDownloads.get(id).getAppName();
                //应用名为空时，不安装
                if (!"".equals(appName)) {
                    installApk(appName, pendingDownloads.get(id).getPackageName());//处理下载完成逻辑
                    //处理逻辑完成
                    pendingDownloads.remove(id);
                }
                MessageHelper.getInstance().showMessage(appName + StringDecoder2.decode(new byte[]{}, ""));
            } else if (status == DownloadManager.STATUS_FAILED) {
                //下载失败，删除下载任务
                downloadManager.remove(id);
                pendingDownloads.remove(id);

            }
        }
        cursor.close();
    }

    /**
     * 安装APK文件
     */
    private void installApk(String appName, String packageName) {
        LogUtil.logWarn(StringDecoder2.decode(new byte[]{}, ""), appName + StringDecoder2.decode(new byte[]{}, "") + packageName, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!this.getPackageManager().canRequestPackageInstalls()) {
                this.requestInstallPermission();
                return;
            }
        }
        //跳转到系统安装界面
        Intent intent = new Intent(StringDecoder2.decode(new byte[]{}, ""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(getDownloadDir() + StringDecoder2.decode(new byte[]{}, "") + appName + StringDecoder2.decode(new byte[]{}, ""));
        // From Android N on, a file URI passed to another app is rejected, so the file is shared
        // through FileProvider with an authority of this app's package name plus a decoded suffix,
        // and the installer gets read and write access to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //这里是FileProvider
            Uri fileUri = FileProvider.getUriForFile(this.getApplicationContext(), this.getPackageName() + StringDecoder2.decode(new byte[]{}, ""), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(fileUri, StringDecoder2.decode(new byte[]{}, ""));
        } else {
            // Older versions accept a direct URI built from the same folder and file name.
            intent.setDataAndType(Uri.parse(StringDecoder2.decode(new byte[]{}, "") + getDownloadDir() + StringDecoder2.decode(new byte[]{}, "") + appName + StringDecoder2.decode(new byte[]{}, "")), StringDecoder2.decode(new byte[]{}, ""));
        }

        startActivity(intent);
    }


    /** 解注册下载广播 */
    private void unregisterReceivers() {
        try {
            if (downloadReceiver != null) {
                this.unregisterReceiver(downloadReceiver);
            }
            if (installReceiver != null) {
                this.unregisterReceiver(installReceiver);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 无安装权限时跳转请求权限
     */
    private void requestInstallPermission() {
        Uri packageURI = Uri.parse(StringDecoder2.decode(new byte[]{}, "") + this.getPackageName());
        Intent intent = new Intent(StringDecoder2.decode(new byte[]{}, ""), packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initDownloads, so the receivers do not outlive the service.
        this.unregisterReceivers();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding returns no interface.
        return null;
    }



}
