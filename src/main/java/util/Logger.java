/*
 * The one logger of the app: log lines go to android.util.Log. It also holds the two flags that
 * OpenIdProvider sets once it has checked for the OpenID service.
 */
package util;

import android.util.Log;

public final class Logger {
    public static boolean openIdSupported;
    public static boolean openIdInitialized;

    public static void log(String msg, String tag) {
        Log.i(tag, msg);
    }

    public static void d(String msg) {
        Log.d("Logger", msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
