/*
 * Records an uncaught exception as a JSON report in the app cache directory, then lets the crash
 * continue. install makes the singleton the default handler, remembers the previous handler and
 * keeps the application context that writeCrashLog needs. On a crash, uncaughtException writes the
 * report and only logs a failure to do so. It then delegates to the remembered handler or kills
 * the process.
 */
package com.ab.ads.crash;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.StringDecoder;
import com.ab.ads.abadinterface.AdConfig;
import com.ab.ads.cache.AdCacheConstants;
import com.ab.ads.enums.AdType;
import com.ab.ads.util.AdParams;
import com.adbright.commonlib.utils.LogUtil;
import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler INSTANCE = new CrashHandler();

    /**
     * Static, and null when nothing was registered before install, which is the case that ends in
     * killProcess.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public void install(Context context)
    {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context.getApplicationContext();
    }

    private CrashHandler()
    {
    }

    public static CrashHandler getInstance()
    {
        return INSTANCE;
    }

    private void writeCrashLog(Throwable throwable) throws IOException {
        File cacheDirectory = context.getCacheDir();
        File crashLogFile = new File(cacheDirectory + StringDecoder.decode(new byte[]{}, "") + AdCacheConstants.CRASH_LOG_FILE_NAME);
        // FileWriter opens the file without append, so each crash replaces the previous report
        // rather than adding to it.
        PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(crashLogFile)));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringDecoder.decode(new byte[]{}, ""), "" + AdType.CRASH.getAdType());
        params.put(StringDecoder.decode(new byte[]{}, ""), Log.getStackTraceString(throwable));
        Map<Integer, String> platformIds = AdConfig.getInstance().getPlatformIds();
        List<String> errorPlatformTags = new ArrayList<String>();
        List<String> errorPlatformIds = new ArrayList<String>();
        Set<Map.Entry<Integer, String>> entrySet = platformIds.entrySet();
        // Keys and values go into the two lists in the same pass, so position i in both comes from
        // the same map entry; {3:"x", 7:"y"} gives tags ["3","7"] and ids ["x","y"], in the map's
        // iteration order.
        for (Map.Entry<Integer, String> entry : entrySet) {
            String errorPlatformId = entry.getValue();
            String errorPlatformTag = String.valueOf(entry.getKey());
            errorPlatformTags.add(errorPlatformTag);
            errorPlatformIds.add(errorPlatformId);
        }
        params.put(StringDecoder.decode(new byte[]{}, ""), joinList(errorPlatformIds));
        params.put(StringDecoder.decode(new byte[]{}, ""), joinList(errorPlatformTags));
        HashMap<String, Object> requestParams = AdParams.buildParams(params);
        String json = new Gson().toJson(requestParams);
        // 先把崩溃信息转为json，再写入到文件
        writer.println(json);
        writer.close();
    }

    /**
     * Puts the decoded separator between neighbours and none after the last; a null or empty list
     * gives "". For ["a","b"], i=0 appends "a" plus the separator and i=1 appends only "b".
     */
    private String joinList(List<String> list) {
        String result = "";
        if (list == null) {
            return result;
        }
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1){
                result += list.get(i);
            } else {
                result += list.get(i) + StringDecoder.decode(new byte[]{}, "");
            }
        }
        return result;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any failure to write the report is only logged, so it never stops the crash from
        // reaching the hand-off below.
        try
        {
            writeCrashLog(ex);
        }
        catch (Exception e)
        {
            LogUtil.i(Log.getStackTraceString(e), false);
        }
        ex.printStackTrace();
        if (defaultHandler != null)
        {
            defaultHandler.uncaughtException(thread, ex);
        }
        else
        {
            Process.killProcess(Process.myPid());
        }
    }
}
