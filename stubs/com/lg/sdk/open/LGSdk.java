/*
 * Stand-in for the LG SDK. init keeps the ids it is started with; readServiceParam answers the
 * server's parameters from a properties file named by the system property "lg.service.params".
 * Without that file, or without the key in it, the answer is null.
 */
package com.lg.sdk.open;

import android.app.Application;
import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class LGSdk {
    public static Application app;
    public static String appId;
    public static String channelId;
    public static String projectId;
    public static boolean isDM;

    public static void init(Application application, String appId, String channelId, String projectId, boolean isDM) {
        LGSdk.app = application;
        LGSdk.appId = appId;
        LGSdk.channelId = channelId;
        LGSdk.projectId = projectId;
        LGSdk.isDM = isDM;
    }

    public static Object readServiceParam(Context context, String key) {
        String file = System.getProperty("lg.service.params");
        if (file == null) {
            return null;
        }
        Properties params = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            params.load(in);
        } catch (IOException e) {
            return null;
        }
        return params.getProperty(key);
    }
}
