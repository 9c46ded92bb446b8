/*
 * Sets up the process-wide application state before any activity runs. On Android 9 and later,
 * every process other than the main one gets its own WebView data directory, named after the
 * process. Next, the static instance is published. Last, the ad SDK is started with ids read from
 * a properties file in the assets. Any failure in that startup is logged and swallowed, so the app
 * still launches without the SDK.
 */
package com.obvavo.core.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.obvavo.ads.AdsSdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Properties;



import kotlin.jvm.internal.Intrinsics;
import util.Logger;

public class GameBaseApp extends Application {
    public static GameBaseApp instance = null;

    @Override
    public final void onCreate() {
        super.onCreate();
        // 兼容Android 9.0及以上系统WebView多进程数据隔离
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and above the framework gives the process name directly, so no file or
                // reflection lookup is needed in this branch.
                processName = Application.getProcessName();
            } else {
                //1)通过/proc/<pid>/cmdline获取当前进程名
                try {
                    File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
                    BufferedReader reader = new BufferedReader(new FileReader(file));
                    processName = reader.readLine().trim();
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    processName = "";
                }
                if (TextUtils.isEmpty(processName)) {
                    //2)通过反射ActivityThread获取当前进程名
                    String currentProcessName = "";
                    try {
                        Field loadedApkField = getClass().getField("mLoadedApk");
                        loadedApkField.setAccessible(true);
                        Object loadedApk = loadedApkField.get(this);
                        Field activityThreadField = loadedApk.getClass().getDeclaredField("mActivityThread");
                        activityThreadField.setAccessible(true);
                        Object activityThread = activityThreadField.get(loadedApk);
                        currentProcessName = (String) activityThread.getClass().getDeclaredMethod("getProcessName").invoke(activityThread);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(currentProcessName)) {
                        processName = currentProcessName;
                    } else {
                        //3)通过ActivityManager获取
                        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
                        processName = null;
                        if (processInfoList != null && !processInfoList.isEmpty()) {
                            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                                if (info.pid == android.os.Process.myPid()) {
                                    processName = info.processName;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
            // The main process, whose name equals the package name, keeps the default WebView
            // directory. Only secondary processes get a suffix, so two processes never share one
            // WebView data directory.
            if (!TextUtils.isEmpty(processName) && !Intrinsics.areEqual(processName, getPackageName())) {
                try {
                    // The framework only accepts this call before any WebView is used in the
                    // process and throws otherwise; catching Throwable keeps a late call from
                    // crashing startup.
                    WebView.setDataDirectorySuffix(processName);
                } catch (Throwable ignore) {
                }
            }
        }
        // The instance is published only after the WebView setup, so anything that reads it sees
        // an application whose process-level setup has already run.
        instance = this;
        try {
            // The file must exist in the APK assets with the keys appId, channelId, projectId and
            // dm. If it is missing, the open call throws and execution jumps to the catch,
            // skipping SDK init entirely.
            Properties properties = new Properties();
            try (InputStream in = getAssets().open("lyConfig.properties")) {
                properties.load(in);
            }
            String appId = properties.getProperty("appId");
            String channelId = properties.getProperty("channelId");
            String projectId = properties.getProperty("projectId");
            String dm = properties.getProperty("dm");
            // The DM flag is true only when dm equals the string "1"; any other value, such as "0"
            // or "true", gives false.
            boolean isDM = Intrinsics.areEqual(dm, "1");
            AdsSdk adsSdk = AdsSdk.getInstance();
            // The three ids are checked before init, so a key absent from the file stops the
            // sequence here and the SDK never receives partial configuration.
            Intrinsics.checkNotNull(appId);
            Intrinsics.checkNotNull(channelId);
            Intrinsics.checkNotNull(projectId);
            adsSdk.init(this, appId, channelId, projectId, isDM);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("GameBaseApp", "sdk init:Exception:", e);
        }
    }
}
