/*
 * Launches an app when a broadcast with one matching action arrives. The package name is the part
 * of the intent's data string after the last occurrence of a separator. If that package has a
 * launch intent, it is started.
 */
package com.ab.ads.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.StringDecoder2;

//收到广播后根据包名启动应用
public class installedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(StringDecoder2.decode(new byte[]{}, ""))) {
            String dataString = intent.getDataString();
            String packageName = dataString.substring(dataString.lastIndexOf(StringDecoder2.decode(new byte[]{}, "")) + 1, dataString.length());
            Intent localIntent;
            localIntent = context.getPackageManager().getLaunchIntentForPackage(packageName); // 根据包名启动APK
            // getLaunchIntentForPackage returns null when the package has no launcher activity,
            // and then nothing starts.
            if (localIntent != null) {
                context.startActivity(localIntent);
            }
        }
    }
}
